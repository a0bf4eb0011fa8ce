package com.lorririo.invoicemaker.ui.screens.products

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import app.invoice.models.ProductItem
import androidx.lifecycle.viewModelScope
import datastore.DatastoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import product.ProductRepository
import mappers.toEntity
import mappers.toProduct

class ProductVm(
    private val appContext: Context,
    private val datastoreManager: DatastoreManager,
    private val productRepository: ProductRepository?
) : ViewModel() {

    val isLoading = MutableStateFlow(false)
    val searchQuery = MutableStateFlow("")

    var products: List<ProductItem> = emptyList()

    /**
     * Seeded with the list held in products at construction. Later reassigning products does not
     * update this flow.
     */
    val productsState = MutableStateFlow(products)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Each saved list replaces products; the state shows it filtered by the current query.
            productRepository?.getAll()?.asFlow()?.collect { entities ->
                products = entities.map { it.toProduct() }
                productsState.value = filterProducts(searchQuery.value)
            }
        }
        viewModelScope.launch {
            // debounce(500) emits a query only after 500 ms without a new value. collectLatest
            // cancels the running block when a newer query arrives.
            searchQuery
                .debounce(500)
                .collectLatest { query ->
                    productsState.value = filterProducts(query)
                }
        }
    }

    /** The products whose name contains query, ignoring case; a blank query keeps them all. */
    private fun filterProducts(query: String) =
        if (query.isBlank()) products else products.filter { it.productName.contains(query, ignoreCase = true) }

    // The currency the prices show in, as saved in the invoice settings.
    val currencyIso = datastoreManager.readString("USD", "saved_currency_iso")
        .stateIn(viewModelScope, SharingStarted.Eagerly, "USD")

    // True when the list was opened from an invoice or estimate to pick a product; the navigation
    // code sets it as e.
    val showProductSelectionOption = MutableStateFlow(false)
    val e get() = showProductSelectionOption

    /** Deletes the product's row; the list follows through the load. */
    suspend fun deleteProduct(product: ProductItem) {
        productRepository?.dao?.delete(product.toEntity())
    }

    /**
     * The list's delete: shows "<name> deleted" through showSnackBar, then deletes the product on
     * IO without waiting for it.
     */
    fun deleteProduct(context: Context, product: ProductItem, showSnackBar: (String) -> Unit) {
        showSnackBar(context.getString(2131755425, product.productName))
        viewModelScope.launch(Dispatchers.IO) { deleteProduct(product) }
    }

    /** The search field's text (ActionHandler passes this vm again); the list follows debounced. */
    fun searchProducts(vm: ProductVm, query: String) {
        vm.searchQuery.value = query
    }

    /** Reorders the shown list, e.g. by name or price (the top bar's sort menu). */
    fun <R : Comparable<R>> sortProducts(selector: (ProductItem) -> R) {
        productsState.value = productsState.value.sortedBy(selector)
    }
}
