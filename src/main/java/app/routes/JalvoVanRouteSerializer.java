/*
 * Returns the shared CreateProductRouteSerializer.INSTANCE, the same object on each call.
 */
package app.routes;

import W6.KSerializer;

public final class JalvoVanRouteSerializer {
    public final KSerializer serializer() {
        return CreateProductRouteSerializer.INSTANCE;
    }
}
