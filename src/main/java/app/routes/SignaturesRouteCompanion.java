/*
 * Returns the shared SignaturesRouteSerializer.INSTANCE, the same object on each call.
 */
package app.routes;

import W6.KSerializer;

public final class SignaturesRouteCompanion {
    public final KSerializer serializer() {
        return SignaturesRouteSerializer.INSTANCE;
    }
}
