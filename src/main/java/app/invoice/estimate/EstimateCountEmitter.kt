package app.invoice.estimate

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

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

    /** Runs the emit in the view model's scope (DialogDoneHandler, the payment sheets). */
    fun launch() = vm.viewModelScope.launch { emitQuantity() }
}
