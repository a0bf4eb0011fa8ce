/*
 * Draws one row of a lazy list, choosing one of five layouts by kind and reading items[index]. The
 * untyped items, selection and context are cast to whatever each kind needs, so a caller must pass
 * matching types or the cast fails during composition. Kinds 0 to 3 hand the row to AppHelpers or
 * UiHelpers with a remembered click callback. Any other kind builds a product card in place and
 * works out the discount and tax shown under the name and quantity line. Each callback is wrapped
 * in remember, so the same object is reused across recompositions until its keys change.
 */
package app.invoice.estimate

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.Template
import app.form.FormCallback
import app.autofill.AppHelpers
import app.screens.ConfirmEditAction
import app.screens.LanguageItem
import app.form.StateSetter
import app.ui.products.Formats as UiHelpers
import app.widgets.FormValueHelpers as AppUi
import app.ui.products.Formats as AmountFormatter

/**
 * kind picks the branch in invoke: values 0 to 3 each have their own branch, and every other value
 * falls to the product card. selection and context change meaning with kind; for example, context
 * is a view model for kind 0 but a currency string for kinds 1 and 2.
 */
internal class EstimateItemsContent(
    private val kind: Int,
    private val items: List<*>,
    private val selection: Any,
    private val context: Any
) {
    /** The order FormEventHandler's list kinds pass them in. */
    constructor(items: List<*>, context: Any, selection: Any, kind: Int) : this(kind, items, selection, context)

    /**
     * index must lie within items, or the list lookup throws before anything is drawn.
     */
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        if (kind == 0) {
            val template = items[index] as Template
            val vm = context as CreateInvoiceEstimateVm
            @Suppress("UNCHECKED_CAST")
            val selected = (selection as MutableState<Template?>).value == template
            // Keyed on vm and template, so a slot that shows another template gets a new callback,
            // while an unchanged row keeps its old one.
            val onClick = remember(vm, template) { FormCallback(4, vm, template) }
            AppHelpers.showTemplateOption(template, selected, onClick)
        } else if (kind == 1) {
            val item = items[index] as InvoiceEstimateProductItem
            val currency = context as String
            @Suppress("UNCHECKED_CAST")
            val openEdit = selection as (Any?) -> Unit
            // The three keys cover every value the action captures apart from the constant, so a
            // change to the item or the currency rebuilds it.
            val onClick = remember(openEdit, item, currency) {
                ConfirmEditAction(openEdit, item, currency, 2)
            }
            AppHelpers.showProductItem(item, currency, onClick)
        } else if (kind == 2) {
            val item = items[index] as LanguageItem
            val currency = context as String
            val onClick = remember(selection) { StateSetter(selection, 1) }
            UiHelpers.LanguageItem(item, currency, onClick)
            // Every language row is followed by a 10 dp gap, including the last one.
            Spacer(Modifier.height(10.dp))
        } else if (kind == 3) {
            val template = items[index] as Template
            // Here selection holds the whole template list, and the row is last when index equals
            // its lastIndex, so in a list of 4 only index 3 gets true.
            val isLast = index == (selection as MutableState<List<*>>).value.lastIndex
            @Suppress("UNCHECKED_CAST")
            val state = context as MutableState<Template?>
            val selected = state.value == template
            val onClick = remember(template) { FormCallback(8, template, state) }
            AppHelpers.TemplateItem(template, isLast, selected, onClick)
        } else {
            // Any kind outside 0 to 3 lands here, and it expects a product item in items and the
            // edit callback in context.
            val item = items[index] as InvoiceEstimateProductItem
            val quantity = item.quantity
            val price = item.productPrice
            // Quantity times unit price, before any discount or tax.
            val subtotal = quantity * price
            val discount = item.discount
            // discountType 1 treats discount as a percent of the subtotal, and any other type
            // treats it as a flat amount. For example, 3 × 20 gives 60, and 10 % of that is 6.
            // With tax 5, the tax is 5 × (60 - 6) / 100 = 2.7.
            val discountAmount =
                if (item.discountType == 1) {
                    subtotal * discount / 100f
                } else {
                    discount
                }
            // With a discount the tax is taken from the discounted subtotal, otherwise from the subtotal
            val taxAmount =
                (if (discountAmount > 0f) item.tax * (subtotal - discountAmount) else subtotal * item.tax) / 100
            @Suppress("UNCHECKED_CAST")
            val currencyState = selection as MutableState<String>
            @Suppress("UNCHECKED_CAST")
            val openEdit = context as (InvoiceEstimateProductItem) -> Unit
            val onClick = remember(openEdit, item) { FormCallback(10, openEdit, item) }
            // clip comes before background and clickable, so both the fill and the press feedback
            // keep the 10 dp rounded corners.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppUi.colorRes(2131034158))
                    .defaultMinSize(minHeight = 60.dp)
                    .clickable(onClick = onClick)
            ) {
                Spacer(Modifier.height(10.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the name all the width the quantity text leaves over, and
                    // basicMarquee scrolls either text when it overflows.
                    AppUi.TitleText(
                        modifier = Modifier
                            .weight(1f)
                            .basicMarquee(),
                        text = item.productName
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    AppUi.BodyText(
                        modifier = Modifier.basicMarquee(),
                        text = "$quantity × ${
                            AmountFormatter.formatCurrency(currencyState.value, price)
                        }"
                    )
                }
                Spacer(Modifier.height(10.dp))
                // The row depends on item.discount, not on discountAmount. Type 1 labels it with
                // the percent through a format string, and any other type uses a fixed string.
                if (item.discount > 0f) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        AppUi.BodyText(
                            text = if (item.discountType == 1) {
                                AppHelpers.formatTemplate(2131755164, item.discount)
                            } else {
                                AppHelpers.getStringRes(2131755161)
                            },
                            color = AppUi.colorRes(2131034145)
                        )
                        // Shows the amount taken off, such as the 6 in the 10 % example above,
                        // formatted with the current currency.
                        AppUi.BodyText(
                            text = "- ${
                                AmountFormatter.formatCurrency(currencyState.value, discountAmount)
                            }",
                            color = AppUi.colorRes(2131034145)
                        )
                    }
                    Spacer(Modifier.height(10.dp))
                }
                // Shown only for a taxable item with a positive rate; taxAmount is worked out
                // above for every item but is read only here.
                if (item.taxAble && item.tax > 0f) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        AppUi.BodyText(
                            text = AppHelpers.formatTemplate(2131755485, item.tax),
                            color = AppUi.colorRes(2131034145)
                        )
                        AppUi.BodyText(
                            text = "+ ${
                                AmountFormatter.formatCurrency(currencyState.value, taxAmount)
                            }",
                            color = AppUi.colorRes(2131034145)
                        )
                    }
                    Spacer(Modifier.height(10.dp))
                }
                // The total comes from item.totalAmount as stored, not from the subtotal, discount
                // and tax worked out above, and Arrangement.End right-aligns it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppUi.TitleText(
                        modifier = Modifier.basicMarquee(),
                        text = AmountFormatter.formatCurrency(currencyState.value, item.totalAmount)
                    )
                }
                // Bottom padding that matches the 10 dp gap above the name row.
                Spacer(Modifier.height(10.dp))
            }
        }
    }
}
