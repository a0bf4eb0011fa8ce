package app.invoice.estimate

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

internal class EstimateIntEmitter(
    private val vm: CreateInvoiceEstimateVm,
    private val count: Int
) {
    /**
     * Sends the count fixed at construction, not a value read at call time.
     */
    suspend fun emitCount() {
        vm.itemCount.emit(this.count)
    }
}
