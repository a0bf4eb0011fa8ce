package app.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.form.DrawerIconVisible
import app.form.BottomBarVisible
import app.form.TopBarActions
import app.form.TopBarTitle
import app.form.TopBarVisible
import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.ProductItem
import app.model.CurrencyInfo
import app.ui.CurrencyDropdownContent
import app.ui.ErrorMessageAction
import app.ui.LoadProductFormJob
import app.ui.TopBarActionsContent
import app.ui.products.formatCurrency
import app.ui.products.normalizeNumberString
import app.ui.topbar.TopBarActionsSlot
import app.widgets.AppTextField
import app.widgets.FormValueHelpers
import com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm

// Units the unit field suggests as the user types (at most 5 characters each, as the field takes).
private val unitSuggestions = listOf("pcs", "hrs", "days", "kg", "m")

/**
 * The create/edit product screen, the body FormValueHelpers.showForm drew (its restart
 * lambda CreateProductContent.java passes the same nine arguments in this order). What the route
 * put in [vm] decides the mode: vm.product (edit or view that catalogue product, else create one),
 * vm.isLoading (the form serves an invoice line: quantity, discount, tax and total show, and saving
 * hands the line back instead of saving a product), vm.invoiceEstimateProduct (the line edited),
 * vm.createOrEdit (false opens an existing product read-only, with an Edit/Delete menu).
 *
 * The parameter names are those of the caller (ComposableRouteContent kind 3); what each carries:
 * - onBack: analytics event names (dispatchFirebaseEvent).
 * - onPickImageBackground: a catalogue product was updated; leave the form.
 * - onSaveInvoiceItem: a catalogue product was created; leave the form.
 * - onDeleteInvoiceEstimateProduct: the product was deleted from the menu; leave the form.
 * - onAction: the edited invoice line, updated.
 * - onEvent: a new invoice line.
 * - onInvoiceAction: the info button of an edited line (hands the line back, e.g. to remove it).
 * - showSnackbar: a message to show.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateProductForm(
    vm: CreateProductVm,
    onBack: (String) -> Unit,
    onPickImageBackground: () -> Unit,
    onSaveInvoiceItem: () -> Unit,
    onDeleteInvoiceEstimateProduct: () -> Unit,
    onAction: (InvoiceEstimateProductItem) -> Unit,
    onEvent: (InvoiceEstimateProductItem) -> Unit,
    onInvoiceAction: (InvoiceEstimateProductItem) -> Unit,
    showSnackbar: (String) -> Unit,
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val savedCurrency by vm.nameState.collectAsState()
    val lineCurrency by vm.invoiceEstimateCurrencyIso.collectAsState()
    val isEditMode by vm.isEditMode.collectAsState()

    // What the route put in the view model, read once. Only the editor's routes (a new line, a line
    // to edit) carry the invoice's currency, so they open the form for a line too.
    val detailsState = remember { mutableStateOf(vm.isLoading.value || vm.invoiceEstimateCurrencyIso.value.isNotEmpty()) }
    val productInputState = remember { mutableStateOf<ProductItem?>(vm.product.value) }
    val productDetailsState = remember { mutableStateOf<InvoiceEstimateProductItem?>(vm.invoiceEstimateProduct.value) }
    val showFormActionsState = remember {
        mutableStateOf(vm.product.value == null || vm.createOrEdit.value || vm.isLoading.value)
    }

    val nameState = remember { mutableStateOf("") }
    val nameErrorState = remember { mutableStateOf(false) }
    val priceState = remember { mutableStateOf("") }
    val priceErrorState = remember { mutableStateOf(false) }
    val quantityState = remember { mutableStateOf("1") }
    val quantityErrorState = remember { mutableStateOf(false) }
    val unitState = remember { mutableStateOf("") }
    val unitMenuState = remember { mutableStateOf(false) }
    val discountTypeState = remember { mutableIntStateOf(1) }
    val discountTitleState = remember { mutableStateOf<String?>(null) }
    val discountMenuState = remember { mutableStateOf(false) }
    val discountState = remember { mutableStateOf("") }
    val descriptionState = remember { mutableStateOf("") }
    val taxState = remember { mutableStateOf(false) }
    val taxAmountState = remember { mutableStateOf("") }
    val shouldNotifyState = remember { mutableStateOf(false) }
    val sheetOpenState = remember { mutableStateOf(false) }
    // The line's total as ScreenActionLambda kind 2 computes it: quantity times price (blank or
    // unparsable ones count 1.0), less the discount (1 = percent, 2 = flat), plus tax on the rest.
    val subtotalState = remember {
        derivedStateOf<Number> {
            val quantity = quantityState.value.toDoubleOrNull() ?: 1.0
            val price = priceState.value.toDoubleOrNull() ?: 1.0
            val discount = discountState.value.toDoubleOrNull() ?: 0.0
            val taxRate = taxAmountState.value.toFloatOrNull() ?: 0.0f
            var subtotal = quantity * price
            subtotal = when (discountTypeState.intValue) {
                1 -> subtotal - discount * subtotal / 100
                2 -> subtotal - discount
                else -> subtotal
            }
            if (taxState.value) subtotal + taxRate * subtotal / 100 else subtotal
        }
    }

    // Logged once when the screen is shown; then the fields are filled from the product and line.
    LaunchedEffect(Unit) {
        onBack("create_product_screen_visible")
        LoadProductFormJob(
            context, discountTypeState, discountTitleState, productInputState, nameState, priceState,
            unitState, descriptionState, productDetailsState, quantityState, discountState, taxState,
            taxAmountState,
        ).execute()
    }
    // The menu's Edit turns the read-only view into the form.
    LaunchedEffect(isEditMode) {
        if (isEditMode) showFormActionsState.value = true
    }

    val successMessage = "Item updated"
    val errorMessage = "The total cannot be negative"
    val addedMessage = "Item added"
    val savedMessageFormat = "%s updated"
    val createdMessageFormat = "%s created"
    val itemActionMessage = "Item removed"
    val deletedMessageFormat = stringResource(2131755425)
    val actions: TopBarActionsSlot = remember(
        vm, onBack, onPickImageBackground, onSaveInvoiceItem, onDeleteInvoiceEstimateProduct,
        onAction, onEvent, onInvoiceAction, showSnackbar, deletedMessageFormat,
    ) {
        TopBarActionsContent(
            keyboardController, onBack, nameErrorState, nameState, priceErrorState, priceState,
            quantityState, quantityErrorState, detailsState, productDetailsState, unitState,
            discountTypeState, discountState, descriptionState, taxState, taxAmountState, onAction,
            showSnackbar, successMessage, errorMessage, shouldNotifyState, vm, onEvent, addedMessage,
            productInputState, onPickImageBackground, savedMessageFormat, onSaveInvoiceItem,
            createdMessageFormat, showFormActionsState, onInvoiceAction, itemActionMessage, subtotalState,
            sheetOpenState, deletedMessageFormat, onDeleteInvoiceEstimateProduct,
        )
    }
    val topBarActions: @Composable RowScope.() -> Unit = remember(actions) { { actions(this) } }
    TopBarVisible(true)
    DrawerIconVisible(false)
    BottomBarVisible(false)
    TopBarTitle(
        productInputState.value?.productName ?: productDetailsState.value?.productName
            ?: stringResource(2131755150)
    )
    TopBarActions(topBarActions)

    val editable = showFormActionsState.value
    val isLine = detailsState.value
    val currencyIso = if (isLine && lineCurrency.isNotEmpty()) lineCurrency else savedCurrency
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AppTextField(
            value = nameState.value,
            onValueChange = {
                nameState.value = it
                nameErrorState.value = false
            },
            modifier = Modifier.fillMaxWidth(),
            label = "Product name",
            isError = nameErrorState.value,
            errorText = "Please enter a name",
            enabled = editable,
        )
        AppTextField(
            value = priceState.value,
            onValueChange = {
                priceState.value = normalizeNumberString(it)
                priceErrorState.value = false
            },
            modifier = Modifier.fillMaxWidth(),
            label = "Price",
            prefix = CurrencyInfo.fromIso(currencyIso)?.symbol,
            isError = priceErrorState.value,
            errorText = "Please enter a price above zero",
            enabled = editable,
        )
        if (isLine) {
            AppTextField(
                value = quantityState.value,
                onValueChange = {
                    quantityState.value = normalizeNumberString(it)
                    quantityErrorState.value = false
                },
                modifier = Modifier.fillMaxWidth(),
                label = "Quantity",
                isError = quantityErrorState.value,
                errorText = "Please enter a quantity above zero",
                enabled = editable,
            )
        }
        // The unit field suggests units that start with what was typed.
        val unitOptions = unitSuggestions.filter {
            it.startsWith(unitState.value, ignoreCase = true) && it != unitState.value
        }
        ExposedDropdownMenuBox(
            expanded = unitMenuState.value,
            onExpandedChange = { unitMenuState.value = it && unitOptions.isNotEmpty() },
        ) {
            CurrencyDropdownContent(
                unitState.value,
                { unitState.value = it },
                unitOptions,
                editable,
                unitMenuState,
            )
        }
        AppTextField(
            value = descriptionState.value,
            onValueChange = { descriptionState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(2131755484),
            maxLines = 3,
            enabled = editable,
        )
        if (isLine) {
            // Discount: its type (percentage or flat amount) and its value.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box {
                    val pickPercentage = remember {
                        ErrorMessageAction(context, discountTypeState, discountTitleState, discountMenuState, 0)
                    }
                    val pickFlat = remember {
                        ErrorMessageAction(context, discountTypeState, discountTitleState, discountMenuState, 1)
                    }
                    OutlinedButton(onClick = { discountMenuState.value = true }, enabled = editable) {
                        Text(discountTitleState.value ?: stringResource(2131755161))
                    }
                    DropdownMenu(
                        expanded = discountMenuState.value,
                        onDismissRequest = { discountMenuState.value = false },
                    ) {
                        DropdownMenuItem(
                            text = { Text(stringResource(2131755413)) },
                            onClick = { pickPercentage.invoke() },
                        )
                        DropdownMenuItem(
                            text = { Text(stringResource(2131755212)) },
                            onClick = { pickFlat.invoke() },
                        )
                    }
                }
                AppTextField(
                    value = discountState.value,
                    onValueChange = { discountState.value = normalizeNumberString(it) },
                    modifier = Modifier.weight(1f).padding(start = 8.dp),
                    label = stringResource(2131755161),
                    suffix = if (discountTypeState.intValue == 1) "%" else null,
                    enabled = editable,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = taxState.value, onCheckedChange = { taxState.value = it }, enabled = editable)
                FormValueHelpers.text(text = stringResource(2131755481))
            }
            if (taxState.value) {
                AppTextField(
                    value = taxAmountState.value,
                    onValueChange = { taxAmountState.value = normalizeNumberString(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(2131755481),
                    suffix = "%",
                    enabled = editable,
                )
            }
            // Also saves the line as a catalogue product.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = shouldNotifyState.value, onCheckedChange = { shouldNotifyState.value = it })
                FormValueHelpers.text(text = "Save to products")
            }
            FormValueHelpers.text(
                text = "Total: " + formatCurrency(currencyIso.ifEmpty { "USD" }, subtotalState.value),
                bold = true,
            )
        }
    }
}
