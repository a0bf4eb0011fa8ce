package com.lorririo.invoicemaker.ui.screens.business

import android.content.Context
import androidx.navigation.NavDestination
import app.invoice.models.BusinessItem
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
import mappers.toEntity

@HiltViewModel
class BusinessVm @Inject constructor(
    @ApplicationContext private val appContext: Context,
    val repository: BusinessRepository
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

    // The destination this screen was opened from (null when it is the first entry); the screen
    // reads it as currentDestination to tell whether it was opened to pick a business.
    val previousDestination = MutableStateFlow<NavDestination?>(null)
    val currentDestination get() = previousDestination

    /** Publishes the businesses whose name contains query, ignoring case; a blank query shows all. */
    fun search(query: String) {
        businessesState.value =
            if (query.isBlank()) businesses
            else businesses.filter { it.businessName.contains(query, ignoreCase = true) }
    }

    fun isSelected(business: BusinessItem) = selectedBusiness.value?.id == business.id

    fun selectBusiness(business: BusinessItem) {
        selectedBusiness.value = business
    }

    /** Deletes the business's row on IO; the list follows through the loader. */
    fun deleteBusiness(business: BusinessItem) {
        viewModelScope.launch(Dispatchers.IO) { repository.dao.delete(business.toEntity()) }
    }
}
