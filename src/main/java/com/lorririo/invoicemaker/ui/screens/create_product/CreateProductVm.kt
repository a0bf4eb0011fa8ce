package com.lorririo.invoicemaker.ui.screens.create_product

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.RefreshTaxJob
import app.ui.ScreenEffectCollector
import datastore.DatastoreManager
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
        viewModelScope.launch { ScreenEffectCollector(this@CreateProductVm) }
    }

    fun submit(product: ProductItem){
        // Each call starts its own IO job. Repeated submits are not merged or queued here.
        viewModelScope.launch(Dispatchers.IO){ RefreshTaxJob(this@CreateProductVm,product) }
    }
}
