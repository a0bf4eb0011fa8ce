/*
 * A single Function0 class whose index, fixed at construction, picks one of fifteen results, and
 * each invoke builds a new object. Indices 0 and 1 give a Compose mutable state holding false, and
 * 2 gives a SnackbarHostState. Indices 3 to 13 give kotlinx ObjectSerializer instances for route
 * singletons. Every other index, negatives included, falls through to the serializer for
 * ViewInvoiceProductsRoute.
 */
package app.navigation.routes;

import java.lang.annotation.Annotation;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

import app.routes.BankInfoRoute;
import app.routes.BusinessRoute;
import app.routes.ClientsRoute;
import app.routes.CreateSignatureRoute;
import app.routes.EstimatesRoute;
import app.routes.GetStartedRoute;
import app.routes.JalvoVanRoute;
import app.routes.InvoicesRoute;
import app.routes.OnBoardingRoute;
import app.routes.ProductsRoute;
import app.routes.SettingRoute;
import app.routes.ViewInvoiceProductsRoute;

public final class RouteSerializerFactory implements Function0 {

    public RouteSerializerFactory(int i) {
        this.index = i;
    }

    /**
     * This is the only state the class keeps, so two factories built with the same index produce
     * equivalent but distinct objects.
     */
    public final int index;

    public final Object invoke() {
        // Nothing is cached between calls; a caller that needs one shared value must keep the
        // returned object itself.
        switch (this.index) {
            case 0:
                // With structuralEqualityPolicy, writing a Boolean equal to the current one is not
                // treated as a change, so readers are only notified when the value flips.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                // Same result as index 0, yet each call still yields a separate state object.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return new SnackbarHostState();
            case 3:
                // Each serializer pairs a serial name with the singleton it returns when decoding,
                // plus an empty annotation array; editing a serial name changes how that route is
                // identified once serialized.
                return new ObjectSerializer("com.lorririo.invoicemaker.core.navigation.Route.BankInfoRoute", BankInfoRoute.INSTANCE, new Annotation[0]);
            case 4:
                return new ObjectSerializer("com.lorririo.invoicemaker.core.navigation.Route.BusinessRoute", BusinessRoute.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectSerializer("com.lorririo.invoicemaker.core.navigation.Route.ClientsRoute", ClientsRoute.INSTANCE, new Annotation[0]);
            case 6:
                return new ObjectSerializer("com.lorririo.invoicemaker.core.navigation.Route.CreateSignatureRoute", CreateSignatureRoute.INSTANCE, new Annotation[0]);
            case 7:
                return new ObjectSerializer("com.lorririo.invoicemaker.core.navigation.Route.EstimatesRoute", EstimatesRoute.INSTANCE, new Annotation[0]);
            case 8:
                return new ObjectSerializer("com.lorririo.invoicemaker.core.navigation.Route.GetStartedRoute", GetStartedRoute.INSTANCE, new Annotation[0]);
            case 9:
                return new ObjectSerializer("com.lorririo.invoicemaker.core.navigation.Route.JalvoVanRoute", JalvoVanRoute.INSTANCE, new Annotation[0]);
            case 10:
                return new ObjectSerializer("com.lorririo.invoicemaker.core.navigation.Route.InvoicesRoute", InvoicesRoute.INSTANCE, new Annotation[0]);
            case 11:
                return new ObjectSerializer("com.lorririo.invoicemaker.core.navigation.Route.OnBoardingRoute", OnBoardingRoute.INSTANCE, new Annotation[0]);
            case 12:
                return new ObjectSerializer("com.lorririo.invoicemaker.core.navigation.Route.ProductsRoute", ProductsRoute.INSTANCE, new Annotation[0]);
            case 13:
                return new ObjectSerializer("com.lorririo.invoicemaker.core.navigation.Route.SettingRoute", SettingRoute.INSTANCE, new Annotation[0]);
            default:
                // Reached for 14 and for any index outside 0 to 13, so an out-of-range index
                // yields this serializer rather than an error.
                return new ObjectSerializer("com.lorririo.invoicemaker.core.navigation.Route.ViewInvoiceProducts", ViewInvoiceProductsRoute.INSTANCE, new Annotation[0]);

        }
    }
}
