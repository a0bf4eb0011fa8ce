/*
 * Copies each field of an estimate draft into the view model's flows. The issueDate flow records
 * which draft is loaded, and estimateSnapshot keeps the same draft for later use.
 */
package app.invoice.estimate

import app.invoice.models.BankInfoItem
import app.invoice.models.EstimateItem
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

public suspend fun emitEstimateDraft(vm: CreateInvoiceEstimateVm, draft: EstimateItem?) {
    // Skip when the same non-null estimate is already loaded
    val existing = vm.issueDate.value
    // A null draft never takes this early return, so passing null again still emits null.
    if (existing == draft && existing != null) return
    vm.issueDate.emit(draft)

    // This is set before the null check, so a null draft also clears the stored snapshot.
    vm.estimateSnapshot = draft

    // With no draft, every field flow keeps its previous value.
    if (draft == null) return

    vm.estimateNumber.emit(draft.currencyIso)
    vm.clientAddress.emit(draft.estimateNumber)
    vm.selectedClientOption.emit(draft.business)
    vm.selectedProductOption.emit(draft.client)
    vm.selectedBankInfo.emit(draft.estimateProducts)
    vm.discountType.emit(draft.discountType)
    vm.discountValue.emit(draft.discount)
    // A missing tax name is emitted as an empty string, not null.
    vm.currency.emit(draft.taxName ?: "")
    vm.taxRate.emit(draft.tax)
    vm.subtotal.emit(draft.shipping)
    vm.total.emit(draft.advancePaid)

    vm.estimateNumber.emit(draft.currencyIso)
    vm.timestamp.emit(draft.issuedDate)
    vm.dueTimestamp.emit(draft.dueDate)
    vm.itemCount.emit(draft.paymentMethodId)
    // A draft without bank details gets a default BankInfoItem, so this flow never receives null.
    vm.itemDraft.emit(draft.bankDetail ?: BankInfoItem())

    vm.errorMessage.emit(draft.signature)
    vm.statusText.emit(draft.note)
}
