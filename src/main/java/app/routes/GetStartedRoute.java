/*
 * Stateless navigation destination with a shared INSTANCE; equality only checks the type, and
 * serializer() reads a lazily built serializer from the factory created with 8.
 */
package app.routes;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.navigation.routes.RouteSerializerFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class GetStartedRoute {
    public static final GetStartedRoute INSTANCE = new GetStartedRoute();
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        new RouteSerializerFactory(8)
    );

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetStartedRoute)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 527287929;
    }

    public final String toString() {
        return "GetStartedRoute";
    }

    public final KSerializer serializer() {
        // Calls after the first skip the factory and return the cached serializer; racing first
        // calls still see one common result.
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
