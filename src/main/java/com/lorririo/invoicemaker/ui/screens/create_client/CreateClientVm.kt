package com.lorririo.invoicemaker.ui.screens.create_client

import androidx.lifecycle.ViewModel
import app.createclient.EmailExistsCoroutine
import app.data.client.ClientRepository
import app.invoice.models.ClientItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The create/edit client form. The insert, update, delete and exists coroutines of
 * app.createclient write and query through repository; the three flags below hold the last answers
 * of the exists queries.
 */
class CreateClientVm(
    val repository: ClientRepository
) : ViewModel() {

    // The client being edited (null to create one) and whether the route opens the form to create.
    val client = MutableStateFlow<ClientItem?>(null)
    val createOrEdit = MutableStateFlow(true)

    // The names the navigation code reads the route's client and createOrEdit by.
    val c get() = client
    val d get() = createOrEdit

    // Turned on by the edit button of the form.
    val isEditMode = MutableStateFlow(false)

    // True when another saved client already has the email, phone or mobile last checked.
    val _emailExists = MutableStateFlow(false)
    val _phoneExists = MutableStateFlow(false)
    val _mobileExists = MutableStateFlow(false)

    /** Asks whether a saved client has this email; the answer lands in _emailExists. */
    suspend fun checkEmailExists(email: String) = EmailExistsCoroutine(this, email).execute()
}
