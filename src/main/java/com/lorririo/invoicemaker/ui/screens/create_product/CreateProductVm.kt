package com.lorririo.invoicemaker.ui.screens.create_product

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.RefreshTaxJob
import app.ui.ScreenEffectCollector
import datastore.DatastoreManager
import app.invoice.models.InvoiceEstimateProductItem
import app.ui.RefreshUnitJob
import app.ui.RefreshProductJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.invoice.models.ProductItem
import product.ProductRepository

class CreateProductVm(
    val appContext : Context,
    val datastoreManager : DatastoreManager,
    val repository : ProductRepository,
) : ViewModel(){

    // region Fields

    val isLoading  = MutableStateFlow(false)
    val nameState  = MutableStateFlow("")
    val errorMessage  = MutableStateFlow<String?>(null)

    val imageUri = MutableStateFlow<String?>(null)
    val canSubmit = MutableStateFlow(true)

    init {
        // The collector runs in viewModelScope, so it is cancelled when this view model is
        // cleared.
        viewModelScope.launch(block = ScreenEffectCollector(this@CreateProductVm, null) as suspend CoroutineScope.() -> Unit)
    }

    fun submit(product: ProductItem){
        // Each call starts its own IO job. Repeated submits are not merged or queued here.
        viewModelScope.launch(Dispatchers.IO){ RefreshTaxJob(this@CreateProductVm,product).run() }
    }

    // The product being edited (null to create one) and whether the route opens the form to create.
    val product = MutableStateFlow<ProductItem?>(null)
    val createOrEdit = MutableStateFlow(true)

    // The invoice line being edited, when the form serves an invoice or estimate, and its currency.
    val invoiceEstimateProduct = MutableStateFlow<InvoiceEstimateProductItem?>(null)
    val invoiceEstimateCurrencyIso = MutableStateFlow("")

    // Turned on by the edit button of the form.
    val isEditMode = MutableStateFlow(false)

    /** Saves the changes to the product with this id. */
    suspend fun updateProduct(product: ProductItem) = RefreshUnitJob(this, product).run()

    /** Deletes the product (the form's menu); like submit, on its own IO job. */
    fun deleteProduct(product: ProductItem) {
        viewModelScope.launch(Dispatchers.IO) { RefreshProductJob(this@CreateProductVm, product).run() }
    }
}
