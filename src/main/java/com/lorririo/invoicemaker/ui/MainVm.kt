/*
 * Supplies the main screen's template data and its loading and refreshing flags. Construction
 * starts an initial load and a business load on the IO dispatcher. Both stay in viewModelScope
 * until the view model is cleared.
 */
package com.lorririo.invoicemaker.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import datastore.DatastoreManager
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mainscreen.InitialLoadCoroutine
import mainscreen.LoadBusinessCoroutine
import app.remoteconfig.RemoteConfigManager
import app.data.template.TemplateRepository
import app.invoicing.entity.TemplateEntity

@HiltViewModel
class MainVm @Inject constructor(
    val repository: TemplateRepository,
    val datastoreManager: DatastoreManager,
    private val remoteConfigManager: RemoteConfigManager,
) : ViewModel() {

    val loading = MutableStateFlow(false)
    val refreshing = MutableStateFlow(false)

    /**
     * Launched as two separate jobs, so neither waits for the other and their completion order is
     * not fixed.
     */
    init {
        viewModelScope.launch(Dispatchers.IO, block = InitialLoadCoroutine(this, null))
        viewModelScope.launch(Dispatchers.IO, block = LoadBusinessCoroutine(this, null))
    }

    /**
     * Clearing first makes the stored templates exactly the given items rather than a merge; an
     * empty list leaves none.
     */
    suspend fun persistItems(items: ArrayList<TemplateEntity>) {
        repository.dao.clear()
        repository.persistItems(items)
    }
}
