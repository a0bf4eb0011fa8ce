/*
 * Invoked with a coroutine scope, it emits the timestamp given at construction into the view
 * model's timestamp flow and suspends for as long as that emit suspends.
 */
package app.invoice.estimate

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.CoroutineScope

open class TimestampEmitter(private val viewModel: CreateInvoiceEstimateVm, private val timestamp: Long): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.timestampFlow.emit(timestamp)
    }
}
