/*
 * Supplies PremiumRoute's companion with the shared Signature.INSTANCE on every call.
 */
package app.routes;

import kotlinx.serialization.KSerializer;

public final class ProviderSerializerHolder {
    public final KSerializer serializer() {
        return Signature.INSTANCE;
    }
}
