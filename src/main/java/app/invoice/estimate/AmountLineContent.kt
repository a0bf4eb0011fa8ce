/*
 * Renders a discount line: a 6dp gap, then an editable action row titled with the discount label
 * that shows the amount in the given currency.
 */
package app.invoice.estimate

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.autofill.AppHelpers
import app.ui.products.Formats as UiHelpers
import com.lorririo.invoicemaker.R

@Composable
fun AmountLineContent(amount: Double, currencyIso: String, onClick: () -> Unit) {
    Spacer(modifier = Modifier.height(6.dp))

    // The minus is added as plain text in front of the formatted value, so formatCurrency only
    // gets the amount itself; tapping the row calls onClick.
    AppHelpers.ActionRow(
        title = AppHelpers.getStringRes(R.string.lbl_discount),
        subtitle = "- ${UiHelpers.formatCurrency(currencyIso, amount)}",
        isReadOnly = false,
        onClick = onClick
    )
}
