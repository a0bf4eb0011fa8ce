/*
 * Holds the invoices for the invoices screen and narrows them by search text and payment status.
 * Two jobs built with this view model start on IO at creation. filterInvoices reads invoices,
 * searchQuery and statusFilter and writes filteredInvoices, which is exposed read-only as
 * filteredInvoicesLive. Both tests must pass, and neither is applied again until filterInvoices
 * runs.
 */
package com.lorririo.invoicemaker.ui.screens.invoices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datastore.DatastoreManager
import invoice.ItemUseCases
import invoices.LoadInvoices
import invoices.ObserveInvoices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.invoice.models.InvoiceItem

class InvoiceVm(
    val datastoreManager: DatastoreManager,
    val repository: ItemUseCases

) : ViewModel() {

    /**
     * 0 turns the status test off, so a status id of 0 can never be picked out on its own.
     */
    var statusFilter: Int = 0 // 0 =no filter
    val invoices = MutableStateFlow(emptyList<InvoiceItem>())
    val filteredInvoices= MutableStateFlow(emptyList<InvoiceItem>())
    val filteredInvoicesLive = filteredInvoices.asStateFlow()
    var searchQuery: String = ""

    init{
        viewModelScope.launch(Dispatchers.IO){ LoadInvoices(this@InvoiceVm) }
        viewModelScope.launch(Dispatchers.IO){ ObserveInvoices(this@InvoiceVm) }
    }

    fun filterInvoices() {

        filteredInvoices.value = invoices.value.filter { item ->

            val searchMatch =
                searchQuery.isBlank() ||
                        item.invoiceNumber.startsWith(searchQuery, ignoreCase = true) ||
                        item.business?.businessName?.startsWith(searchQuery, ignoreCase = true) == true ||
                        item.client?.clientName?.startsWith(searchQuery, ignoreCase = true) == true

            // For example, statusFilter 2 keeps only items whose paymentStatusId is 2.
            val statusMatch =
                statusFilter == 0 ||
                        item.paymentStatusId == statusFilter

            searchMatch && statusMatch
        }
    }

    /** Keeps only invoices with this payment status; null shows every status. */
    fun updateInvoiceFilter(filter: Int?) {
        statusFilter = filter ?: 0
        filterInvoices()
    }
}
