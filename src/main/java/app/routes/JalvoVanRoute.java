/*
 * Stateless navigation destination exposed through INSTANCE; equality depends on type alone, and
 * the serializer is created on first use by the factory built with 9 and cached.
 */
package app.routes;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.navigation.routes.RouteSerializerFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class JalvoVanRoute {
    public static final JalvoVanRoute INSTANCE = new JalvoVanRoute();
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        new RouteSerializerFactory(9)
    );

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Without state, any two JalvoVanRoute instances are equal.
        if (!(obj instanceof JalvoVanRoute)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A fixed constant means every instance hashes alike, matching equals, which treats all of
        // them as equal.
        return 693540321;
    }

    public final String toString() {
        return "JalvoVanRoute";
    }

    public final KSerializer serializer() {
        // Unwraps the lazy holder; the first call triggers creation, and later calls reuse the
        // same serializer.
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
