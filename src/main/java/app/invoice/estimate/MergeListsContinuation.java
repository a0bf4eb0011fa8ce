package app.invoice.estimate;

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm;

import app.invoice.models.InvoiceEstimateProductItem;

import java.util.Collection;
import java.util.List;

/**
 * Coroutine continuation that appends the given item to the view-model's list state,
 * retrying until the compare-and-set succeeds.
 */
public final class MergeListsContinuation extends s6.i_2 implements A6.e_2 {
    public final CreateInvoiceEstimateVm viewModel;
    public final InvoiceEstimateProductItem selectedItems;

    public MergeListsContinuation(CreateInvoiceEstimateVm createInvoiceEstimateVm, InvoiceEstimateProductItem invoiceEstimateProductItem, q6.d_2 completion) {
        super(2, completion);
        this.viewModel = createInvoiceEstimateVm;
        this.selectedItems = invoiceEstimateProductItem;
    }

    @Override
    public final q6.d_2 create(Object obj, q6.d_2 completion) {
        return new MergeListsContinuation( this.viewModel, this.selectedItems, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MergeListsContinuation) create((M6.w_2) obj, (q6.d_2) obj2)).invokeSuspend(m6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m6.a_2.e(obj);
        // selectedBankInfo is the list this appends to.
        P6.j0_2 listState = viewModel.selectedBankInfo;
        Object current;
        List list;
        Collection collection;
        // Each pass reads a fresh snapshot and builds the new list from it. If g rejects the write
        // because the state changed meanwhile, the loop starts over, so a concurrent update is not
        // overwritten.
        do {
            current = listState.getValue();
            list = (List) current;
            // Recomputed on every retry from the same selectedItems.
            collection = (Collection) v7.b_2.f0(this.selectedItems);
        } while (!listState.g(current, n6.l_2.T0((Iterable) list, collection)));
        return m6.A_2.a;
    }
}
