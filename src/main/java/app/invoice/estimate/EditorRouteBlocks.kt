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

// The observers ResetFormCoroutine starts again: the saved bank infos, the saved products, and the
// document numbers (ClientCollector), which a cleared form takes anew.

suspend fun ObserveBankInfo(vm: CreateInvoiceEstimateVm) = vm.collectFirstFlow()

suspend fun ObserveProducts(vm: CreateInvoiceEstimateVm) = vm.collectSecondFlow()

suspend fun ObserveClients(vm: CreateInvoiceEstimateVm) = invoiceeditor.ClientCollector(vm)

/** The note the editor's note field sets (EstimateActionHandler's text kind). */
suspend fun UpdateTextCoroutine(vm: CreateInvoiceEstimateVm, text: String) = EstimateStringEmitter(vm, text).emitText()
