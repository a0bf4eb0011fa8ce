package app.invoice.estimate

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

/**
 * Suspend action that publishes the timestamp to timestampFlow.
 */
open class TimestampEmitter(private val viewModel: CreateInvoiceEstimateVm, private val timestamp: Long): suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.timestampFlow.emit(timestamp)
    }
}
