/*
 * Sends the stored text into the view model's statusText flow and suspends for as long as that
 * flow's emit suspends.
 */
package app.invoice.estimate

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

internal class EstimateStringEmitter(
    private val vm: CreateInvoiceEstimateVm,
    private val text: String
) {
    suspend fun emitText() {
        vm.statusText.emit(this.text)
    }
}
