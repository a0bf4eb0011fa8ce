package app.invoice.estimate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm;

import app.invoice.models.InvoiceEstimateProductItem;

import java.util.Collection;
import java.util.List;

/**
 * Coroutine continuation that appends the given item to the view-model's list state,
 * retrying until the compare-and-set succeeds.
 */
public final class MergeListsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreateInvoiceEstimateVm viewModel;
    public final InvoiceEstimateProductItem selectedItems;

    public MergeListsContinuation(CreateInvoiceEstimateVm createInvoiceEstimateVm, InvoiceEstimateProductItem invoiceEstimateProductItem, Continuation completion) {
        super(2, completion);
        this.viewModel = createInvoiceEstimateVm;
        this.selectedItems = invoiceEstimateProductItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new MergeListsContinuation( this.viewModel, this.selectedItems, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MergeListsContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // selectedBankInfo is the list this appends to.
        MutableStateFlow listState = viewModel.getSelectedBankInfo();
        Object current;
        List list;
        Collection collection;
        // Each pass reads a fresh snapshot and builds the new list from it. If compareAndSet rejects the write
        // because the state changed meanwhile, the loop starts over, so a concurrent update is not
        // overwritten.
        do {
            current = listState.getValue();
            list = (List) current;
            // Recomputed on every retry from the same selectedItems.
            collection = (Collection) CollectionsKt.listOf(this.selectedItems);
        } while (!listState.compareAndSet(current, CollectionsKt.plus((Iterable) list, (Iterable) collection)));
        return Unit.INSTANCE;
    }
}
