/*
 * Builds a discount input sheet: a title, a text field passed maxLength 10, and a row of Cancel
 * and Continue buttons. The field does not hold its own text. Each edit goes to onConfirm, and the
 * caller must feed the new text back through inputText, or both the field and the blank check keep
 * the old value. Variant 0 labels the field as an amount with an amount example, and any other
 * value labels it as a percentage. Continue checks only for blank input.
 */
package app.invoice.estimate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import a.LabelledButton
import a.LabelledButtonTall
import app.autofill.AppHelpers
import app.widgets.FormValueHelpers as CommonUi
import com.lorririo.invoicemaker.R

@Composable
fun ColumnScope.EstimateSheetContent(
    variant: Int,
    inputText: String,
    onConfirm: (String) -> Unit,
    placeholder: String,
    onDismiss: () -> Unit,
    onAction: () -> Unit
) {
    // Saved across configuration changes; the field is flagged when Continue is pressed while
    // the input is blank.
    var isEnabled by rememberSaveable { mutableStateOf(false) }
    // Both texts depend on variant alone; for example, variant 1 shows the percentage label and
    // example, and nothing in this sheet parses or range-checks the number.
    val supportingText = if (variant == 0) AppHelpers.getStringRes(R.string.lbl_discount_amount_example) else AppHelpers.getStringRes(R.string.lbl_percentage_example)
    val label = if (variant == 0) AppHelpers.getStringRes(R.string.lbl_amount) else AppHelpers.getStringRes(R.string.lbl_percentage)

    Column(
        modifier = Modifier.wrapContentHeight().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CommonUi.TitleText(text = AppHelpers.getStringRes(R.string.lbl_enter_amount_below))

        Spacer(modifier = Modifier.height(30.dp))

        // Every edit is forwarded to onConfirm and clears the flag.
        CommonUi.InputField(
            value = inputText,
            onValueChange = { value ->
                isEnabled = false
                onConfirm(value)
            },
            label = label,
            maxLength = 10,
            placeholder = placeholder,
            isError = isEnabled,
            supportingText = supportingText
        )

        Spacer(modifier = Modifier.height(50.dp))

        // Both buttons take weight 1f, so they split the remaining width equally after the 15dp
        // gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            LabelledButtonTall(
                modifier = Modifier.weight(1f),
                label = AppHelpers.getStringRes(R.string.action_cancel),
                onClick = onDismiss
            )

            // Continue does two things: with blank input it flags the field, and with
            // any text it runs onAction.
            LabelledButton(
                modifier = Modifier.weight(1f),
                label = AppHelpers.getStringRes(R.string._continue),
                onClick = {
                    if (inputText.isBlank()) {
                        // Flagging here shows the user where to type instead of continuing with
                        // nothing.
                        isEnabled = true
                    } else {
                        // onAction takes no argument; the caller reads the value it already
                        // received through onConfirm.
                        onAction()
                    }
                }
            )
        }
    }
}
