/*
 * Stacks a loading indicator over a conversion row, both centered horizontally, with the row
 * showing the amount formatted in the given currency.
 */
package app.invoice.estimate

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun CurrencyHintContent(amount: Double, currencyIso: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        AppHelpers.LoadingIndicator()

        // Unlike the discount row, this row is read-only and gets no click handler.
        AppHelpers.ActionRow(
            title = AppHelpers.getStringRes(R.string.lbl_convert),
            subtitle = UiHelpers.formatCurrency(currencyIso, amount),
            isReadOnly = true
        )
    }
}
