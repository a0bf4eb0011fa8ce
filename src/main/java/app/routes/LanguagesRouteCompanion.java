/*
 * Returns the shared LanguagesRouteSerializer.INSTANCE, the same object on each call.
 */
package app.routes;

import W6.KSerializer;

public final class LanguagesRouteCompanion {
    public final KSerializer serializer() {
        return LanguagesRouteSerializer.INSTANCE;
    }
}
