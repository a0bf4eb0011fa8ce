package com.lorririo.invoicemaker.ui.screens.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import billing.BillingUpdate
import datastore.DatastoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigManager

class PremiumVm(
    private val datastoreManager: DatastoreManager,
    val remoteConfigManager: RemoteConfigManager,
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

    /** The billing manager the purchase buttons use (product details, billing client). */
    val billingManager: BillingManager get() = inAppPurchaseManager

    /** Whether the screen was opened from the settings or the top bar (copied from PremiumRoute). */
    val navigatingFromSettingOrTopBar = MutableStateFlow(false)

    /**
     * The plans' prices by product id ("monthly", "yearly", "lifetime"), as Play Billing last
     * reported them (saved in DataStore); empty strings until it has.
     */
    val prices = MutableStateFlow(mapOf("monthly" to "", "yearly" to "", "lifetime" to ""))

    init {
        viewModelScope.launch(Dispatchers.IO) {
            combine(
                datastoreManager.readString("", "monthly_premium_package_price"),
                datastoreManager.readString("", "yearly_premium_package_price"),
                datastoreManager.readString("", "lifetime_premium_package_price"),
            ) { monthly, yearly, lifetime -> mapOf("monthly" to monthly, "yearly" to yearly, "lifetime" to lifetime) }
                .collect { prices.value = it }
        }
        viewModelScope.launch(Dispatchers.Main) {
            // Loads the plans' details and prices, and restores purchases, unless already done.
            inAppPurchaseManager.connectIfNeeded()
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
