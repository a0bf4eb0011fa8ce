/*
 * Lays out a discount card with a title, an amount field prefixed by the currency symbol, and a
 * row of remove and update buttons. The field's text is kept in valueState, and enabledState
 * controls its error display. Edits go through a FieldChangeHandler that holds both states. Update
 * passes percentage, onAmountChange and both states to a ThresholdValidator.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.buttons.PrimaryButton
import app.buttons.SecondaryButton
import app.model.CurrencyInfo
import androidx.compose.ui.res.stringResource as stringRes
import app.widgets.AppTextField
import app.ui.components.TitleText
import app.widgets.FormValueHelpers.colorRes
import com.lorririo.invoicemaker.R
import app.form.ThresholdValidator as UpdateAmountAction

/**
 * The caller owns valueState and enabledState and must keep passing the same objects, because the
 * handlers remembered below keep the first instances they were given.
 */
@Composable
fun ColumnScope.DiscountCardContent(
    currencyCode: String,
    valueState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    onClick: () -> Unit,
    percentage: Double,
    onAmountChange: (Double) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitleText(text = stringRes(2131755052))
        Spacer(modifier = Modifier.height(10.dp))

        val value = valueState.value
        // Despite its name, this value feeds isError: when it is true, the enter-amount text is
        // shown under the field.
        val current_value = enabledState.value
        val string = stringRes(R.string.enter_amount)

        // If fromCode returns null or the currency has no symbol, the prefix is an empty string
        // and nothing fails.
        val string2 = CurrencyInfo.fromCode(currencyCode)?.symbol.orEmpty()
        val string3 = stringRes(R.string.amount_off)

        // remember has no keys here, so one handler is built at first composition and reused. The
        // casts let it take both states as MutableState<Any?>.
        val onValueChange = remember {
            FieldChangeHandler(valueState as MutableState<Any?>, enabledState as MutableState<Any?>, 3)
        }

        AppTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = string3,
            prefix = string2,
            maxLines = 3,
            isError = current_value,
            errorText = string,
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
                    UpdateAmountAction(
                        percentage,
                        onAmountChange,
                        valueState,
                        enabledState
                    )
                }
            )
        }
    }
}
