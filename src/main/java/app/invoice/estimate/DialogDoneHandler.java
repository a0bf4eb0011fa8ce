/*
 * Handles the done action of three dialogs, chosen by kind. Kind 0 takes a Double and launches
 * AmountEmitter2. Kind 1 takes a Double and launches AmountEmitter. Kind 2 takes an Integer and
 * launches EstimateCountEmitter. Each branch sets loadingState to FALSE after its launch, and
 * eventLogger receives a fixed event name.
 */
package app.invoice.estimate;

import androidx.compose.runtime.MutableState;
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogDoneHandler implements Function1 {
    public final int kind;
    public final Function1 eventLogger;
    public final CreateInvoiceEstimateVm viewModel;
    public final MutableState loadingState;

    public DialogDoneHandler(Function1 function1, CreateInvoiceEstimateVm createInvoiceEstimateVm, MutableState mutableState, int i) {
        this.kind = i;
        this.eventLogger = function1;
        this.viewModel = createInvoiceEstimateVm;
        this.loadingState = mutableState;
    }

    /**
     * This overload, which takes the view model first, always builds kind 2. The other constructor
     * takes the kind as an argument.
     */
    public DialogDoneHandler(CreateInvoiceEstimateVm createInvoiceEstimateVm, Function1 function1, MutableState mutableState) {
        this.kind = 2;
        this.viewModel = createInvoiceEstimateVm;
        this.eventLogger = function1;
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                double doubleValue = ((Double) obj).doubleValue();
                // In the amount branches the event is logged first, then the emitter is launched,
                // then loadingState is cleared.
                this.eventLogger.invoke("shipping_dialog_done_btn_clicked");
                new AmountEmitter2(this.viewModel, doubleValue).launch();
                this.loadingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                double doubleValue2 = ((Double) obj).doubleValue();
                this.eventLogger.invoke("AP_dialog_done_btn_clicked");
                new AmountEmitter(this.viewModel, doubleValue2).launch();
                this.loadingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 or 1 lands here. Unlike the amount branches, the emitter
                // is launched and loadingState is cleared before any logging.
                int intValue = ((Integer) obj).intValue();
                new EstimateCountEmitter(this.viewModel, intValue).launch();
                this.loadingState.setValue(Boolean.FALSE);
                Function1 function1 = this.eventLogger;
                // Only status values 1 to 4 log an event: 1 logs paid, 2 unpaid, 3 overdue and 4
                // partially. Any other value, such as 0 or 5, is still passed to
                // EstimateCountEmitter but logs nothing.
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
                return Unit.INSTANCE;
        }
    }
}
