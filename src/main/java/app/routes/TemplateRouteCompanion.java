/*
 * Returns the shared TemplateRouteSerializer.INSTANCE, the same object on each call.
 */
package app.routes;

import W6.KSerializer;

public final class TemplateRouteCompanion {
    public final KSerializer serializer() {
        return TemplateRouteSerializer.INSTANCE;
    }
}
