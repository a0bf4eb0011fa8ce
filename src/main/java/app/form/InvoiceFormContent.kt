package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.PrimaryButton
import app.buttons.SecondaryButton
import app.invoice.models.BankInfoItem
import app.widgets.AppTextField
import app.widgets.FormValueHelpers

/**
 * Wraps the form body in a card with corner size 10 (InvoiceFormContent.java, as source). The body
 * is the bank-details form that ComposableSlot's variant 0 draws: a heading, the bank name, account
 * name and account number fields (each flagged while blank at save), Cancel and Save.
 *
 * Arguments land in fields by position (name, amount, date, discount, tax, shipping): bank name
 * and its error flag, account name and its flag, account number and its flag. onSave is the cancel
 * action, formStyle the bank detail being edited (id 0 for a new one) and onEvent gets the saved one.
 */
@Composable
fun InvoiceFormContent(
    nameState: MutableState<Any?>,
    amountState: MutableState<Any?>,
    dateState: MutableState<Any?>,
    discountState: MutableState<Any?>,
    taxState: MutableState<Any?>,
    shippingState: MutableState<Any?>,
    onSave: () -> Unit,
    formStyle: BankInfoItem,
    onEvent: (BankInfoItem) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(1.0f),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(2131034141)),
    ) {
        val spacing = 16.dp
        Column(
            modifier = Modifier.padding(spacing),
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            FormValueHelpers.HeadingText(null, stringResource(2131755040))
            Spacer(Modifier.height(10.dp))
            // The last argument tells the shared handler which field it serves: 0, 1 or 2.
            BankField(nameState, amountState, stringResource(2131755075), stringResource(2131755074), 0)
            BankField(dateState, discountState, stringResource(2131755036), stringResource(2131755035), 1)
            BankField(taxState, shippingState, stringResource(2131755038), stringResource(2131755037), 2)
            // Each button takes weight 0.4f of the row, so together they use 0.8 of the
            // weight, not the full width.
            Row(Modifier.fillMaxWidth(1.0f), horizontalArrangement = Arrangement.spacedBy(spacing)) {
                SecondaryButton(Modifier.weight(0.4f), stringResource(2131755104), onSave)
                // Only formStyle and onEvent key the save action; the six field states are captured.
                val submit = remember(formStyle, onEvent) {
                    SubmitAction(formStyle, onEvent, nameState, amountState, dateState, discountState, taxState, shippingState)
                }
                PrimaryButton(
                    modifier = Modifier.weight(0.4f),
                    text = stringResource(2131755451),
                    color = colorResource(2131034157),
                    onClick = submit,
                )
            }
        }
    }
}

/** One required field of the form: typing clears its error flag (FieldChangeHandler kinds 0..2). */
@Composable
private fun BankField(state: MutableState<Any?>, error: MutableState<Any?>, label: String, hint: String, kind: Int) {
    val onChange = remember(kind) { FieldChangeHandler(state, error, kind) }
    AppTextField(
        value = state.value as String,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(1.0f),
        label = label,
        placeholder = hint,
        isError = error.value as Boolean,
        maxLength = 50,
    )
}
