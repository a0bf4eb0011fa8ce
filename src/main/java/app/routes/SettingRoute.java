/*
 * Navigation destination without data, offered through INSTANCE; every instance equals every
 * other, and the serializer comes from a factory result cached after first use.
 */
package app.routes;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.navigation.routes.RouteSerializerFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class SettingRoute {
    public static final SettingRoute INSTANCE = new SettingRoute();
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        new RouteSerializerFactory(13)
    );

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingRoute)) {
            return false;
        }
        // Reaching here means obj is a SettingRoute, and with no fields to compare that alone
        // makes it equal.
        return true;
    }

    public final int hashCode() {
        return 765160958;
    }

    public final String toString() {
        return "SettingRoute";
    }

    public final KSerializer serializer() {
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
