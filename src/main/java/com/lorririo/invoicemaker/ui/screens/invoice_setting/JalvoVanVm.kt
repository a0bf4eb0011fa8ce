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
import kotlinx.coroutines.launch

class JalvoVanVm(
    val appContext: Context,
    val datastore: DatastoreManager
) : ViewModel(){

    val prefixState = MutableStateFlow("")
    val suffixState  = MutableStateFlow("")

    val numberState  = MutableStateFlow("")
    val noteState    = MutableStateFlow("")

    /**
     * Both pairs start as two empty strings.
     */
    val taxState     = MutableStateFlow(Pair("", ""))
    val currencyState  = MutableStateFlow(Pair("", ""))

    //Used to launch a coroutine
    init{
        // These four loads run in parallel on IO and none waits for another, so they can finish in
        // any order.
        viewModelScope.launch(Dispatchers.IO){ LoadCurrencyIsoAction(this@JalvoVanVm) }
        viewModelScope.launch(Dispatchers.IO){ LoadDateFormatAction(this@JalvoVanVm) }
        viewModelScope.launch(Dispatchers.IO){ LoadInvoicePrefixAction(this@JalvoVanVm) }
        viewModelScope.launch(Dispatchers.IO){ LoadEstimatePrefixAction(this@JalvoVanVm) }

    }

}
