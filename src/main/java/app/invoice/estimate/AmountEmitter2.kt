package app.invoice.estimate

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

/**
 * Holds one amount to publish as the subtotal.
 */
class AmountEmitter2(
    private val viewModel: CreateInvoiceEstimateVm,
    private val amount: Double
) {
    /**
     * Sets the subtotal only; no dependent totals are recalculated here.
     */
    suspend operator fun invoke() {
        viewModel.subtotal.emit(amount)
    }

    /** Runs the emit in the view model's scope (DialogDoneHandler, the payment sheets). */
    fun launch() = viewModel.viewModelScope.launch { invoke() }
}
