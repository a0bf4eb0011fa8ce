/*
 * Returns the shared CreateInvoiceEstimateRouteSerializer.INSTANCE on every call, creating nothing
 * new.
 */
package app.routes;

import W6.KSerializer;

public final class GetStartedRouteSerializer {
    public final KSerializer serializer() {
        return CreateInvoiceEstimateRouteSerializer.INSTANCE;
    }
}
