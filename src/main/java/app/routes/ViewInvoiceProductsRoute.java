/*
 * Stateless navigation destination: all instances are equal, hash to one constant, and share a
 * serializer that the factory built with 14 creates on first request.
 */
package app.routes;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.navigation.routes.RouteSerializerFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class ViewInvoiceProductsRoute {
    public static final ViewInvoiceProductsRoute INSTANCE = new ViewInvoiceProductsRoute();
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        new RouteSerializerFactory(14)
    );

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewInvoiceProductsRoute)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -996577657;
    }

    public final String toString() {
        // The label omits the Route suffix of the class name, so anything matching on toString()
        // must expect "ViewInvoiceProducts".
        return "ViewInvoiceProducts";
    }

    public final KSerializer serializer() {
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
