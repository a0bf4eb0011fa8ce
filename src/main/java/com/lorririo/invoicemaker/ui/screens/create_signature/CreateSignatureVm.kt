package com.lorririo.invoicemaker.ui.screens.create_signature

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.invoice.models.SignatureItem
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mappers.toEntity
import kotlinx.coroutines.flow.MutableStateFlow
import app.data.signature.SignatureRepository

class CreateSignatureVm(
    val repository: SignatureRepository
) : ViewModel() {

    /**
     * Starts false. This class never changes it itself.
     */
    val isLoading = MutableStateFlow(false)

    /**
     * Saves the drawn signature as a PNG file in the app's files and stores it with that path under
     * name, on IO. index -1 makes a new signature, refused when the name is already used; another
     * index is the id of the signature being edited, whose row is replaced.
     */
    fun saveSignature(context: Context, name: String, bitmap: Bitmap, index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            if (index == -1 && repository.signatureExists(name)) return@launch
            val file = File(context.filesDir, "signature_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            repository.insert(SignatureItem(if (index == -1) 0 else index, name, file.absolutePath).toEntity())
        }
    }
}
