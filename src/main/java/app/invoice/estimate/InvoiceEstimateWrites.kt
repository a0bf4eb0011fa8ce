package app.invoice.estimate

import app.invoice.models.EstimateItem
import app.invoice.models.InvoiceItem
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import mappers.toEntity
import mappers.toEstimateEntity

// The editor's writes (CreateInvoiceEstimateVm.save and delete, EstimateSubmitHandler), over the
// coroutines that do them.

/** Inserts a new invoice; its counter is stored as the last one unless the number was set by hand. */
suspend fun CreateInvoiceCoroutine(vm: CreateInvoiceEstimateVm, invoice: InvoiceItem) =
    InvoiceNumberLoader(vm, invoice).invoke()

/** Writes a loaded invoice back (the DAO's insert replaces the row with its id). */
suspend fun UpdateInvoiceCoroutine(vm: CreateInvoiceEstimateVm, invoice: InvoiceItem) =
    ItemsLoadCoroutine(vm, invoice)

/** Inserts a new estimate; its counter is stored as the last one unless the number was set by hand. */
suspend fun CreateEstimateCoroutine(vm: CreateInvoiceEstimateVm, estimate: EstimateItem) =
    LoadEstimateNumberCoroutine(vm, estimate)

/** Writes a loaded estimate back. */
suspend fun UpdateEstimateCoroutine(vm: CreateInvoiceEstimateVm, estimate: EstimateItem) =
    LoadEstimateCoroutine(vm, estimate)

/** Deletes a loaded invoice (UpdateRecordContinuation: ItemWriteCallableB kind 1 is the DAO's DELETE). */
suspend fun DeleteInvoiceCoroutine(vm: CreateInvoiceEstimateVm, invoice: InvoiceItem) = vm.updateRecord(invoice)

/** Deletes a loaded estimate (SaveRecordContinuation: ItemWriteCallable kind 1 is the DAO's DELETE). */
suspend fun DeleteEstimateCoroutine(vm: CreateInvoiceEstimateVm, estimate: EstimateItem) = vm.saveRecord(estimate)

/** The estimate in the form the estimate repository stores (LoadEstimateCoroutine). */
fun EstimateItem.toDomainModel() = toEstimateEntity(this)
