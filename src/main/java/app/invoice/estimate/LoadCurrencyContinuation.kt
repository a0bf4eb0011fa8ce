/*
 * Stores the first saved currency ISO value, with "USD" passed as the default, in
 * cachedEstimateNumber.
 */
package app.invoice.estimate

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.flow.first

suspend fun CreateInvoiceEstimateVm.loadCurrency() {
    cachedEstimateNumber.value =
        dataStoreRepository.getData("USD", "saved_currency_iso").first()
}
