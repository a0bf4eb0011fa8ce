package app.invoice.estimate

import app.invoice.models.InvoiceItem
import mappers.toEntity
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

/**
 * Suspend action that saves the current invoice number when it was not set by hand, then inserts
 * the item.
 */
open class InvoiceNumberLoader(private val viewModel: CreateInvoiceEstimateVm, private val source: InvoiceItem): suspend () -> Unit {
    override suspend fun invoke() {
        // Store the number as the last saved one unless it was set by hand
        if (!viewModel.initialized) {
            viewModel.dataStoreRepository.save(
                viewModel.currentInvoiceNumber,
                "last_saved_invoice_number"
            )
        }
        // The item is inserted whether or not the number was saved above.
        viewModel.itemUseCases.add(source.toEntity())
    }
}
