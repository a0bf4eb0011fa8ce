/*
 * Draws the top bar's action buttons for the product screen, in one of two layouts chosen by
 * showFormActionsState. In form mode it shows an info button, only when a line item is present,
 * and a done button whose click runs CreateProductClickHandler with the very state holders and
 * callbacks this class received. Otherwise it shows a button that runs VisibilityToggleAction on
 * sheetOpenState, plus a DropdownMenu whose open state follows sheetOpenState and whose content
 * comes from ScreenContentRenderer. Each click object is cached with remember, so recompositions
 * reuse it until one of its keys changes.
 */
package app.ui

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import app.invoice.estimate.VisibilityToggleAction
import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.ProductItem
import app.ui.actions.ScreenContentRenderer
import app.widgets.FormValueHelpers
import app.ui.navigation.ResetAction
import app.ui.topbar.TopBarActionsSlot
import androidx.compose.foundation.layout.RowScope as TopBarScope
import app.work.ProductDetailsSlot
import com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm

/**
 * Holds every value the done handler and the menu content need, and implements TopBarActionsSlot
 * so the top bar can call it with its row scope.
 */
class TopBarActionsContent(
    private val keyboardController: SoftwareKeyboardController?,
    private val analytics: (String) -> Unit,
    private val nameErrorState: MutableState<Boolean>,
    private val nameState: MutableState<String>,
    private val priceErrorState: MutableState<Boolean>,
    private val priceState: MutableState<String>,
    private val quantityState: MutableState<String>,
    private val quantityErrorState: MutableState<Boolean>,
    private val detailsState: MutableState<Boolean>,
    private val productDetailsState: MutableState<InvoiceEstimateProductItem?>,
    private val unitState: MutableState<String>,
    private val discountTypeState: MutableIntState,
    private val discountState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val taxState: MutableState<Boolean>,
    private val taxAmountState: MutableState<String>,
    private val onDetailsReady: (InvoiceEstimateProductItem) -> Unit,
    private val onMessage: (String) -> Unit,
    private val successMessage: String,
    private val errorMessage: String,
    private val shouldNotifyState: MutableState<Boolean>,
    private val viewModel: CreateProductVm,
    private val onProductDetailsReady: (InvoiceEstimateProductItem) -> Unit,
    private val addedMessage: String,
    private val productInputState: MutableState<ProductItem?>,
    private val onReset: () -> Unit,
    private val savedMessageFormat: String,
    private val onCreated: () -> Unit,
    private val createdMessageFormat: String,
    private val showFormActionsState: MutableState<Boolean>,
    private val onItemAction: (InvoiceEstimateProductItem) -> Unit,
    private val itemActionMessage: String,
    private val subtotalState: State<Number>,
    private val sheetOpenState: MutableState<Boolean>,
    private val sheetTitle: String,
    private val onSheetDismiss: () -> Unit
) : TopBarActionsSlot {
    // Called during composition; the branch taken follows the current value of
    // showFormActionsState.
    @Composable
    override operator fun invoke(scope: TopBarScope) {
        // Chooses between the form actions (info and done) and the menu actions (toggle and
        // dropdown).
        if (FormValueHelpers.isEnabled(showFormActionsState)) {
            // Reading the value during composition subscribes this function, so the info button
            // appears or disappears when the item is set or cleared.
            val productDetails = productDetailsState.value
            if (productDetails != null) {
                // Rebuilt only when one of these four keys changes, for example when a different
                // item object is placed in productDetailsState.
                val infoAction: () -> Unit = remember(
                    onItemAction,
                    productDetails,
                    onMessage,
                    itemActionMessage
                ) {
                    // The number argument is passed through unchanged.
                    ProductDetailsSlot(
                        onItemAction,
                        productDetails,
                        onMessage,
                        itemActionMessage,
                        6
                    )
                }
                IconButton(
                    onClick = infoAction,
                    content = ComposableLambdas.lambdaSmallIcon
                )
            }

            // The keys are the state holders and callbacks, not their current values. Because the
            // handler reads each value when clicked, typing in the form does not rebuild it;
            // passing new callback instances does.
            val doneProvider: () -> Unit = remember(
                keyboardController,
                analytics,
                nameErrorState,
                nameState,
                priceErrorState,
                priceState,
                quantityState,
                quantityErrorState,
                detailsState,
                productDetailsState,
                unitState,
                discountTypeState,
                discountState,
                descriptionState,
                taxState,
                taxAmountState,
                onDetailsReady,
                onMessage,
                successMessage,
                errorMessage,
                shouldNotifyState,
                viewModel,
                scope,
                onProductDetailsReady,
                addedMessage,
                productInputState,
                onReset,
                savedMessageFormat,
                onCreated,
                createdMessageFormat,
                subtotalState
            ) {
                // The argument order differs from this class's own field order, so each name has
                // to line up with the handler's parameter list.
                CreateProductClickHandler(
                    keyboardController,
                    analytics,
                    scope,
                    nameState,
                    nameErrorState,
                    priceState,
                    quantityState,
                    priceErrorState,
                    quantityErrorState,
                    detailsState,
                    productDetailsState,
                    onDetailsReady,
                    onMessage,
                    successMessage,
                    errorMessage,
                    viewModel,
                    unitState,
                    discountTypeState,
                    discountState,
                    descriptionState,
                    taxState,
                    taxAmountState,
                    subtotalState,
                    shouldNotifyState,
                    onProductDetailsReady,
                    addedMessage,
                    productInputState,
                    onReset,
                    savedMessageFormat,
                    onCreated,
                    createdMessageFormat
                )
            }
            // The same cached handler serves every click until a key changes.
            IconButton(
                onClick = doneProvider,
                content = ComposableLambdas.lambdaMediumIcon
            )
        } else {
            // Keyed only on analytics, so the sheetOpenState captured the first time is kept until
            // analytics changes.
            val action: () -> Unit = remember(analytics) {
                VisibilityToggleAction(analytics, sheetOpenState, 9)
            }
            IconButton(
                onClick = action,
                content = ComposableLambdas.lambdaLargeIcon
            )

            // The menu's container colour is loaded from an app resource.
            val sheetColor = colorResource(2131034158)
            // Delegated read, so the menu recomposes whenever sheetOpenState flips.
            val isVisible by sheetOpenState
            // Remembered with no keys, so one ResetAction is created for this composition position
            // and reused afterwards.
            val onDismiss: () -> Unit = remember {
                ResetAction(sheetOpenState, 20)
            }
            // Opening is driven by the toggle button and closing by onDismiss, and both act on the
            // same sheetOpenState.
            DropdownMenu(
                expanded = isVisible,
                onDismissRequest = onDismiss,
                modifier = Modifier,
                containerColor = sheetColor
            ) {
                // The menu content gets the same productInputState, sheetOpenState and view model
                // as the rest of the screen, so anything it changes in them is what the done
                // handler and the menu state read next.
                ScreenContentRenderer(
                    2,
                    onSheetDismiss,
                    analytics,
                    onMessage,
                    productInputState,
                    sheetOpenState,
                    viewModel,
                    sheetTitle
                )
            }
        }
    }
}
