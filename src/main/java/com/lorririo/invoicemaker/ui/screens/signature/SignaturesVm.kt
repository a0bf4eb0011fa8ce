package com.lorririo.invoicemaker.ui.screens.signature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.data.signature.SignatureRepository

class SignaturesVm(private val repository: SignatureRepository) : ViewModel() {

    val isLoading = MutableStateFlow(false)
    /**
     * Starts empty, so observers see no signatures until this flow is assigned.
     */
    val signatures = MutableStateFlow(emptyList<Any>())

    init {
        viewModelScope.launch {
        }
    }

}
