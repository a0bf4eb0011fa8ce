/*
 * Stores a new estimate prefix, then reloads it from storage into noteState in a separate IO
 * coroutine.
 */
package jalvovan

import androidx.lifecycle.viewModelScope
import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveEstimatePrefixAction(
    private val viewModel: JalvoVanVm,
    private val value: String,
) {
    suspend operator fun invoke() {
        viewModel.datastore.saveString(
            value = value,
            keyName = "saved_estimate_prefix"
        )
        /// load the prefix from storage
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Launched in viewModelScope, not awaited, so invoke returns before noteState changes;
            // the reload starts only after saveString has returned.
            LoadEstimatePrefixAction(
                viewModel = viewModel
            )()
        }
    }
}
