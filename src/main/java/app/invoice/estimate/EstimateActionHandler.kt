package app.invoice.estimate

import androidx.lifecycle.viewModelScope
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.launch
import app.invoice.models.BankInfoItem

/**
 * Simple (non-composable) class representing an estimate action handler.
 *
 * [kind]: 0 = save and select a bank-info entry, 1 = select a bank-info entry, other = launch a text update
 */
class EstimateActionHandler(
    val vm: CreateInvoiceEstimateVm,
    val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * p1 must be a BankInfoItem when kind is 0 or 1 and a String otherwise. Any other type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val bankInfo = p1 as BankInfoItem
                // The save is launched and not awaited, so selectBankInfo below runs before the
                // write has finished.
                vm.viewModelScope.launch { SaveBankInfoCoroutine(vm, bankInfo) }
                vm.selectBankInfo(bankInfo)
            }
            1 -> {
                val bankInfo = p1 as BankInfoItem
                vm.selectBankInfo(bankInfo)
            }
            else -> {
                val s = p1 as String
                vm.viewModelScope.launch { UpdateTextCoroutine(vm, s) }
            }
        }
    }
}
