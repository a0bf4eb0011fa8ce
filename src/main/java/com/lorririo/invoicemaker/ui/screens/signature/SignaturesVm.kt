package com.lorririo.invoicemaker.ui.screens.signature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import app.invoice.models.SignatureItem
import mappers.toEntity
import mappers.toSignature
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.data.signature.SignatureRepository

class SignaturesVm(private val repository: SignatureRepository) : ViewModel() {

    val isLoading = MutableStateFlow(false)
    /**
     * Starts empty, so observers see no signatures until this flow is assigned.
     */
    val signatures = MutableStateFlow(emptyList<SignatureItem>())

    init {
        viewModelScope.launch {
            // Room reads the table again on every change; each list replaces the last.
            repository.getAll().asFlow().collect { entities -> signatures.value = entities.map { it.toSignature() } }
        }
    }

    /** Deletes the signature's row; the grid follows through the load. */
    suspend fun deleteSignature(signature: SignatureItem) = repository.delete(signature.toEntity())
}
