/*
 * Stateless navigation destination for which every instance is equal to every other; the shared
 * INSTANCE carries no data, and serializer() resolves through a cached lazy value.
 */
package app.routes;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.navigation.routes.RouteSerializerFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class CreateSignatureRoute {
    public static final CreateSignatureRoute INSTANCE = new CreateSignatureRoute();
    /**
     * Factory argument 6 differs from the numbers passed by the other routes shown; PUBLICATION
     * mode tolerates racing initializers but keeps a single winner.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        new RouteSerializerFactory(6)
    );

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateSignatureRoute)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1634218930;
    }

    public final String toString() {
        return "CreateSignatureRoute";
    }

    public final KSerializer serializer() {
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
