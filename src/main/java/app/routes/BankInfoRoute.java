/*
 * Stateless navigation destination whose instances all compare equal, exposing a shared INSTANCE
 * plus a serializer that the RouteSerializerFactory builds on first request and caches for later
 * calls.
 */
package app.routes;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.navigation.routes.RouteSerializerFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class BankInfoRoute {
    public static final BankInfoRoute INSTANCE = new BankInfoRoute();
    /**
     * Built lazily in PUBLICATION mode: concurrent first calls may each run the factory, but one
     * result is kept and handed to every caller.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        new RouteSerializerFactory(3)
    );

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BankInfoRoute)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -288082982;
    }

    public final String toString() {
        return "BankInfoRoute";
    }

    public final KSerializer serializer() {
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
