/*
 * Backs the onboarding screen. At creation it starts an onboarding check, built with this view
 * model, on IO. Its isLoading starts false, and nothing in this class changes it.
 */
package com.lorririo.invoicemaker.ui.screens.on_boarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datastore.DatastoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import onboarding.CheckOnboarding
import app.remoteconfig.RemoteConfigManager

class OnBoardingVm(
    val datastoreManager: DatastoreManager,
    val remoteConfigManager: RemoteConfigManager,
) : ViewModel() {

    val isLoading = MutableStateFlow(false)

    //Used to launch a coroutine
    init{
        viewModelScope.launch(Dispatchers.IO){ CheckOnboarding(this@OnBoardingVm) }
    }
}
