package com.lorririo.invoicemaker.ui.screens.products

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datastore.DatastoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import productdata.ProductRepository

class ProductVm(
    private val appContext: Context,
    private val datastoreManager: DatastoreManager,
    private val productRepository: ProductRepository?
) : ViewModel() {

    val isLoading = MutableStateFlow(false)
    val searchQuery = MutableStateFlow("")

    var products: List<Any> = emptyList()

    /**
     * Seeded with the list held in products at construction. Later reassigning products does not
     * update this flow.
     */
    val productsState = MutableStateFlow(products)

    init {
        viewModelScope.launch(Dispatchers.IO) {
        }
        viewModelScope.launch {
            // debounce(500) emits a query only after 500 ms without a new value. collectLatest
            // cancels the running block when a newer query arrives.
            searchQuery
                .debounce(500)
                .collectLatest { query ->

                }
        }
    }

}
