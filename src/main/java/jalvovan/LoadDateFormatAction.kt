package jalvovan

import androidx.lifecycle.viewModelScope
import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LoadDateFormatAction(
    private val viewModel: JalvoVanVm,
) {

    suspend operator fun invoke() {
        // One-shot read; "dd-MMM-yyyy" is used until a format is saved.
        viewModel.suffixState.value =
            viewModel.datastore.readString("dd-MMM-yyyy", "saved_date_format").first()
        // The preview's date follows the loaded format, as its amount follows the currency load:
        // whichever of the two loads ends last draws the preview with both values. Before the
        // currency has loaded there is no amount to format (an empty code would throw).
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            if (viewModel.prefixState.value.isNotEmpty()) UpdatePreviewLambda(viewModel, null).invoke(this, null)
        }
    }
}
