/*
 * Atomically drops every selected item whose referenceId equals itemId; with no match the list's
 * contents stay the same.
 */
package app.invoice.estimate

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.flow.update

suspend fun CreateInvoiceEstimateVm.removeItemById(itemId: String) {
    selectedProductItems.update { list ->
        list.filterNot { it.referenceId.equals(itemId) }
    }
}
