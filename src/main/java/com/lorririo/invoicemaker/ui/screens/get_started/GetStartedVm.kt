/*
 * Backs the get-started screen. At creation it starts a first-run check, built with this view
 * model, on IO. reset clears the shared appOpenLoader.getStartedParams when the screen leaves.
 */
package com.lorririo.invoicemaker.ui.screens.get_started

import ads.AdsManager as AppOpenSplashAdManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import datastore.DatastoreManager
import app.onboarding.FirstTimeCheck
import app.ads.manager.appOpenLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigManager

class GetStartedVm(
    val appContext: Context,
    val datastoreManager: DatastoreManager,
    val remoteConfigManager: RemoteConfigManager,
    val inAppPurchaseManager: BillingManager,
    val appOpenSplashAdManager: AppOpenSplashAdManager,
) : ViewModel(){

    /**
     * Starts true; nothing in this class changes it.
     */
    val isVisible = MutableStateFlow(true)

    /** The screen has left: its splash app-open ad no longer shows when it arrives. */
    fun reset() {
        appOpenLoader.getStartedParams = null
    }

    init{
        // Runs on IO so the check stays off the main thread.
        viewModelScope.launch(Dispatchers.IO){ FirstTimeCheck(this@GetStartedVm) }
    }

}
