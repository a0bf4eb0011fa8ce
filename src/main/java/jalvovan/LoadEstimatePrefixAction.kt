/*
 * Reads the saved estimate prefix once into noteState; SaveEstimatePrefixAction runs it after each
 * save to refresh that state.
 */
package jalvovan

import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm
import kotlinx.coroutines.flow.first

class LoadEstimatePrefixAction(
    private val viewModel: JalvoVanVm,
) {

    suspend operator fun invoke() {
        viewModel.noteState.value =
            viewModel.datastore.readString("EST", "saved_estimate_prefix")
                .first()
    }
}
