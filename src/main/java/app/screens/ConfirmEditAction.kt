/*
 * Runs the confirm step of a dialog as a no-argument callback, and kind decides how the untyped
 * item and state are read. A kind paired with the wrong types throws ClassCastException when
 * invoked.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.invoice.estimate.EditDeleteInvoiceProduct
import app.invoice.models.ClientItem
import app.invoice.models.InvoiceEstimateProductItem

class ConfirmEditAction(
    private val onConfirm: (Any?) -> Unit,
    private val item: Any?,
    private val state: Any?,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            // Clients: state is the dialog's visibility flag, so the dialog is closed before
            // onConfirm receives the client.
            0, 1 -> {
                @Suppress("UNCHECKED_CAST")
                val showDialogState = state as MutableState<Boolean>
                showDialogState.value = false
                onConfirm.invoke(item as ClientItem)
            }

            else -> {
                // For any other kind, state is the currency ISO code, which goes to onConfirm
                // inside an EditDeleteInvoiceProduct event together with the product.
                val currencyIso = state as String
                val event = EditDeleteInvoiceProduct().apply {
                    this.productItem = item as InvoiceEstimateProductItem
                    this.currencyIso = currencyIso
                }
                onConfirm.invoke(event)
            }
        }
    }
}
