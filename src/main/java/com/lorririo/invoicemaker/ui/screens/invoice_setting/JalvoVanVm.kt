package com.lorririo.invoicemaker.ui.screens.invoice_setting

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datastore.DatastoreManager
import jalvovan.LoadCurrencyIsoAction
import jalvovan.LoadDateFormatAction
import jalvovan.LoadEstimatePrefixAction
import jalvovan.LoadInvoicePrefixAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class JalvoVanVm(
    val appContext: Context,
    val datastore: DatastoreManager
) : ViewModel(){

    // The states are fields (@JvmField) because the Java lambdas in jalvovan read them directly.
    // prefixState: the saved currency ISO code; suffixState: the saved date format.
    @JvmField
    val prefixState = MutableStateFlow("")
    @JvmField
    val suffixState  = MutableStateFlow("")

    // numberState: the invoice prefix; noteState: the estimate prefix.
    @JvmField
    val numberState  = MutableStateFlow("")
    @JvmField
    val noteState    = MutableStateFlow("")

    // taxState: the preview (100 in the currency, today in the date format); currencyState: the
    // first invoice and estimate numbers (prefix + "0001").
    /**
     * Both pairs start as two empty strings.
     */
    @JvmField
    val taxState     = MutableStateFlow(Pair("", ""))
    @JvmField
    val currencyState  = MutableStateFlow(Pair("", ""))

    /** The names the invoice-settings screen reads, over the states above. */
    val currency: StateFlow<String> get() = prefixState
    val dateFormat: StateFlow<String> get() = suffixState
    val firstText: StateFlow<String> get() = numberState
    val secondText: StateFlow<String> get() = noteState
    val firstPair: StateFlow<Pair<String, String>> get() = taxState
    val secondPair: StateFlow<Pair<String, String>> get() = currencyState

    //Used to launch a coroutine
    init{
        // These four loads run in parallel on IO and none waits for another, so they can finish in
        // any order.
        viewModelScope.launch(Dispatchers.IO){ LoadCurrencyIsoAction(this@JalvoVanVm)() }
        viewModelScope.launch(Dispatchers.IO){ LoadDateFormatAction(this@JalvoVanVm)() }
        viewModelScope.launch(Dispatchers.IO){ LoadInvoicePrefixAction(this@JalvoVanVm)() }
        viewModelScope.launch(Dispatchers.IO){ LoadEstimatePrefixAction(this@JalvoVanVm)() }

    }

}
