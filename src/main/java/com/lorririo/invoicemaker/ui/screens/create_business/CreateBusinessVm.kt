package com.lorririo.invoicemaker.ui.screens.create_business

import androidx.lifecycle.ViewModel
import business.BusinessRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class CreateBusinessVm @Inject constructor(
    private val repository: BusinessRepository
) : ViewModel() {

    /**
     * This starts null, so readers must handle having no business, while saving starts enabled.
     */
    val selectedBusiness = MutableStateFlow<BusinessItem?>(null)

    val saveEnabled = MutableStateFlow(true)
}
