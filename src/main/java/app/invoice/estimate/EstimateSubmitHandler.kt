/*
 * Turns the create screen's submit tap into a save-and-navigate step. invoke first reads
 * isNewEstimate. It either navigates at once, when isDraftSaved or isReadOnly is true, or picks an
 * update or create path by whether estimateForm or updateForm holds an item. Each save path copies
 * the same form states into an EstimateItem or InvoiceItem, starts a persistence coroutine on
 * Dispatchers.IO, calls onFormReset with FormSubmitted and then navigates, so the screen moves on
 * without waiting for the write. The MutableState fields are star-projected, so every read depends
 * on the caller storing the expected runtime type.
 */
package app.invoice.estimate

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import enums.DiscountType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.invoice.models.BankInfoItem
import app.invoice.models.BusinessItem
import app.invoice.models.ClientItem
import app.invoice.models.EstimateItem
import app.invoice.models.InvoiceItem
import app.invoice.models.SignatureItem

/**
 * Simple (non-composable) class representing the submit-button handler in CreateInvoiceEstimateScreen.
 * When invoked, it reads the current form state values from [MutableState] references,
 * selects the estimate or invoice branch and the update or create path,
 * tracks the corresponding analytics event, updates or constructs the domain model,
 * launches the matching ViewModel persistence coroutine, reports [FormSubmitted]
 * and navigates to the destination passed in for that branch.
 */
class EstimateSubmitHandler(
    val onNavigate: (String) -> Unit,
    val routeOnCreate: String,
    val routeOnView: String,
    val isNewEstimate: MutableState<*>,
    val isDraftSaved: MutableState<*>,
    val estimateForm: MutableState<*>,
    val trackEvent: (String) -> Unit,
    val viewModel: CreateInvoiceEstimateVm,
    val onFormReset: (Any?) -> Unit,
    val routeOnSave: String,
    val estimateNumber: MutableState<*>,
    val client: MutableState<*>,
    val clientInfo: MutableState<*>,
    val lineItems: MutableState<*>,
    val discountType: MutableState<*>,
    val discountAmount: MutableState<*>,
    val notes: MutableState<*>,
    val taxRate: MutableState<*>,
    val shippingFee: MutableState<*>,
    val taxAmount: MutableState<*>,
    val totalAmount: MutableState<*>,
    val currencyCode: MutableState<*>,
    val dueDate: MutableState<*>,
    val issueDate: MutableState<*>,
    val termDays: MutableState<*>,
    val bankInfo: MutableState<*>,
    val paymentMethod: MutableState<*>,
    val paymentNote: MutableState<*>,
    val routeOnUpdate: String,
    val isReadOnly: MutableState<*>,
    val updateForm: MutableState<*>,
    val routeOnDraft: String,
    val invoiceTitle: MutableState<*>,
    val revision: MutableState<*>,
    val routeOnRevise: String,
) : Function0<Unit> {

    /**
     * Each read uses a cast that is only checked at runtime. A state holding null where Boolean,
     * String, DiscountType or Number is expected, or holding a value of another type, throws and
     * stops the handler before any navigation.
     */
    override fun invoke() {
        // A true isNewEstimate leads to the estimate side; false leads to the read-only check and
        // then the invoice side.
        if (this.isNewEstimate.value as Boolean) {
            // Estimate branch
            if (this.isDraftSaved.value as Boolean) {
                // Navigate without saving
                this.onNavigate(this.routeOnCreate)
            } else {
                // The nullable cast lets an empty estimateForm fall through to the create path
                // instead of throwing.
                val estimate = this.estimateForm.value as EstimateItem?
                if (estimate != null) {
                    // Update the existing estimate
                    this.trackEvent("create_inv_est_save_btn_clicked")
                    // Fields are assigned on the object held by estimateForm, not on a copy. The
                    // MutableState is not reassigned here, and anything else holding this
                    // EstimateItem sees the new values.
                    estimate.number = this.estimateNumber.value as String
                    estimate.business = this.client.value as BusinessItem?
                    estimate.client = this.clientInfo.value as ClientItem?
                    estimate.items = this.lineItems.value as List<*>
                    estimate.discountType = this.discountType.value as DiscountType
                    // The Number cast accepts any numeric box, such as Int or Float, before
                    // conversion; for example a Float 12.5 becomes the Double 12.5.
                    estimate.discountAmount = (this.discountAmount.value as Number).toDouble()
                    estimate.notes = this.notes.value as String?
                    estimate.taxRate = (this.taxRate.value as Number).toDouble()
                    estimate.shippingFee = (this.shippingFee.value as Number).toDouble()
                    estimate.taxAmount = (this.taxAmount.value as Number).toDouble()
                    estimate.totalAmount = (this.totalAmount.value as Number).toDouble()
                    estimate.currencyCode = this.currencyCode.value as String
                    // toLong truncates toward zero if the state holds a fractional number, so
                    // 1700.9 would become 1700.
                    estimate.dueDate = (this.dueDate.value as Number).toLong()
                    estimate.issueDate = (this.issueDate.value as Number).toLong()
                    // toInt also truncates, and a Long outside the Int range wraps around instead
                    // of failing.
                    estimate.termDays = (this.termDays.value as Number).toInt()
                    estimate.bankInfo = this.bankInfo.value as BankInfoItem?
                    estimate.signature = this.paymentMethod.value as SignatureItem?
                    estimate.paymentNote = this.paymentNote.value as String

                    // launch returns at once, so the reset and navigation below run before
                    // UpdateEstimateCoroutine finishes or even starts.
                    this.viewModel.viewModelScope.launch(Dispatchers.IO) {
                        UpdateEstimateCoroutine(viewModel, estimate)
                    }
                    // The form values were already assigned into the item above, so resetting the
                    // form afterwards does not reassign the fields being saved.
                    this.onFormReset.invoke(FormSubmitted)
                    this.onNavigate(this.routeOnSave)
                } else {
                    // Create a new estimate
                    this.trackEvent("create_inv_est_update_btn_clicked")
                    // Built with id 0 and the same field mapping as the update path; no revision
                    // is passed for estimates.
                    val newEstimate = EstimateItem(
                        id = 0,
                        number = this.estimateNumber.value as String,
                        business = this.client.value as BusinessItem?,
                        client = this.clientInfo.value as ClientItem?,
                        items = this.lineItems.value as List<*>,
                        discountType = this.discountType.value as DiscountType,
                        discountAmount = (this.discountAmount.value as Number).toDouble(),
                        notes = this.notes.value as String?,
                        taxRate = (this.taxRate.value as Number).toDouble(),
                        shippingFee = (this.shippingFee.value as Number).toDouble(),
                        taxAmount = (this.taxAmount.value as Number).toDouble(),
                        totalAmount = (this.totalAmount.value as Number).toDouble(),
                        currencyCode = this.currencyCode.value as String,
                        dueDate = (this.dueDate.value as Number).toLong(),
                        issueDate = (this.issueDate.value as Number).toLong(),
                        termDays = (this.termDays.value as Number).toInt(),
                        bankInfo = this.bankInfo.value as BankInfoItem?,
                        signature = this.paymentMethod.value as SignatureItem?,
                        paymentNote = this.paymentNote.value as String,
                    )
                    this.viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // Besides inserting the mapped entity, this coroutine stores the
                        // ViewModel's productSearch value as the last saved estimate number unless
                        // the ViewModel is in edit mode.
                        LoadEstimateNumberCoroutine(viewModel, newEstimate)
                    }
                    this.onFormReset.invoke(FormSubmitted)
                    this.onNavigate(this.routeOnUpdate)
                }
            }
        } else if (this.isReadOnly.value as Boolean) {
            // Navigate without saving
            this.onNavigate(this.routeOnView)
        } else {
            // Invoice branch
            val invoice = this.updateForm.value as InvoiceItem?
            if (invoice != null) {
                // Update the existing invoice
                this.trackEvent("create_inv_est_update_btn_clicked")
                // Invoices take their number from invoiceTitle rather than estimateNumber; the
                // remaining fields use the same states as the estimate paths.
                invoice.number = this.invoiceTitle.value as String
                invoice.business = this.client.value as BusinessItem?
                invoice.client = this.clientInfo.value as ClientItem?
                invoice.items = this.lineItems.value as List<*>
                invoice.discountType = this.discountType.value as DiscountType
                invoice.discountAmount = (this.discountAmount.value as Number).toDouble()
                invoice.notes = this.notes.value as String?
                invoice.taxRate = (this.taxRate.value as Number).toDouble()
                invoice.shippingFee = (this.shippingFee.value as Number).toDouble()
                invoice.taxAmount = (this.taxAmount.value as Number).toDouble()
                invoice.totalAmount = (this.totalAmount.value as Number).toDouble()
                invoice.currencyCode = this.currencyCode.value as String
                invoice.dueDate = (this.dueDate.value as Number).toLong()
                invoice.issueDate = (this.issueDate.value as Number).toLong()
                invoice.termDays = (this.termDays.value as Number).toInt()
                invoice.bankInfo = this.bankInfo.value as BankInfoItem?
                invoice.signature = this.paymentMethod.value as SignatureItem?
                invoice.paymentNote = this.paymentNote.value as String
                // revision is copied for invoices but not for estimates; a fractional value would
                // be truncated by toInt.
                invoice.revision = (this.revision.value as Number).toInt()

                // The steps run in the same order as on the estimate side: the update is only
                // started, then the form resets and navigation to routeOnDraft follows
                // immediately.
                this.viewModel.viewModelScope.launch(Dispatchers.IO) {
                    UpdateInvoiceCoroutine(viewModel, invoice)
                }
                this.onFormReset.invoke(FormSubmitted)
                this.onNavigate(this.routeOnDraft)
            } else {
                // Create a new invoice
                this.trackEvent("create_inv_est_save_btn_clicked")
                // New invoices also start with id 0 and carry the current revision value.
                val newInvoice = InvoiceItem(
                    id = 0,
                    number = this.invoiceTitle.value as String,
                    business = this.client.value as BusinessItem?,
                    client = this.clientInfo.value as ClientItem?,
                    items = this.lineItems.value as List<*>,
                    discountType = this.discountType.value as DiscountType,
                    discountAmount = (this.discountAmount.value as Number).toDouble(),
                    notes = this.notes.value as String?,
                    taxRate = (this.taxRate.value as Number).toDouble(),
                    shippingFee = (this.shippingFee.value as Number).toDouble(),
                    taxAmount = (this.taxAmount.value as Number).toDouble(),
                    totalAmount = (this.totalAmount.value as Number).toDouble(),
                    currencyCode = this.currencyCode.value as String,
                    dueDate = (this.dueDate.value as Number).toLong(),
                    issueDate = (this.issueDate.value as Number).toLong(),
                    termDays = (this.termDays.value as Number).toInt(),
                    bankInfo = this.bankInfo.value as BankInfoItem?,
                    signature = this.paymentMethod.value as SignatureItem?,
                    paymentNote = this.paymentNote.value as String,
                    revision = (this.revision.value as Number).toInt(),
                )

                this.viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // If CreateInvoiceCoroutine throws, the failure surfaces in the ViewModel
                    // scope after this handler has already reset the form and navigated to
                    // routeOnRevise.
                    CreateInvoiceCoroutine(viewModel, newInvoice)
                }
                this.onFormReset.invoke(FormSubmitted)
                this.onNavigate(this.routeOnRevise)
            }
        }
    }
}
