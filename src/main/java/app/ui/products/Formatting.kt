// formatCurrency and formatDate, moved unchanged out of UiHelpers.kt (not yet built) so that the
// invoice-settings preview (jalvovan/UpdatePreviewLambda.java) can call them as UiHelpers.x. The
// facade is shared: UiHelpers.kt needs @file:JvmName("UiHelpers") and @file:JvmMultifileClass too.
@file:JvmName("UiHelpers")
@file:JvmMultifileClass

package app.ui.products

import app.model.CurrencyInfo
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

/**
 * Currency.getInstance throws for an unknown code. The ISO code in the formatted text is replaced
 * by the CurrencyInfo symbol, or removed when CurrencyInfo has none.
 */
fun formatCurrency(currencyISO: String, number: Number): String {
    val currency = Currency.getInstance(currencyISO)
    val currencyFormat = NumberFormat.getCurrencyInstance(Locale("", currencyISO))
    currencyFormat.currency = currency
    val formatted = currencyFormat.format(number.toDouble())
    val symbol = CurrencyInfo.fromIso(currencyISO)?.symbol ?: ""
    return formatted.replace(currency.currencyCode, symbol)
}

/**
 * Uses the device locale and default time zone. A new formatter is made per call because
 * SimpleDateFormat keeps internal state.
 */
fun formatDate(millis: Long, format: String): String {
    val date = Date(millis)
    return SimpleDateFormat(format, Locale.getDefault()).format(date)
}
