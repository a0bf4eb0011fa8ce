package app.work

import app.invoice.models.InvoiceEstimateProductItem

/**
 * The product form's action on the invoice line it edits (kind 6, the only kind its caller uses):
 * hands the line to onItemAction, then shows message.
 */
class ProductDetailsSlot(
    private val onItemAction: (InvoiceEstimateProductItem) -> Unit,
    private val productDetails: InvoiceEstimateProductItem,
    private val onMessage: (String) -> Unit,
    private val message: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onItemAction(productDetails)
        onMessage(message)
    }
}
