package app.util

import app.ui.products.formatCurrency

/** The product rows' price text (app/screens/ItemRowContent.kt): the amount in the ISO currency. */
object CurrencyFormatter {
    fun formatAmount(currencyIso: String?, amount: Double): String = formatCurrency(currencyIso ?: "USD", amount)
}
