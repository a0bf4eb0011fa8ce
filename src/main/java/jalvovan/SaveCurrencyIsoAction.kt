package jalvovan

import androidx.lifecycle.viewModelScope
import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveCurrencyIsoAction(
    private val viewModel: JalvoVanVm,
    private val value: String,
) {
    suspend operator fun invoke() {
        // Key must match the one LoadCurrencyIsoAction reads; the save completes before the reload
        // starts.
        viewModel.datastore.saveString(
            value = value,
            keyName = "saved_currency_iso"
        )
        /// load the currency from storage
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Not awaited, so invoke returns before prefixState changes.
            LoadCurrencyIsoAction(
                viewModel = viewModel
            )()
        }
    }
}
