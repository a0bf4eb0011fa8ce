package jalvovan

import androidx.lifecycle.viewModelScope
import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveCurrencyIsoAction(
    private val viewModel: JalvoVanVm,
    private val value: String,
) : suspend (CoroutineScope) -> Unit {

    /** The shape DoneClickHandler (Java) builds to launch this save as a coroutine block. */
    constructor(viewModel: JalvoVanVm, value: String, completion: Continuation<*>?) : this(viewModel, value)

    /** Runs the save when launched as a coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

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
