package jalvovan

import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm
import kotlinx.coroutines.flow.first

class LoadDateFormatAction(
    private val viewModel: JalvoVanVm,
) {

    suspend operator fun invoke() {
        // One-shot read; "dd-MMM-yyyy" is used until a format is saved.
        viewModel.suffixState.value =
            viewModel.datastore.readString("dd-MMM-yyyy", "saved_date_format").first()
    }
}
