package app.invoice.estimate;

import A6.c_2;
import M6.z_2;
import T.X_2;
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm;
import m6.A_2;

/**
 * Handles a confirmed dialog value. Kind picks the branch: 0 is the shipping amount, 1 the AP
 * amount, and any other kind the payment status.
 */
public final class DialogDoneHandler implements c_2 {
    public final int kind;
    public final c_2 eventLogger;
    public final CreateInvoiceEstimateVm viewModel;
    public final X_2 loadingState;

    public DialogDoneHandler(c_2 function1, CreateInvoiceEstimateVm createInvoiceEstimateVm, X_2 mutableState, int i) {
        this.kind = i;
        this.eventLogger = function1;
        this.viewModel = createInvoiceEstimateVm;
        this.loadingState = mutableState;
    }

    /**
     * This overload always sets kind to 2, so its handler always takes the payment-status branch.
     */
    public DialogDoneHandler(CreateInvoiceEstimateVm createInvoiceEstimateVm, c_2 function1, X_2 mutableState) {
        this.kind = 2;
        this.viewModel = createInvoiceEstimateVm;
        this.eventLogger = function1;
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 need a Double argument. An Integer or null argument throws before
                // anything is logged.
                double doubleValue = ((Double) obj).doubleValue();
                this.eventLogger.invoke("shipping_dialog_done_btn_clicked");
                z_2.x(androidx.lifecycle.d0_2.i(this.viewModel), null, null, new AmountEmitter2(this.viewModel, doubleValue, null), 3);
                this.loadingState.setValue(Boolean.FALSE);
                return A_2.a;
            case 1:
                double doubleValue2 = ((Double) obj).doubleValue();
                this.eventLogger.invoke("AP_dialog_done_btn_clicked");
                z_2.x(androidx.lifecycle.d0_2.i(this.viewModel), null, null, new AmountEmitter(this.viewModel, doubleValue2, null), 3);
                this.loadingState.setValue(Boolean.FALSE);
                return A_2.a;
            // Here the value is passed on and the state cleared before the event is logged, the
            // reverse of kinds 0 and 1.
            default:
                int intValue = ((Integer) obj).intValue();
                z_2.x(androidx.lifecycle.d0_2.i(this.viewModel), null, null, new EstimateCountEmitter(this.viewModel, intValue, null), 3);
                this.loadingState.setValue(Boolean.FALSE);
                c_2 function1 = this.eventLogger;
                // Every int is forwarded and the state cleared, but only 1 to 4 also log an event.
                // A value such as 5 logs nothing.
                if (intValue != 1) {
                    if (intValue != 2) {
                        if (intValue != 3) {
                            if (intValue == 4) {
                                function1.invoke("payment_status_BS_partially_btn_clicked");
                            }
                        } else {
                            function1.invoke("payment_status_BS_overdue_btn_clicked");
                        }
                    } else {
                        function1.invoke("payment_status_BS_unpaid_btn_clicked");
                    }
                } else {
                    function1.invoke("payment_status_BS_paid_btn_clicked");
                }
                return A_2.a;
        }
    }
}
