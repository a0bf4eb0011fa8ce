/*
 * Decides what leaving the create screen does, and does anything only when selectedState holds
 * true. It checks estimateState, read as an InvoiceItem, before clientState, read as an
 * EstimateItem, and asks the view model about unsaved changes for whichever is set. It then either
 * sets errorState or passes NavigateUp.INSTANCE to onSuccess. invoke runs a fresh copy from create
 * at once.
 */
package app.invoice.estimate;

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm;

import app.form.FormViewModel;
import app.invoice.models.EstimateItem;
import app.invoice.models.InvoiceItem;

/**
 * Coroutine continuation for leaving the screen: when the flag is set, it either shows the
 * unsaved-changes state or navigates up, then clears the loading flag.
 */
public final class ValidateEstimateContinuation extends s6.i_2 implements A6.e_2 {
    public final CreateInvoiceEstimateVm viewModel;
    public final A6.c_2 onSuccess;
    public final FormViewModel repository;
    public final T.X_2 selectedState;
    public final T.X_2 estimateState;
    public final T.X_2 clientState;
    public final T.X_2 errorState;

    public ValidateEstimateContinuation(CreateInvoiceEstimateVm createInvoiceEstimateVm, A6.c_2 function1, FormViewModel formViewModel, T.X_2 mutableState, T.X_2 mutableState2, T.X_2 mutableState3, T.X_2 mutableState4, q6.d_2 completion) {
        super(2, completion);
        this.viewModel = createInvoiceEstimateVm;
        this.onSuccess = function1;
        this.repository = formViewModel;
        this.selectedState = mutableState;
        this.estimateState = mutableState2;
        this.clientState = mutableState3;
        this.errorState = mutableState4;
    }

    @Override
    public final q6.d_2 create(Object obj, q6.d_2 completion) {
        FormViewModel formViewModel = this.repository;
        T.X_2 mutableState = this.selectedState;
        T.X_2 mutableState2 = this.estimateState;
        T.X_2 mutableState3 = this.clientState;
        return new ValidateEstimateContinuation(this.viewModel, this.onSuccess, formViewModel, mutableState, mutableState2, mutableState3, this.errorState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ValidateEstimateContinuation) create((M6.w_2) obj, (q6.d_2) obj2)).invokeSuspend(m6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m6.a_2.e(obj);
        // When the flag is false nothing changes, and setLoading(false) is not called either.
        if (((Boolean) this.selectedState.getValue()).booleanValue()) {
            T.R0_2 readableState = this.estimateState;
            // With neither item present z starts true, so errorState is set instead of navigating
            // up.
            boolean z = ((InvoiceItem) readableState.getValue()) == null && ((EstimateItem) this.clientState.getValue()) == null;
            if (!z) {
                InvoiceItem invoiceItem = (InvoiceItem) readableState.getValue();
                CreateInvoiceEstimateVm createInvoiceEstimateVm = this.viewModel;
                // An invoice takes precedence: if both are set, only hasUnsavedInvoiceChanges is
                // consulted. For example, an invoice with no unsaved changes gives false and leads
                // to navigating up.
                z = invoiceItem != null ? createInvoiceEstimateVm.hasUnsavedInvoiceChanges() : ((EstimateItem) this.clientState.getValue()) != null ? createInvoiceEstimateVm.hasUnsavedEstimateChanges() : false;
            }
            if (z) {
                this.errorState.setValue(Boolean.TRUE);
            } else {
                this.onSuccess.invoke (NavigateUp.INSTANCE);
            }
            // This runs after either outcome, so the loading flag clears whether the error is
            // shown or navigation happens.
            this.repository.setLoading(false);
        }
        return m6.A_2.a;
    }
}
