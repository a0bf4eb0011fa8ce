/*
 * Fills the product form's Compose states from the current product and then, if one is set, an
 * invoice line item. execute works in two ordered stages. First it sets the int state to 1 and the
 * title, and copies the product's name, price, unit and description. Then the line item, if
 * present, overwrites the shared fields and adds quantity, discount type, title, discount and tax
 * values.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.ProductItem
import enums.DiscountType
import java.util.Locale

class LoadProductFormJob(
    private val context: Context,
    private val loadingController: MutableIntState,
    private val titleState: MutableState<String?>,
    private val productSource: MutableState<ProductItem?>,
    private val nameState: MutableState<String>,
    private val priceState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val notesState: MutableState<String>,
    private val detailSource: MutableState<InvoiceEstimateProductItem?>,
    private val quantityState: MutableState<String>,
    private val totalState: MutableState<String>,
    private val activeState: MutableState<Boolean>,
    private val updatedState: MutableState<String>,
) {

    fun execute() {
        loadingController.intValue = 1
        // This default title uses the same string resource as the percentage branch below.
        titleState.value = context.getString(2131755413)

        productSource.value?.let {
            nameState.value = it.productName
            // Two decimals in the device locale, so 12.5 becomes "12.50", or "12,50" where a comma
            // is the decimal separator.
            priceState.value = String.format(Locale.getDefault(), "%.2f", it.productPrice)
            // Null values become empty strings, so the text fields never hold null.
            descriptionState.value = it.unitOfMeasure ?: ""
            notesState.value = it.description ?: ""
        }

        // The line item, when present, overrides the product values.
        detailSource.value?.let {
            nameState.value = it.productName
            priceState.value = String.format(Locale.getDefault(), "%.2f", it.productPrice)
            descriptionState.value = it.unitOfMeasure ?: ""
            quantityState.value = it.quantity.toString()
            // The raw discount type value replaces the 1 set at the start.
            loadingController.intValue = it.discountType
            // Finds the enum entry with a matching value. An unknown value gives an empty title
            // instead of throwing.
            titleState.value = when (DiscountType.entries.firstOrNull { type -> type.value == it.discountType }) {
                DiscountType.PERCENTAGE -> ContextCompat.getString(context, 2131755413)
                DiscountType.FLAT_AMOUNT -> ContextCompat.getString(context, 2131755212)
                DiscountType.NONE -> ContextCompat.getString(context, 2131755376)
                null -> ""
            }
            // Unlike the price, discount and tax are not fixed to two decimals.
            totalState.value = it.discount.toString()
            notesState.value = it.description ?: ""
            activeState.value = it.taxAble
            updatedState.value = it.tax.toString()
        }
    }
}
