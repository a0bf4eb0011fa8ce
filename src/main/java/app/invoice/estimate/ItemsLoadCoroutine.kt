/*
 * Converts an invoice item to its entity form, then suspends while the view model's invoice
 * repository adds it.
 */
package app.invoice.estimate

import app.invoice.models.InvoiceItem
import mappers.toEntity as invoiceItemToEntity
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

suspend fun ItemsLoadCoroutine(
    viewModel: CreateInvoiceEstimateVm,
    uiModel: InvoiceItem
) {
    viewModel.invoiceRepository.add(uiModel.invoiceItemToEntity())
}
