/*
 * Suspends for the first saved currency value the datastore emits and stores it in the view
 * model's nameState.
 */
package app.ui

import com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm
import kotlinx.coroutines.flow.first

class SavedCurrencyLoader(
    private val viewModel: CreateProductVm,
) {

    suspend fun run() {
        viewModel.nameState.value = viewModel.datastoreManager.readString("USD", "saved_currency_iso").first()
    }
}
