/*
 * Atomically replaces each selectedBankInfo entry whose referenceId matches the item. Other
 * entries and the order stay the same, and with no match the list is left unchanged.
 */
package app.invoice.estimate

import app.invoice.models.InvoiceEstimateProductItem
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.flow.update

fun UpdateProductListCoroutine(
    viewModel: CreateInvoiceEstimateVm,
    item: InvoiceEstimateProductItem
) {
    viewModel.selectedBankInfo.update {
        it.map { current -> if (current.referenceId == item.referenceId) item else current }
    }
}
