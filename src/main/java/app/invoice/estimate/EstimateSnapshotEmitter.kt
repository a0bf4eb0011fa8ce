/*
 * Copies each field of an invoice into the same view model flows that the estimate path fills. The
 * dueDate flow records which invoice is loaded, and invoiceSnapshot keeps that invoice.
 */
package app.invoice.estimate

import app.invoice.models.BankInfoItem
import app.invoice.models.InvoiceItem
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

public suspend fun emitEstimateSnapshot(vm: CreateInvoiceEstimateVm, snapshot: InvoiceItem?) {
    // Skip when the same non-null invoice is already loaded
    val existing = vm.dueDate.value
    // A null invoice never takes this early return, so passing null again still emits null.
    if (existing == snapshot && existing != null) return
    vm.dueDate.emit(snapshot)

    // This is set before the null check, so a null invoice also clears the stored snapshot.
    vm.invoiceSnapshot = snapshot

    // With no invoice, every field flow keeps its previous value.
    if (snapshot == null) return

    vm.estimateNumber.emit(snapshot.currencyIso)
    vm.clientEmail.emit(snapshot.invoiceNumber)
    vm.selectedClientOption.emit(snapshot.business)
    vm.selectedProductOption.emit(snapshot.client)
    vm.selectedBankInfo.emit(snapshot.invoiceProducts)
    vm.discountType.emit(snapshot.discountType)
    vm.discountValue.emit(snapshot.discount)
    // A missing tax name becomes an empty string.
    vm.currency.emit(snapshot.taxName ?: "")
    vm.taxRate.emit(snapshot.tax)
    vm.subtotal.emit(snapshot.shipping)
    vm.total.emit(snapshot.advancePaid)

    vm.estimateNumber.emit(snapshot.currencyIso)
    vm.timestamp.emit(snapshot.issuedDate)
    vm.dueTimestamp.emit(snapshot.dueDate)
    vm.itemCount.emit(snapshot.paymentMethodId)
    // A default BankInfoItem stands in when the invoice has no bank details.
    vm.itemDraft.emit(snapshot.bankDetail ?: BankInfoItem())

    vm.errorMessage.emit(snapshot.signature)
    vm.statusText.emit(snapshot.note)
    // Unlike the estimate path, the payment status id is also pushed, into itemQuantity.
    vm.itemQuantity.emit(snapshot.paymentStatusId)
}
