package com.lorririo.invoicemaker.ui.screens.create_signature

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.data.signature.SignatureRepository

class CreateSignatureVm(
    val repository: SignatureRepository
) : ViewModel() {

    /**
     * Starts false. This class never changes it itself.
     */
    val isLoading = MutableStateFlow(false)

}
