package app.actions

import androidx.compose.runtime.MutableState
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

/**
 * The editor menu's Duplicate (ScreenContentLambda2 kind 2 builds it as kind 5): the menu closes
 * and the form lets go of the loaded estimate ([shownState], which also shows Convert, is set) or
 * invoice, so it stands as a new document with the same values and takes the next number
 * (UiStateCollector); saving inserts it beside the first.
 */
class MenuTwoStateAction(
    private val callback: Function1<*, *>,
    private val vm: CreateInvoiceEstimateVm,
    private val shownState: MutableState<*>,
    private val menuState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (menuState as MutableState<Boolean>).value = false
        if (shownState.value == true) {
            vm.setEstimate(null)
        } else {
            vm.editedInvoice = null
            vm.invoiceData.value = null
        }
    }
}
