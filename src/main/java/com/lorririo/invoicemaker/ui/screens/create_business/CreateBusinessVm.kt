package com.lorririo.invoicemaker.ui.screens.create_business

import androidx.lifecycle.ViewModel
import app.invoice.models.BusinessItem
import business.BusinessRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import mappers.toEntity

@HiltViewModel
class CreateBusinessVm @Inject constructor(
    private val repository: BusinessRepository
) : ViewModel() {

    /**
     * This starts null, so readers must handle having no business, while saving starts enabled.
     */
    val selectedBusiness = MutableStateFlow<BusinessItem?>(null)

    val saveEnabled = MutableStateFlow(true)

    // True when the route opens the form to create a business, false to edit selectedBusiness.
    val createOrEdit = MutableStateFlow(true)

    // Turned on by the edit button of the form.
    val isEditMode = MutableStateFlow(false)

    // The names the navigation code reads the route's business and createOrEdit by.
    val c get() = selectedBusiness
    val d get() = createOrEdit

    suspend fun insertBusiness(business: BusinessItem) = repository.dao.insert(business.toEntity())

    suspend fun updateBusiness(business: BusinessItem) = repository.dao.update(business.toEntity())
}
