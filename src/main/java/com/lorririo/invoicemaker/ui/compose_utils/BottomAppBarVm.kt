/*
 * Holds the bottom app bar's collapsed and visible flags as state flows, and from creation runs
 * PremiumStatusCollector on the main dispatcher with this view model.
 */
package com.lorririo.invoicemaker.ui.compose_utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.form.PremiumStatusCollector
import dagger.hilt.android.lifecycle.HiltViewModel
import datastore.DatastoreManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigManager

@HiltViewModel
class BottomAppBarVm @Inject constructor(
    val datastoreManager: DatastoreManager,
    val remoteConfigManager: RemoteConfigManager
) : ViewModel() {

    val collapsed = MutableStateFlow(false)
    val visible = MutableStateFlow(true)

    init {
        // The collection runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.Main) {
            PremiumStatusCollector(this@BottomAppBarVm).collect()
        }
    }

    fun setVisible(value: Boolean) {
        visible.value = value
    }
}
