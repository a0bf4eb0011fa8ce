/*
 * Parameterless navigation destination: every BusinessRoute equals every other and hashes to one
 * fixed constant, and serializer() returns a serializer the factory creates once and then reuses.
 */
package app.routes;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.navigation.routes.RouteSerializerFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class BusinessRoute {
    public static final BusinessRoute INSTANCE = new BusinessRoute();
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        new RouteSerializerFactory(4)
    );

    /**
     * The implicit public constructor permits extra instances, so equality tests the type rather
     * than identity with INSTANCE.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BusinessRoute)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 102209252;
    }

    public final String toString() {
        return "BusinessRoute";
    }

    public final KSerializer serializer() {
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
