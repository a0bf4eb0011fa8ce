/*
 * Converts an estimate item to its domain model, then suspends while the estimate repository
 * updates it.
 */
package app.invoice.estimate

import app.invoice.models.EstimateItem
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

suspend fun LoadEstimateCoroutine(
    viewModel: CreateInvoiceEstimateVm,
    itemDto: EstimateItem
) {
    viewModel.estimateRepository.update(itemDto.toDomainModel())
}
