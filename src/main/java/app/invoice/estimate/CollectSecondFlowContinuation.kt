/*
 * Collects each product list from getAll into a VmFlowCollector tagged 1, suspending while
 * collection lasts.
 */
package app.invoice.estimate

import androidx.lifecycle.asFlow
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

suspend fun CreateInvoiceEstimateVm.collectSecondFlow() {
    productRepository.getAll().asFlow().collect(VmFlowCollector(this, 1))
}
