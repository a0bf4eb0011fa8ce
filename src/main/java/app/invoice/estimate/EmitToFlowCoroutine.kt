/*
 * Suspends while it emits a signature item into the view model's errorMessage flow.
 */
package app.invoice.estimate

import app.invoice.models.SignatureItem
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

suspend fun      EmitToFlowCoroutine(
    viewModel: CreateInvoiceEstimateVm,
    event: SignatureItem
) {
    viewModel.errorMessage.emit(event)
}
