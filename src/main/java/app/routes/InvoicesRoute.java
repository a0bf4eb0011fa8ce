/*
 * Navigation destination without fields: all instances compare equal with a constant hash, and its
 * serializer is computed once from the factory built with 10.
 */
package app.routes;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.navigation.routes.RouteSerializerFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class InvoicesRoute {
    public static final InvoicesRoute INSTANCE = new InvoicesRoute();
    /**
     * PUBLICATION mode lets concurrent threads race to initialize, yet all of them observe the
     * same stored serializer afterwards.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        new RouteSerializerFactory(10)
    );

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvoicesRoute)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 881343358;
    }

    public final String toString() {
        return "InvoicesRoute";
    }

    public final KSerializer serializer() {
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
