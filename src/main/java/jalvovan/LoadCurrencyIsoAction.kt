/*
 * Reads the stored currency code into prefixState, then redraws the preview on the main thread so
 * it shows that code.
 */
package jalvovan

import androidx.lifecycle.viewModelScope
import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LoadCurrencyIsoAction(
    private val viewModel: JalvoVanVm,
) {

    suspend operator fun invoke() {
        // first() takes one current value and stops collecting, so a later save reaches
        // prefixState only when this action runs again.
        viewModel.prefixState.value =
            viewModel.datastore.readString("USD", "saved_currency_iso").first()
        /// set it to the preview
        /// dispatch to the main thread
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            UpdatePreviewLambda(
                viewModel, null
            ).invoke(this, null)
        }
    }
}
