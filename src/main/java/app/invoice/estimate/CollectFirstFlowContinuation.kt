/*
 * Collects each bank info list from getAll into a VmFlowCollector tagged 0, suspending while
 * collection lasts.
 */
package app.invoice.estimate

import androidx.lifecycle.asFlow
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

suspend fun CreateInvoiceEstimateVm.collectFirstFlow() {
    bankInfoRepository.getAll().asFlow().collect(VmFlowCollector(this, 0))
}
