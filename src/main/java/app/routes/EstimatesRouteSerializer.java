/*
 * Gives callers the shared CreateClientRouteSerializer.INSTANCE, the same object on each call.
 */
package app.routes;

import W6.KSerializer;

public final class EstimatesRouteSerializer {
    public final KSerializer serializer() {
        return CreateClientRouteSerializer.INSTANCE;
    }
}
