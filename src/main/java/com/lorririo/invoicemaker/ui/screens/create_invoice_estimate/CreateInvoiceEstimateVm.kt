package com.lorririo.invoicemaker.ui.screens.create_invoice_estimate

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bankinfo.BankInfoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import datastore.DatastoreManager
import app.invoice.models.BankInfoItem
import app.invoice.models.EstimateItem
import app.invoice.models.InvoiceItem
import app.invoice.models.BusinessItem
import app.invoice.models.ClientItem
import app.invoice.models.InvoiceEstimateProductItem as ProductEstimateItem
import app.invoice.models.ProductItem
import app.invoice.models.SignatureItem
import app.invoice.models.Template as Product
import app.invoice.models.Template as TemplateItem
import enums.DiscountType
import estimate.UseCaseBundle
import invoice.ItemUseCases
import invoiceeditor.ClientCollector
import app.invoice.estimate.collectFirstFlow
import app.invoice.estimate.collectSecondFlow
import app.invoice.estimate.emitEstimateDraft as EstimateDraftEmitter
import app.invoice.estimate.generateInvoiceNumber
import invoiceeditor.InitialLoader
import invoiceeditor.ReloadCollector
import invoiceeditor.TemplateCollector
import invoiceeditor.UiStateCollector
import app.invoice.estimate.ValueEmitter
import app.invoice.estimate.CreateEstimateCoroutine
import app.invoice.estimate.CreateInvoiceCoroutine
import app.invoice.estimate.DeleteEstimateCoroutine
import app.invoice.estimate.DeleteInvoiceCoroutine
import app.invoice.estimate.UpdateEstimateCoroutine
import app.invoice.estimate.UpdateInvoiceCoroutine
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import product.ProductRepository
import app.data.template.TemplateRepository

@HiltViewModel
class CreateInvoiceEstimateVm @Inject constructor(
    @ApplicationContext private val context: Context,
    private val datastoreManager: DatastoreManager,
    val productRepo: ProductRepository,
    val invoiceRepo: ItemUseCases,
    val estimateRepo: UseCaseBundle,
    val templateRepo: TemplateRepository,
    val bankInfoRepo: BankInfoRepository
) : ViewModel() {

    var initialized = false
    private var lastSearchQuery = ""

    private var lastProductSearch = ""
    var invoiceSnapshot: InvoiceItem? = null
    var estimateSnapshot: EstimateItem? = null
    // UI State
    val isLoading = MutableStateFlow(false)
    val isSaving = MutableStateFlow(false)
    val isPreviewing = MutableStateFlow(false)
    val selectedProduct = MutableStateFlow<Product?>(null)
    val searchQuery = MutableStateFlow("")

    val productSearchQuery = MutableStateFlow("")

    // --- Form Fields ---
    val estimateNumber = MutableStateFlow("")
    val notes = MutableStateFlow("")
    val items = MutableStateFlow<List<BankInfoItem>>(emptyList())
    val isReady = MutableStateFlow(false)

    val hasDiscount = MutableStateFlow(false)
    val dueDate = MutableStateFlow<InvoiceItem?>(null)
    val issueDate = MutableStateFlow<EstimateItem?>(null)
    val clientEmail = MutableStateFlow("")
    val clientAddress = MutableStateFlow("")
    val selectedClientOption = MutableStateFlow<BusinessItem?>(null)
    val selectedProductOption = MutableStateFlow<ClientItem?>(null)
    /**
     * computedSubtotal sums each entry's total, so this list drives every derived amount below.
     */
    val selectedBankInfo = MutableStateFlow<List<ProductEstimateItem>>(emptyList())
    val discountType = MutableStateFlow(DiscountType.PERCENTAGE)
    val discountValue = MutableStateFlow(0.0)
    val currency = MutableStateFlow("")
    val taxRate = MutableStateFlow(0.0)
    /**
     * subtotal is not derived from items: computedTotal adds it after tax, and computedBalance
     * subtracts total as an advance.
     */
    val subtotal = MutableStateFlow(0.0)
    val total = MutableStateFlow(0.0)

    // amounts derived from the form fields
    val computedSubtotal =
        selectedBankInfo
            .map { products -> products.sumOf { it.totalAmount } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    /**
     * These flows must stay declared below their sources, because property initializers run
     * top-down and an earlier one would read a null field. Eagerly starts them at construction,
     * each reading 0.0 until its first combine. A percentage divides by 100, and any other type
     * takes the value unchanged: items totalling 100 with 10 give 10 either way.
     */
    val computedDiscount =
        combine(computedSubtotal, discountType, discountValue) { sub, type, value ->
            if (type == DiscountType.PERCENTAGE) sub * value / 100 else value
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    /**
     * Tax applies after the discount: subtotal 100, discount 10 and rate 5 give 90 × 5 / 100 =
     * 4.5.
     */
    val computedTax =
        combine(
            combine(computedSubtotal, computedDiscount) { sub, discount ->
                sub - discount
            }.stateIn(viewModelScope, SharingStarted.Eagerly, 0.0),
            taxRate
        ) { taxable, rate ->
            taxable * rate / 100
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    /**
     * subtotal is added here as shipping: 100 − 10 + 4.5 + 20 = 114.5.
     */
    val computedTotal =
        combine(computedSubtotal, computedDiscount, computedTax, subtotal) { sub, discount, tax, shipping ->
            sub - discount + tax + shipping
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    /**
     * total is subtracted as the advance: 114.5 − 50 leaves 64.5, and the result goes negative
     * when the advance exceeds the total.
     */
    val computedBalance =
        combine(computedTotal, total) { totalValue, advance ->
            totalValue - advance
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)
    val timestamp = MutableStateFlow(0L)
    val dueTimestamp = MutableStateFlow(0L)
    val itemCount = MutableStateFlow(0)
    val itemDraft = MutableStateFlow(BankInfoItem())

    val selectedItem = MutableStateFlow<List<BankInfoItem>>(emptyList())
    val errorMessage = MutableStateFlow<SignatureItem?>(null)

    val statusText = MutableStateFlow("")

    val itemQuantity = MutableStateFlow(0)

    val selectedEstimate = MutableStateFlow<List<ProductEstimateItem>>(emptyList())

    val selectedTemplate = MutableStateFlow<TemplateItem?>(null)

    /**
     * True while an invoice or an estimate is loaded into the form (UiStateCollector keeps it), so
     * that generating numbers keeps the loaded document's number.
     */
    @Volatile
    var isSyncing = false

    /** The saved products, as collectSecondFlow reads them (the saved bank infos go to items). */
    val products = MutableStateFlow<List<ProductItem>>(emptyList())

    /** The stored invoice templates (TemplateCollector); selectedProduct is the selected one. */
    val templates = MutableStateFlow<List<TemplateItem>>(emptyList())

    /** Whether a saved invoice / estimate already carries the number last checked. */
    val invoiceNumberExists = MutableStateFlow(false)
    val estimateNumberExists = MutableStateFlow(false)

    /**
     * The saved products that are already line items of the form (matched by name); the "Add
     * items" list shows them in bold.
     */
    val selectedProducts = combine(products, selectedBankInfo) { all, lines ->
        all.filter { product -> lines.any { it.productName == product.productName } }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * All jobs run concurrently, so launch order sets no completion order, and every job is
     * cancelled when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            InitialLoader(this@CreateInvoiceEstimateVm)
        }
        viewModelScope.launch(Dispatchers.IO) {
            TemplateCollector(this@CreateInvoiceEstimateVm)
        }
        viewModelScope.launch(Dispatchers.IO) {
            ClientCollector(this@CreateInvoiceEstimateVm)
        }


        viewModelScope.launch(Dispatchers.IO) { collectSecondFlow() }
        // Without a dispatcher these run on viewModelScope's Main.immediate, the same thread
        // UiStateCollector uses.
        viewModelScope.launch { ReloadCollector(this@CreateInvoiceEstimateVm) }
        viewModelScope.launch { collectFirstFlow() }
        viewModelScope.launch(Dispatchers.Main) {
            UiStateCollector(this@CreateInvoiceEstimateVm)
        }
    }


    /**
     * Each call starts a new coroutine, and repeated calls are not merged.
     */
    fun selectItem(item: BankInfoItem) {
        viewModelScope.launch {
            ValueEmitter(this@CreateInvoiceEstimateVm, item)()
        }
    }

    /**
     * A null estimate is passed on unchanged to EstimateDraftEmitter.
     */
    fun loadEstimate(estimate: EstimateItem?) {
        viewModelScope.launch(Dispatchers.Main) {
            EstimateDraftEmitter(this@CreateInvoiceEstimateVm, estimate)
        }
    }

    fun reloadAll() {
        viewModelScope.launch(Dispatchers.IO) {
            generateInvoiceNumber()
        }
    }

    // true when the form differs from the loaded estimate
    fun hasUnsavedEstimateChanges(): Boolean {
        // With no loaded estimate there is nothing to compare, so the form never counts as
        // changed.
        val se = estimateSnapshot ?: return false
        // Null taxName and bankDetail compare as an empty string and a default BankInfoItem, so an
        // untouched form matches. A form field that is not paired here never counts as an edit.
        return !(estimateNumber.value == se.currencyIso &&
                clientAddress.value == se.estimateNumber &&
                selectedClientOption.value == se.business &&
                selectedProductOption.value == se.client &&
                selectedBankInfo.value == se.estimateProducts &&
                discountType.value == se.discountType &&
                discountValue.value == se.discount &&
                currency.value == (se.taxName ?: "") &&
                taxRate.value == se.tax &&
                subtotal.value == se.shipping &&
                total.value == se.advancePaid &&
                timestamp.value == se.issuedDate &&
                dueTimestamp.value == se.dueDate &&
                itemCount.value == se.paymentMethodId &&
                itemDraft.value == (se.bankDetail ?: BankInfoItem()) &&
                errorMessage.value == se.signature &&
                statusText.value == se.note)
    }

    // true when the form differs from the loaded invoice
    fun hasUnsavedInvoiceChanges(): Boolean {
        // This returns false until an invoice snapshot exists.
        val si = invoiceSnapshot ?: return false
        // Unlike the estimate check, clientEmail takes clientAddress's place and itemQuantity is
        // also compared, against paymentStatusId.
        return !(estimateNumber.value == si.currencyIso &&
                clientEmail.value == si.invoiceNumber &&
                selectedClientOption.value == si.business &&
                selectedProductOption.value == si.client &&
                selectedBankInfo.value == si.invoiceProducts &&
                discountType.value == si.discountType &&
                discountValue.value == si.discount &&
                currency.value == (si.taxName ?: "") &&
                taxRate.value == si.tax &&
                subtotal.value == si.shipping &&
                total.value == si.advancePaid &&
                timestamp.value == si.issuedDate &&
                dueTimestamp.value == si.dueDate &&
                itemCount.value == si.paymentMethodId &&
                itemDraft.value == (si.bankDetail ?: BankInfoItem()) &&
                errorMessage.value == si.signature &&
                statusText.value == si.note &&
                itemQuantity.value == si.paymentStatusId)
    }

    // The names the app/invoice/estimate files read, over the values this class already holds
    // under other names (see the field comments above and hasUnsaved*Changes).
    val productRepository get() = productRepo
    val invoiceRepository get() = invoiceRepo
    val itemUseCases get() = invoiceRepo
    val estimateRepository get() = estimateRepo
    val templateRepository get() = templateRepo
    val bankInfoRepository get() = bankInfoRepo
    val dataStoreRepository get() = datastoreManager
    val preferences get() = datastoreManager

    /** The saved invoice prefix ("INV" unless set); RenameSaveAction reads it as searchQuery. */
    val invoicePrefix get() = searchQuery

    /** The saved estimate prefix ("EST" unless set); RenameSaveAction reads it as productSearchQuery. */
    val estimatePrefix get() = productSearchQuery

    /** The invoice number the form shows, e.g. "INV0001". */
    val _invoiceTitle get() = clientEmail
    val invoiceNumberState get() = clientEmail::value

    /** The estimate number the form shows, e.g. "EST0001". */
    val _estimateOrBillTitle get() = clientAddress
    val estimateNumberState get() = clientAddress::value

    /** The counter part of the generated invoice number ("0001"), saved as the last one on create. */
    var currentInvoiceNumber: String
        get() = lastSearchQuery
        set(value) { lastSearchQuery = value }

    /** The counter part of the generated estimate number. */
    var productSearch: String
        get() = lastProductSearch
        set(value) { lastProductSearch = value }

    // The form's currency ISO code, tax rate, discount and issue date under the names the emitters use
    val cachedEstimateNumber get() = estimateNumber
    val _selectedCurrencyCode get() = estimateNumber
    val _appliedTaxRate get() = taxRate
    val _appliedDiscountType get() = discountType
    val _appliedDiscountValue get() = discountValue
    val timestampFlow get() = timestamp

    /** The line items (selectedBankInfo holds them). */
    val selectedProductItems get() = selectedBankInfo

    fun selectBankInfo(item: BankInfoItem) = selectItem(item)

    suspend fun checkInvoiceNumber(number: String) {
        invoiceNumberExists.value =
            invoiceRepository.getAll().asFlow().first().any { it.invoiceNumber == number }
    }

    suspend fun checkEstimateNumber(number: String) {
        estimateNumberExists.value =
            estimateRepository.getAll().asFlow().first().any { it.estimateNumber == number }
    }

    // The checks under the names the rename field (InvoiceNumberChangeHandler) calls them by
    suspend fun loadInvoiceNumber(number: String) = checkInvoiceNumber(number)
    suspend fun loadEstimateNumber(number: String) = checkEstimateNumber(number)

    // The names the editor screen (app.autofill.EstimateScreen) and the result callbacks of the
    // pickers (InvoiceEstimateActions) use, over the fields that hold those values
    val isEstimate get() = isPreviewing
    val invoiceData get() = dueDate
    val estimateData get() = issueDate
    val selectedBusiness get() = selectedClientOption
    val selectedClient get() = selectedProductOption
    val selectedSignature get() = errorMessage
    val bankDetail get() = itemDraft
    val shipping get() = subtotal
    val advancePaid get() = total
    val paymentMethodId get() = itemCount
    val paymentStatusId get() = itemQuantity
    val note get() = statusText

    /**
     * Edit mode, set when an estimate is converted (ActionRunnable case 12): an estimate saved in it
     * keeps the stored counter. A number set by hand is [initialized], which RenameSaveAction sets.
     */
    var isEditMode = false

    /** The back-stack entry whose route the editor last applied (ComposableRouteContent kind 2). */
    var routeEntryId: String? = null

    fun setEstimateItem(estimate: EstimateItem?) = loadEstimate(estimate)

    // The names ResetFormCoroutine clears the form under
    val isEstimateLoaded get() = isLoading
    val isInvoiceLoaded get() = isSaving
    val selectedInvoice get() = dueDate
    val discountAmount get() = discountValue
    val shippingFee get() = subtotal
    val taxAmount get() = total
    val termDays get() = itemCount
    val bankInfo get() = itemDraft
    val signature get() = errorMessage
    val paymentNote get() = statusText
    val revision get() = itemQuantity
    var editedEstimate: EstimateItem?
        get() = estimateSnapshot
        set(value) { estimateSnapshot = value }
    var editedInvoice: InvoiceItem?
        get() = invoiceSnapshot
        set(value) { invoiceSnapshot = value }

    // The names ActionRunnable's cases 11 (leave) and 12 (convert) use. Case 11's answer is
    // whether leaving asks first: always for a new document, for a loaded one when the form
    // differs from it.
    val isEstimateMode get() = isPreviewing
    fun isInvoiceUnchanged() = hasUnsavedInvoiceChanges()
    fun isEstimateUnchanged() = hasUnsavedEstimateChanges()
    fun setEstimate(estimate: EstimateItem?) = loadEstimate(estimate)

    /** The form, turned into an invoice, takes the next invoice number. */
    fun updateDocument() {
        isSyncing = false
        reloadAll()
    }

    /** The form as an invoice: the loaded one's id, or 0 for a new one. */
    fun invoiceFromForm() = InvoiceItem(
        dueDate.value?.id ?: 0, clientEmail.value, selectedClientOption.value, selectedProductOption.value,
        selectedBankInfo.value, discountType.value, discountValue.value, currency.value, taxRate.value,
        subtotal.value, total.value, computedTotal.value, estimateNumber.value, timestamp.value,
        dueTimestamp.value, itemCount.value, itemDraft.value, errorMessage.value, statusText.value,
        itemQuantity.value,
    )

    /** The form as an estimate: the loaded one's id, or 0 for a new one. */
    fun estimateFromForm() = EstimateItem(
        issueDate.value?.id ?: 0, clientAddress.value, selectedClientOption.value, selectedProductOption.value,
        selectedBankInfo.value, discountType.value, discountValue.value, currency.value, taxRate.value,
        subtotal.value, total.value, computedTotal.value, estimateNumber.value, timestamp.value,
        dueTimestamp.value, itemCount.value, itemDraft.value, errorMessage.value, statusText.value,
    )

    /**
     * Writes the form: a loaded invoice or estimate is updated in place, a new one inserted (its
     * counter then stored as the last one unless the number was set by hand).
     */
    suspend fun save() {
        if (isEstimate.value) {
            val estimate = estimateFromForm()
            if (issueDate.value == null) CreateEstimateCoroutine(this, estimate) else UpdateEstimateCoroutine(this, estimate)
        } else {
            val invoice = invoiceFromForm()
            if (dueDate.value == null) CreateInvoiceCoroutine(this, invoice) else UpdateInvoiceCoroutine(this, invoice)
        }
    }

    /** Deletes the loaded invoice or estimate; a new one has nothing to delete. */
    suspend fun delete() {
        if (isEstimate.value) issueDate.value?.let { DeleteEstimateCoroutine(this, it) }
        else dueDate.value?.let { DeleteInvoiceCoroutine(this, it) }
    }

}
