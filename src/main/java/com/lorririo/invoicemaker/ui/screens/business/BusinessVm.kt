package com.lorririo.invoicemaker.ui.screens.business

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import business.BusinessRepository
import businessscreen.BusinessesLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BusinessVm @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val repository: BusinessRepository
) : ViewModel() {

    /**
     * businessesState copies this initial list when it is created, so reassigning businesses later
     * never updates the flow.
     */
    var businesses: List<BusinessItem> = emptyList()

    // observable state for businesses
    val businessesState = MutableStateFlow(businesses)
    // observable state for the selected business
    val selectedBusiness = MutableStateFlow<BusinessItem?>(null)

    /**
     * The loader runs on IO and is cancelled with the ViewModel; selectedBusiness stays null until
     * something assigns it.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            BusinessesLoader(this@BusinessVm)
        }
    }

}
