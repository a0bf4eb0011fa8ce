package app.invoice.estimate

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

/**
 * Suspend action that pushes a new total amount into the view model's flow.
 */
open class AmountEmitter(private val viewModel: CreateInvoiceEstimateVm, private val amount: Double): suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.total.emit(amount)
    }

    /** Runs the emit in the view model's scope (DialogDoneHandler, the payment sheets). */
    fun launch() = viewModel.viewModelScope.launch { invoke() }
}
