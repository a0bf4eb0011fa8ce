package app.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm
import jalvovan.SaveEstimatePrefixAction
import jalvovan.SaveInvoicePrefixAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The invoice-settings save icon's click: closes the keyboard and saves the invoice prefix and the
 * estimate prefix the fields hold (a blank one is not saved); the view model reloads them, and the
 * screen's preview numbers follow. [onSaved] hears of the save.
 */
class SettingsSaveAction(
    private val focusManager: FocusManager,
    private val viewModel: JalvoVanVm,
    private val onSaved: ((Any?) -> Unit)?,
    private val dispatchFirebaseEvent: (String) -> Unit,
    private val invoicePrefix: MutableState<String>,
    private val estimatePrefix: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        dispatchFirebaseEvent("invoice_setting_save_btn_clicked")
        focusManager.clearFocus()
        val invoice = invoicePrefix.value.trim()
        val estimate = estimatePrefix.value.trim()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            if (invoice.isNotEmpty()) SaveInvoicePrefixAction(viewModel, invoice)()
            if (estimate.isNotEmpty()) SaveEstimatePrefixAction(viewModel, estimate)()
        }
        onSaved?.invoke(Unit)
    }
}
