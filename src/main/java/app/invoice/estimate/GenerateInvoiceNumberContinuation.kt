/*
 * Derives the next invoice number from the last saved one, stores its digits, and publishes it as
 * the title before checking it off the main thread.
 */
package app.invoice.estimate

import androidx.lifecycle.viewModelScope
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun CreateInvoiceEstimateVm.generateInvoiceNumber() {
    val prefix = invoicePrefix.value.ifEmpty { "INV" }
    val lastSaved = dataStoreRepository.getData("0000", "last_saved_invoice_number").first()
    // Missing or non-numeric values count as 0, so the default "0000" yields 1.
    val counter = (lastSaved.toIntOrNull() ?: 0) + 1
    // Keeps at least four digits, zero-padded
    val suffix = counter.toString().padStart(maxOf(4, lastSaved.length), '0')
    currentInvoiceNumber = suffix
    // While syncing, only currentInvoiceNumber is set; the title and the check are skipped.
    if (!isSyncing) {
        _invoiceTitle.value = prefix + suffix
        val number = _invoiceTitle.value
        viewModelScope.launch(Dispatchers.IO) {
            checkInvoiceNumber(number)
        }
    }
}
