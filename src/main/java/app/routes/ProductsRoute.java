/*
 * Stateless navigation destination: instances compare equal by type, hash to a fixed constant, and
 * obtain a serializer that the factory built with 12 creates once.
 */
package app.routes;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.navigation.routes.RouteSerializerFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class ProductsRoute {
    public static final ProductsRoute INSTANCE = new ProductsRoute();
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        new RouteSerializerFactory(12)
    );

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductsRoute)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1412295616;
    }

    public final String toString() {
        return "ProductsRoute";
    }

    public final KSerializer serializer() {
        // The first call triggers serializer creation; every later call returns the identical
        // cached object.
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
