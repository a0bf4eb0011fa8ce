package app.ui.actions

import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.invoice.models.ProductItem
import app.widgets.FormValueHelpers
import app.work.ActionRunnable
import com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm

/**
 * Four small bodies (ScreenContent.java drew them in decompiled form); kind selects one, and every
 * kind other than 0 to 2 shows the last.
 */
@Composable
fun ScreenContent(kind: Int) {
    when (kind) {
        0 -> Icon(painterResource(2131165372), null, Modifier.size(30.dp), LocalContentColor.current)
        // Unlike kind 0, this one is tinted with a resolved colour.
        1 -> Icon(painterResource(2131165399), null, Modifier.size(24.dp), colorResource(2131034142))
        2 -> FormValueHelpers.formText(text = stringResource(2131755193))
        // Every kind other than 0 to 2 ends up here; FOURTH relies on it.
        else -> FormValueHelpers.formText(text = stringResource(2131755159))
    }
}

/**
 * The menu of the product form's top bar (kind 2, the only kind its caller uses): Edit turns on the
 * view model's edit mode (ActionRunnable case 14); Delete deletes the shown product, shows deletedMessageFormat with its
 * name and calls onDeleted. Either closes the menu (menuState).
 */
@Composable
fun ScreenContentRenderer(
    kind: Int,
    onDeleted: () -> Unit,
    analytics: (String) -> Unit,
    onMessage: (String) -> Unit,
    productState: MutableState<ProductItem?>,
    menuState: MutableState<Boolean>,
    viewModel: CreateProductVm,
    deletedMessageFormat: String,
) {
    DropdownMenuItem(
        text = { ScreenContent(2) },
        onClick = { ActionRunnable(analytics, viewModel, menuState, 14)() },
    )
    DropdownMenuItem(
        text = { ScreenContent(3) },
        onClick = {
            analytics("create_product_delete_btn_clicked")
            menuState.value = false
            productState.value?.let { product ->
                viewModel.deleteProduct(product)
                onMessage(String.format(deletedMessageFormat, product.productName))
                onDeleted()
            }
        },
    )
}
