package app.ui.products

/**
 * The formatters under the holder InvoiceHtmlRenderer calls them through (as UiHelpers.x): the
 * top-level formatCurrency and formatDate of Formatting.kt.
 */
object Formats {
    fun formatCurrency(currencyISO: String, number: Number) = app.ui.products.formatCurrency(currencyISO, number)

    fun formatDate(millis: Long, format: String) = app.ui.products.formatDate(millis, format)

    /** The number-entry normaliser, as FieldChangeHandler calls it. */
    fun normalizeNumberString(value: String) = app.ui.products.normalizeNumberString(value)
}
