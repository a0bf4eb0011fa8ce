package app.invoice.estimate

import app.invoice.models.InvoiceItem
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.CoroutineScope

// The blocks the editor's destination (ComposableRouteContent kind 2) launches in the view model's
// scope: the due date of a new document and the invoice the route opens.

fun TimestampEmitter2(vm: CreateInvoiceEstimateVm, dueAt: Long): suspend CoroutineScope.() -> Unit =
    { emitTimestamp(vm, dueAt) }

fun EstimateSnapshotEmitter(vm: CreateInvoiceEstimateVm, invoice: InvoiceItem?): suspend CoroutineScope.() -> Unit =
    { emitEstimateSnapshot(vm, invoice) }
