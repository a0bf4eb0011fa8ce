/*
 * Validates the product form when clicked, then writes the result to one of four places, chosen by
 * detailsState and by whether an item is already being edited. In line-item mode it either edits
 * the item in productDetailsState in place or builds a new InvoiceEstimateProductItem, hands it on
 * only when the subtotal is not negative, and may also submit a catalogue ProductItem. In
 * catalogue mode it either edits the product in productInputState and saves it on an IO coroutine,
 * or submits a new one. Every form value is read from the Compose state holders at click time, so
 * one instance stays valid while the user types.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.ProductItem
import app.ui.products.parseDoubleOrZero
import app.widgets.FormValueHelpers
import androidx.compose.foundation.layout.RowScope as TopBarScope
import com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit so an instance can be passed straight to a button's onClick.
 */
class CreateProductClickHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val analytics: (String) -> Unit,
    scope: TopBarScope,
    private val nameState: MutableState<String>,
    private val nameErrorState: MutableState<Boolean>,
    private val priceState: MutableState<String>,
    private val quantityState: MutableState<String>,
    private val priceErrorState: MutableState<Boolean>,
    private val quantityErrorState: MutableState<Boolean>,
    private val detailsState: MutableState<Boolean>,
    private val productDetailsState: MutableState<InvoiceEstimateProductItem?>,
    private val onDetailsReady: (InvoiceEstimateProductItem) -> Unit,
    private val onMessage: (String) -> Unit,
    private val successMessage: String,
    private val errorMessage: String,
    private val viewModel: CreateProductVm,
    private val unitState: MutableState<String>,
    private val discountTypeState: MutableIntState,
    private val discountState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val taxState: MutableState<Boolean>,
    private val taxAmountState: MutableState<String>,
    private val subtotalState: State<Number>,
    private val shouldNotifyState: MutableState<Boolean>,
    private val onProductDetailsReady: (InvoiceEstimateProductItem) -> Unit,
    private val addedMessage: String,
    private val productInputState: MutableState<ProductItem?>,
    private val onReset: () -> Unit,
    private val savedMessageFormat: String,
    private val onCreated: () -> Unit,
    private val createdMessageFormat: String
) : () -> Unit {
    // Hides the keyboard and logs the click before validating, so both happen even when validation
    // fails.
    override fun invoke() {
        keyboardController?.hide()
        analytics("create_product_check_btn_clicked")
        // Each error flag is reassigned on every click, so a field fixed since the last click
        // clears its error.
        nameErrorState.value = nameState.value.isBlank()
        // Price is an error when blank or when it parses to a Long equal to zero. For example, "0"
        // sets the flag, while "2" and "2.5" do not, because "2.5" gives null rather than 0.
        priceErrorState.value =
            if (priceState.value.isBlank()) true else priceState.value.toLongOrNull() == 0L
        quantityErrorState.value =
            if (quantityState.value.isBlank()) true else quantityState.value.toLongOrNull() == 0L

        // Nothing is saved or announced unless all three checks pass; on failure only the error
        // flags change.
        if (!nameErrorState.value && !priceErrorState.value && !quantityErrorState.value) {
            // True means the form edits an invoice or estimate line item; false means it edits a
            // catalogue product.
            if (detailsState.value) {
                // Invoice line item: update the edited one or add a new one
                val details = productDetailsState.value
                // The existing item is changed in place, so the object later passed to
                // onDetailsReady is the same instance the caller already holds.
                if (details != null) {
                    details.productName = nameState.value
                    details.productPrice = parseDoubleOrZero(priceState.value)
                    // ifEmpty turns "" into null, but a whitespace-only unit or description is
                    // kept as it is.
                    details.unitOfMeasure = unitState.value.ifEmpty { null }
                    details.quantity = parseDoubleOrZero(quantityState.value)
                    details.discountType = discountTypeState.intValue
                    details.discount = parseDoubleOrZero(discountState.value)
                    details.description = descriptionState.value.ifEmpty { null }
                    details.taxAble = FormValueHelpers.isChecked(taxState)
                    // A tax text that does not parse as a Float is stored as 0.0f.
                    details.tax = taxAmountState.value.toFloatOrNull() ?: 0.0f
                    details.totalAmount = FormValueHelpers.toDouble(subtotalState)
                    // The fields above are written before this check, so with a negative subtotal
                    // the edited item is still changed; only the callback and the success message
                    // are skipped.
                    if (subtotalState.value.toDouble() >= 0.0) {
                        onDetailsReady(details)
                        onMessage(successMessage)
                    } else {
                        onMessage(errorMessage)
                    }
                    // The optional catalogue submit happens whatever the subtotal check decided.
                    if (shouldNotifyState.value) {
                        viewModel.submit(
                            ProductItem(
                                0,
                                nameState.value,
                                parseDoubleOrZero(priceState.value),
                                unitState.value.ifEmpty { null },
                                descriptionState.value.ifEmpty { null }
                            )
                        )
                    }
                } else {
                    // Builds a new line item from the same form values used in the edit branch,
                    // including the computed subtotal.
                    val fresh = InvoiceEstimateProductItem(
                        nameState.value,
                        parseDoubleOrZero(priceState.value),
                        parseDoubleOrZero(quantityState.value),
                        discountTypeState.intValue,
                        parseDoubleOrZero(discountState.value),
                        unitState.value.ifEmpty { null },
                        descriptionState.value.ifEmpty { null },
                        FormValueHelpers.isChecked(taxState),
                        taxAmountState.value.toFloatOrNull() ?: 0.0f,
                        FormValueHelpers.toDouble(subtotalState)
                    )
                    // Here the catalogue submit comes before the subtotal check, but as in the
                    // edit branch it does not depend on it.
                    if (shouldNotifyState.value) {
                        viewModel.submit(
                            ProductItem(
                                0,
                                nameState.value,
                                parseDoubleOrZero(priceState.value),
                                unitState.value.ifEmpty { null },
                                descriptionState.value.ifEmpty { null }
                            )
                        )
                    }
                    // For example, a subtotal of 0.0 still counts as valid and is added, while
                    // -5.0 only produces errorMessage.
                    if (subtotalState.value.toDouble() >= 0.0) {
                        onProductDetailsReady(fresh)
                        onMessage(addedMessage)
                    } else {
                        onMessage(errorMessage)
                    }
                }
            } else {
                // Catalogue product: update the edited one or create a new one
                val product = productInputState.value
                // Catalogue edit: only the name, price, unit and description are copied; the
                // line-item fields play no part here.
                if (product != null) {
                    product.productName = nameState.value
                    product.productPrice = parseDoubleOrZero(priceState.value)
                    product.unitOfMeasure = unitState.value.ifEmpty { null }
                    product.description = descriptionState.value.ifEmpty { null }
                    // updateProduct runs asynchronously in the view model's scope, so the steps
                    // below do not wait for it to finish.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.updateProduct(product)
                    }
                    // The reset and the message run right after the launch, before the update has
                    // necessarily completed.
                    onReset()
                    // The saved name is put into the format string; with "%s saved" and "Pen" the
                    // message would be "Pen saved".
                    onMessage(String.format(savedMessageFormat, product.productName))
                } else {
                    // With no product under edit, a new ProductItem is submitted from the form
                    // values.
                    viewModel.submit(
                        ProductItem(
                            0,
                            nameState.value,
                            parseDoubleOrZero(priceState.value),
                            unitState.value.ifEmpty { null },
                            descriptionState.value.ifEmpty { null }
                        )
                    )
                    // onCreated runs before the message, and the message is formatted with the
                    // name read from the form.
                    onCreated()
                    onMessage(String.format(createdMessageFormat, nameState.value))
                }
            }
        }
    }
}
