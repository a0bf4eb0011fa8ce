/*
 * Runs once per invoke to make sure the create screen has data. If invoiceState is empty it calls
 * reloadAll on the view model. If estimateState is empty it launches
 * GenerateEstimateNumberContinuation. If both states are empty when checked again, it also
 * launches InitNewDocumentCoroutine. Both launches go through z_2.x with the scope that
 * androidx.lifecycle.d0_2.i returns for the view model.
 */
package app.invoice.estimate;

import A6.e_2;
import app.invoice.models.EstimateItem;
import app.invoice.models.InvoiceItem;
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm;
import M6.w_2;
import M6.z_2;
import T.R0_2;
import T.X_2;
import m6.A_2;
import m6.a_2;
import q6.d_2;
import s6.i_2;

public final class EnsureDataLoadedCoroutine extends i_2 implements e_2 {
    /**
     * The view model shared by every copy that create makes; both launched coroutines receive it.
     */
    public final CreateInvoiceEstimateVm viewModel;
    public final X_2 invoiceState;
    public final X_2 estimateState;

    public EnsureDataLoadedCoroutine(CreateInvoiceEstimateVm createInvoiceEstimateVm, X_2 mutableState, X_2 mutableState2, d_2 continuation) {
        super(2, continuation);
        this.viewModel = createInvoiceEstimateVm;
        this.invoiceState = mutableState;
        this.estimateState = mutableState2;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new EnsureDataLoadedCoroutine(this.viewModel, this.invoiceState, this.estimateState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke makes a fresh copy through create and runs its body straight away. The body has
        // no suspension point, so unit is returned after all the checks are done.
        EnsureDataLoadedCoroutine ensureDataLoadedCoroutine = (EnsureDataLoadedCoroutine) create((w_2) obj, (d_2) obj2);
        A_2 unit = A_2.a;
        ensureDataLoadedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.e(obj);
        R0_2 state = this.invoiceState;
        InvoiceItem invoiceItem = (InvoiceItem) state.getValue();
        CreateInvoiceEstimateVm createInvoiceEstimateVm = this.viewModel;
        if (invoiceItem == null) {
            createInvoiceEstimateVm.reloadAll();
        }
        R0_2 state2 = this.estimateState;
        if (((EstimateItem) state2.getValue()) == null) {
            X1.a_2 scope = androidx.lifecycle.d0_2.i(createInvoiceEstimateVm);
            T6.e_2 dispatcher = M6.I_2.a;
            z_2.x(scope, T6.d_2.c, null, new GenerateEstimateNumberContinuation(createInvoiceEstimateVm, null), 2);
        }
        // Both states are read again here rather than reusing the earlier reads. If invoiceState
        // has been filled by this point, this launch is skipped. When both stay null, three things
        // happen in order: reloadAll, the estimate number launch, and this launch.
        if (((InvoiceItem) state.getValue()) == null && ((EstimateItem) state2.getValue()) == null) {
            X1.a_2 scope = androidx.lifecycle.d0_2.i(createInvoiceEstimateVm);
            T6.e_2 dispatcher = M6.I_2.a;
            z_2.x(scope, T6.d_2.c, null, new InitNewDocumentCoroutine(createInvoiceEstimateVm, null), 2);
        }
        return A_2.a;
    }
}
