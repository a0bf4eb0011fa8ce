/*
 * Holds the estimate list for the estimates screen and narrows it by a text search. A loader built
 * with this view model starts on IO at creation. filterEstimates reads estimates and searchQuery
 * and writes filteredEstimates, which the screen reads through estimatesLive. Setting searchQuery
 * changes nothing until filterEstimates runs again.
 */
package com.lorririo.invoicemaker.ui.screens.etimates

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import estimate.UseCaseBundle
import estimates.LoadEstimates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.invoice.models.EstimateItem

class EstimateVm(
    val repository: UseCaseBundle
) : ViewModel() {

    // --- Raw data ---
    val estimates: MutableStateFlow<List<EstimateItem>> = MutableStateFlow(emptyList())

    // --- Filtered/search results ---
    val filteredEstimates: MutableStateFlow<List<EstimateItem>> = MutableStateFlow(emptyList())

    val estimatesLive = filteredEstimates.asStateFlow()
    var searchQuery: String = ""


    init {
        viewModelScope.launch(Dispatchers.IO) { LoadEstimates(this@EstimateVm) }
    }

    /** Filters the List */

    fun filterEstimates() {

        filteredEstimates.value = estimates.value.filter { item ->

            val query = searchQuery

            // A blank query keeps every item. Otherwise the number, business name or client name
            // must begin with the query, ignoring case, so "es" matches "EST-0001" but not "Best".
            // A null name never matches.
            val matchQuery =
                query.isBlank() ||
                        item.estimateNumber.startsWith(query, ignoreCase = true) ||
                        item.business?.businessName?.startsWith(query, ignoreCase = true) == true ||
                        item.client?.clientName?.startsWith(query, ignoreCase = true) == true

            matchQuery

        }

    }

    /**
     * The estimates screen's filter sheet calls this. Estimates carry no payment status, so the
     * choice only applies the search again.
     */
    fun updateEstimateFilter(filter: Int?) = filterEstimates()
}
