/*
 * Reads the saved invoice prefix once into numberState; SaveInvoicePrefixAction runs it after each
 * save to refresh that state.
 */
package jalvovan

import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm
import kotlinx.coroutines.flow.first

class LoadInvoicePrefixAction(
    private val viewModel: JalvoVanVm,
) {

    suspend operator fun invoke() {
        viewModel.numberState.value =
            viewModel.datastore.readString("INV", "saved_invoice_prefix").first()
    }
}
