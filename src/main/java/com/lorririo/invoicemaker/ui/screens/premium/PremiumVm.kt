package com.lorririo.invoicemaker.ui.screens.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import billing.BillingUpdate
import datastore.DatastoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigManager

class PremiumVm(
    private val datastoreManager: DatastoreManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val inAppPurchaseManager: BillingManager
) : ViewModel() {

    /**
     * Stays false until the first BillingUpdate.Success arrives, so a restarted ViewModel shows
     * non-premium until a Success is emitted again.
     */
    val isPremium = MutableStateFlow(false)
    val isLoading = MutableStateFlow(false)
    val title = MutableStateFlow("")
    val description = MutableStateFlow("")
    val price = MutableStateFlow("")
    val productId = MutableStateFlow("")

    init {
        viewModelScope.launch(Dispatchers.IO) {
        }
        viewModelScope.launch(Dispatchers.Main) {
        }
        viewModelScope.launch(Dispatchers.Main) {
            // Collected on Main for as long as viewModelScope lives. Only Success changes state,
            // and nothing here sets isPremium back to false.
            inAppPurchaseManager.purchaseUpdates.collect { update ->
                when (update) {
                    is BillingUpdate.Success -> {
                        isPremium.value = true
                    }

                    is BillingUpdate.Error -> {

                    }

                    BillingUpdate.Canceled -> {

                    }

                    BillingUpdate.Pending -> {

                    }
                    BillingUpdate.Idle -> {}
                }
            }
        }
    }

}
