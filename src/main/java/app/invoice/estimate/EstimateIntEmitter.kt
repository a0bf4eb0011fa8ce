package app.invoice.estimate

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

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

    /** Runs the emit in the view model's scope (DialogDoneHandler, the payment sheets). */
    fun launch() = vm.viewModelScope.launch { emitCount() }
}
