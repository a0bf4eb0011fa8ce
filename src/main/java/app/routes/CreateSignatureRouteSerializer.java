/*
 * Returns one shared serializer object, identical across every call to serializer().
 */
package app.routes;

import W6.KSerializer;

public final class CreateSignatureRouteSerializer {
    public final KSerializer serializer() {
        return CreateBusinessRouteSerializer.INSTANCE;
    }
}
