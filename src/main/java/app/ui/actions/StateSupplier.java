/*
 * Returns a value on each invoke call, chosen by the id fixed at construction. Most ids give a
 * T.b_2.u holder started with Boolean.FALSE or with the empty string. Id 2 gives a Y2.b_2 built
 * around new e7 objects, and ids 16 to 23 give W6.a_2 objects for the CreateInvoiceEstimateEvent
 * singletons.
 */
package app.ui.actions;

import app.invoice.estimate.NavigateToBusinessScreen;
import app.invoice.estimate.NavigateToClientScreen;
import app.invoice.estimate.NavigateToProductScreen;
import app.invoice.estimate.NavigateToSignatureScreen;
import app.invoice.estimate.NavigateToViewInvoiceProducts;
import app.invoice.estimate.NavigateUp;
import app.invoice.estimate.OnDeleted;
import app.invoice.estimate.OnSaved;

import e7.A_2;
import e7.B_2;

import java.lang.annotation.Annotation;

public final class StateSupplier implements A6.a_2 {
    /**
     * Selects the branch taken by invoke and stays fixed for the lifetime of the instance.
     */
    public final int id;

    public StateSupplier(int n) {
        this.id = n;
    }

    @Override
    public final Object invoke() {
        // Ids 0, 1, 3, 12 to 15, 24 to 26 and 28 start with Boolean.FALSE. Ids 4 to 11, 27 and
        // every id outside 0 to 28, negatives included, start with the empty string.
        switch (id) {
            case 0: {
                return T.b_2.u(Boolean.FALSE);
            }
            case 1: {
                return T.b_2.u(Boolean.FALSE);
            }
            case 2: {
                // Each call builds a new A_2 and B_2, so id 2 never shares these objects between
                // calls.
                A_2 delegate = new A_2();
                B_2 wrapper = new B_2(delegate);
                return new Y2.b_2(wrapper);
            }
            case 3: {
                return T.b_2.u(Boolean.FALSE);
            }
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return T.b_2.u("");

            case 12:
            case 13:
            case 14:
            case 15:
                return T.b_2.u(Boolean.FALSE);

            // Serializers for the CreateInvoiceEstimateEvent objects
            case 16: return new W6.a_2(
                    "com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateEvent.NavigateToBusinessScreen",
                    NavigateToBusinessScreen.INSTANCE,
                    new Annotation[0]);

            // Ids 17 to 23 follow the id 16 pattern: a fixed qualified name, the matching event's
            // INSTANCE singleton and an empty annotation array, built on every call. Changing an
            // id here changes which event type that id yields.
            case 17: return new W6.a_2(
                    "com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateEvent.NavigateToClientScreen",
                    NavigateToClientScreen.INSTANCE,
                    new Annotation[0]);

            case 18: return new W6.a_2(
                    "com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateEvent.NavigateToProductScreen",
                    NavigateToProductScreen.INSTANCE,
                    new Annotation[0]);

            case 19: return new W6.a_2(
                    "com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateEvent.NavigateToSignatureScreen",
                    NavigateToSignatureScreen.INSTANCE,
                    new Annotation[0]);

            case 20: return new W6.a_2(
                    "com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateEvent.NavigateToViewInvoiceProducts",
                    NavigateToViewInvoiceProducts.INSTANCE,
                    new Annotation[0]);

            case 21: return new W6.a_2(
                    "com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateEvent.NavigateUp",
                    NavigateUp.INSTANCE,
                    new Annotation[0]);

            case 22: return new W6.a_2(
                    "com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateEvent.OnDeleted",
                    OnDeleted.INSTANCE,
                    new Annotation[0]);

            case 23: return new W6.a_2(
                    "com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateEvent.OnSaved",
                    OnSaved.INSTANCE,
                    new Annotation[0]);

            case 24: return T.b_2.u(Boolean.FALSE);
            case 25: return T.b_2.u(Boolean.FALSE);
            case 26: return T.b_2.u(Boolean.FALSE);

            case 27: return T.b_2.u("");
            case 28: return T.b_2.u(Boolean.FALSE);
            // Unknown ids don't fail; they fall back to the empty-string holder, the same result
            // as id 27.
            default:
                return T.b_2.u("");
        }
    }
}
