package app.invoice.estimate

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

internal class EstimateCountEmitter(
    private val vm: CreateInvoiceEstimateVm,
    private val count: Int
) {
    /**
     * Feeds itemQuantity, not itemCount, even though the field is named count.
     */
    suspend fun emitQuantity() {
        vm.itemQuantity.emit(this.count)
    }
}
