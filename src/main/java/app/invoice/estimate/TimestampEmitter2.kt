/*
 * Pushes the given timestamp into the view model's dueTimestamp flow.
 */
package app.invoice.estimate

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

suspend fun emitTimestamp(vm: CreateInvoiceEstimateVm, timestamp: Long) {
    vm.dueTimestamp.emit(timestamp)
}
