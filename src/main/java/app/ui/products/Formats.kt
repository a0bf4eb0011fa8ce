package app.ui.products

import androidx.compose.runtime.Composable
import app.screens.LanguageItem as LanguageOption

/**
 * The formatters under the holder InvoiceHtmlRenderer calls them through (as UiHelpers.x): the
 * top-level formatCurrency and formatDate of Formatting.kt; also the language row EstimateItemsContent
 * draws as UiHelpers.LanguageItem.
 */
object Formats {
    fun formatCurrency(currencyISO: String, number: Number) = app.ui.products.formatCurrency(currencyISO, number)

    fun formatDate(millis: Long, format: String) = app.ui.products.formatDate(millis, format)

    @Composable
    fun LanguageItem(item: LanguageOption, selectedCode: String?, onLanguageSelected: (Any?) -> Unit) =
        app.ui.screens.LanguageItem(item, selectedCode, onLanguageSelected)

    /** The number-entry normaliser, as FieldChangeHandler calls it. */
    fun normalizeNumberString(value: String) = app.ui.products.normalizeNumberString(value)
}
