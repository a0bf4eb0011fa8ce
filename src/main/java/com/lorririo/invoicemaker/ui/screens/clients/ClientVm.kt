package com.lorririo.invoicemaker.ui.screens.clients

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.client.ClientRepository
import app.screens.observeClients as ClientObserver
import app.invoice.models.ClientItem
import app.screens.ClientFilter
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ClientVm @Inject constructor(
    @ApplicationContext private val appContext: Context,
    val repository: ClientRepository
) : ViewModel() {

    /**
     * clientsState copies this initial list when it is created, so reassigning clients later never
     * updates the flow.
     */
    @JvmField var clients: List<ClientItem> = emptyList()

    // observable state for clients
    val clientsState = MutableStateFlow(clients)
    // observable state for the selected client
    val selectedClient = MutableStateFlow<ClientItem?>(null)
    // True when the list was opened to pick a client (from the invoice editor): rows show a radio and
    // the top bar's action hands the picked client back. The navigation sets it, as BusinessVm's
    // previousDestination.
    val selectionMode = MutableStateFlow(false)

    /**
     * The observer runs on IO and is cancelled with the ViewModel; selectedClient stays null until
     * something assigns it.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            ClientObserver(this@ClientVm)
        }
    }

    /**
     * Publishes the clients whose name (ignoring case) or phone contains query; a blank query
     * shows all. ClientFilter is a compiled suspend block, hence the cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun search(query: String) {
        viewModelScope.launch(block = ClientFilter(this, query, null) as suspend CoroutineScope.() -> Unit)
    }
}
