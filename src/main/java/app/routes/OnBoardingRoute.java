/*
 * Field-free navigation destination with a shared INSTANCE; all instances are equal and share one
 * constant hash, while serializer() returns what the factory built with 11 produced first.
 */
package app.routes;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.navigation.routes.RouteSerializerFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class OnBoardingRoute {
    public static final OnBoardingRoute INSTANCE = new OnBoardingRoute();
    /**
     * Lazy with PUBLICATION mode: the factory may run more than once under contention, but only
     * one serializer is ever published.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        new RouteSerializerFactory(11)
    );

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBoardingRoute)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1684087159;
    }

    public final String toString() {
        return "OnBoardingRoute";
    }

    public final KSerializer serializer() {
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
