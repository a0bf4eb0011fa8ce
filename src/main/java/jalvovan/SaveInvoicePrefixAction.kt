/*
 * Stores a new invoice prefix, then reloads it from storage into numberState in a separate IO
 * coroutine.
 */
package jalvovan

import androidx.lifecycle.viewModelScope
import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveInvoicePrefixAction(
    private val viewModel: JalvoVanVm,
    private val value: String,
) {
    suspend operator fun invoke() {
        viewModel.datastore.saveString(
            value = value,
            keyName = "saved_invoice_prefix"
        )
        /// load the prefix from storage
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Launched in viewModelScope, not awaited, so invoke returns before numberState
            // changes; the reload starts only after saveString has returned.
            LoadInvoicePrefixAction(
                viewModel = viewModel
            )()
        }
    }
}
