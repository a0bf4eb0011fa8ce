/*
 * Data-free navigation destination: any two EstimatesRoute objects are equal, hashCode is a fixed
 * constant, and the serializer is produced once by the factory and cached.
 */
package app.routes;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.navigation.routes.RouteSerializerFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class EstimatesRoute {
    public static final EstimatesRoute INSTANCE = new EstimatesRoute();
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        new RouteSerializerFactory(7)
    );

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every object of this final class counts as equal, which keeps equals consistent with the
        // constant hashCode below.
        if (!(obj instanceof EstimatesRoute)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 29592483;
    }

    public final String toString() {
        return "EstimatesRoute";
    }

    public final KSerializer serializer() {
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
