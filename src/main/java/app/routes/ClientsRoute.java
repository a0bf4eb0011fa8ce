/*
 * Argument-free navigation destination with a shared INSTANCE; all instances compare equal, and
 * its serializer comes from a lazily created, cached factory result.
 */
package app.routes;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.navigation.routes.RouteSerializerFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class ClientsRoute {
    public static final ClientsRoute INSTANCE = new ClientsRoute();
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        new RouteSerializerFactory(5)
    );

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientsRoute)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -287504058;
    }

    public final String toString() {
        return "ClientsRoute";
    }

    public final KSerializer serializer() {
        // The first call runs the factory built with 5 under PUBLICATION mode; later calls return
        // the stored serializer without rerunning it.
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
