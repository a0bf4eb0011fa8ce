/*
 * Returns the create screen's ViewModel to a blank form. It restarts the bank-info, product and
 * client observers, clears the loaded and edit flags and the edited items, and emits default
 * values into the form flows.
 */
package app.invoice.estimate

import androidx.lifecycle.viewModelScope
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import enums.DiscountType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.invoice.models.BankInfoItem

/**
 * Suspend function that resets the form fields in the ViewModel to their initial state
 * and re-launches the bank-info/product/client observation coroutines.
 */
suspend fun ResetFormCoroutine(vm: CreateInvoiceEstimateVm) {
    // The three observers are launched without being awaited, so they run on Dispatchers.IO
    // alongside the resets that follow.
    vm.viewModelScope.launch(Dispatchers.IO) { ObserveBankInfo(vm) }
    vm.viewModelScope.launch(Dispatchers.IO) { ObserveProducts(vm) }
    vm.viewModelScope.launch(Dispatchers.IO) { ObserveClients(vm) }
    vm.isEstimateLoaded.value = false
    vm.isInvoiceLoaded.value = false
    vm.editedEstimate = null
    vm.editedInvoice = null
    vm.isEditMode = false
    vm.initialized = false
    vm.estimateData.emit(null)
    vm.selectedInvoice.emit(null)
    vm.selectedBusiness.emit(null)
    vm.selectedClient.emit(null)
    vm.selectedProductItems.emit(emptyList())
    vm.discountType.emit(DiscountType.PERCENTAGE)
    vm.discountAmount.emit(0.0)
    vm.notes.emit("")
    vm.taxRate.emit(0.0)
    vm.shippingFee.emit(0.0)
    vm.taxAmount.emit(0.0)
    vm.dueTimestamp.emit(0L)
    vm.timestampFlow.emit(0L)
    vm.termDays.emit(0)
    // Bank info resets to a default BankInfoItem rather than null, unlike signature.
    vm.bankInfo.emit(BankInfoItem())
    vm.signature.emit(null)
    vm.paymentNote.emit("")
    vm.revision.emit(0)
}
