package jalvovan

import androidx.lifecycle.viewModelScope
import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveDateFormatAction(
    private val viewModel: JalvoVanVm,
    private val value: String,
) : suspend (CoroutineScope) -> Unit {

    /** The shape DoneClickHandler (Java) builds to launch this save as a coroutine block. */
    constructor(viewModel: JalvoVanVm, value: String, completion: Continuation<*>?) : this(viewModel, value)

    /** Runs the save when launched as a coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        // Key must match the one LoadDateFormatAction reads; the save completes before either
        // coroutine starts.
        viewModel.datastore.saveString(
            value = value,
            keyName = "saved_date_format"
        )
        // Runs independently of the preview update below, which does not wait for it.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            LoadDateFormatAction(
                viewModel = viewModel
            )()
        }
        /// update the preview screen
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            UpdatePreviewLambda(
                viewModel, null
            ).invoke(this, null)
        }
    }
}
