/*
 * Splits one input into two callbacks, with kind choosing how the input is cast. For items,
 * onPrimary gets a click-name string and onSelect gets the item. For navigation, the order is
 * reversed: the event goes first and the string follows.
 */
package app.screens

import app.invoice.estimate.NavigateToCreateProductScreen as NavigateToCreateProductEvent
import app.invoice.estimate.NavigateToProductScreen
import app.invoice.estimate.NavigateToViewInvoiceProducts
import app.invoice.estimate.CreateInvoiceEstimateEvent as NavigationEvent
import app.invoice.models.ClientItem
import app.invoice.models.ProductItem

class ItemActionHandler(
    private val onPrimary: (Any?) -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val item = input as ClientItem
                onPrimary.invoke("client_item_edit_btn_clicked")
                onSelect.invoke(item)
            }

            // Both create-product and product-screen events report the same add-product string.
            // Any event that is not one of the three handled here is forwarded with no string.
            1 -> {
                val event = input as NavigationEvent
                onPrimary.invoke(event)
                if (event is NavigateToCreateProductEvent) {
                    onSelect.invoke("create_inv_est_add_product_btn_clicked")
                } else if (event is NavigateToProductScreen) {
                    onSelect.invoke("create_inv_est_add_product_btn_clicked")
                } else if (event == NavigateToViewInvoiceProducts) {
                    onSelect.invoke("create_inv_est_view_all_btn_clicked")
                }
            }

            else -> {
                // Any kind other than 0 or 1 handles products the same way kind 0 handles clients.
                val item = input as ProductItem
                onPrimary.invoke("product_item_edit_btn_clicked")
                onSelect.invoke(item)
            }
        }
    }
}
