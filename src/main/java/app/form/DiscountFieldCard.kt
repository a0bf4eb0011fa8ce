/*
 * Draws the discount editor as a column-scoped composable lambda with a title, a discount-type
 * dropdown, an amount field and remove/update buttons. enabledState opens and closes the dropdown.
 * typeState is shared by the dropdown, the field's prefix and suffix, and the field's change
 * handler. amountState holds the typed text, and percentageState switches on the limit error.
 * Update builds a ThresholdValidator from percentage, onAmountChange and the three states.
 */
package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.buttons.PrimaryButton
import app.buttons.SecondaryButton
import app.model.CurrencyInfo
import app.model.DiscountType
import app.strings.stringRes
import app.widgets.AppTextField
import app.widgets.TitleText
import app.widgets.colorRes
import com.lorririo.invoicemaker.R
import kotlin.jvm.functions.Function3

/**
 * onAmountChange takes a number plus a String callback, unlike the single-argument callback in
 * DiscountCardContent, so callers of the two cards are not interchangeable.
 */
class DiscountFieldCard(
    val currencyCode: String,
    val enabledState: MutableState<Boolean>,
    val typeState: MutableState<DiscountType>,
    val amountState: MutableState<String>,
    val percentageState: MutableState<Boolean>,
    val onClick: () -> Unit,
    val percentage: Double,
    val onAmountChange: (Double, (String) -> Unit) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(containerScope: ColumnScope, composer: Composer, flags: Int) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleText(text = stringRes(R.string.amount))
            Spacer(modifier = Modifier.height(10.dp))

            // remember has no keys, so this handler keeps the enabledState it first received. It
            // serves as the box's onExpandedChange.
            val onValueChange = remember {
                ExpandedChangeHandler(
                    enabledState, 3
                )
            }
            // The box's expanded flag and the menu drawn by DropdownContent mode 1 read the same
            // enabledState, so opening and dismissing stay in step.
            ExposedDropdownMenuBox(
                expanded = enabledState.value,
                onExpandedChange = onValueChange,
                content = b0.i_2.d(
                    -483203106,
                    DropdownContent(typeState, enabledState, 1),
                    composer
                )
            )

            AppTextField(
                value = amountState.value,
                onValueChange = remember {
                    // Like the expand handler, this one is remembered once with typeState and
                    // amountState and is never rebuilt.
                    FieldChangeHandler(
                        typeState,
                        amountState, 4
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                label = stringRes(
                    R.string.amount
                ),
                prefix = if (typeState.value == DiscountType.FLAT_AMOUNT) {
                    CurrencyInfo.fromCode(currencyCode)?.symbol.orEmpty()
                } else "",
                suffix = if (typeState.value == DiscountType.PERCENTAGE) {
                    stringRes(
                        R.string.percentage_char
                    )
                } else "",
                maxLines = 3,
                isError = percentageState.value,
                errorText = stringRes(
                    R.string.limit
                ),
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(
                    16.dp
                ),
            ) {
                SecondaryButton(
                    modifier = Modifier.weight(0.4f),
                    text = stringRes(R.string.remove),
                    onClick = remember(onClick) { { onClick() } }
                )
                PrimaryButton(
                    modifier = Modifier.weight(0.4f),
                    text = stringRes(R.string.update),
                    color = colorRes(R.color.colorPrimary),
                    onClick = remember(percentage, onAmountChange) {
                        ThresholdValidator(
                            percentage, onAmountChange, amountState, typeState, percentageState
                        )
                    }
                )
            }
        }
    }
}
