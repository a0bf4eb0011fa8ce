package app.model

import java.util.Currency
import java.util.Locale

/**
 * A currency as amounts show it: its ISO 4217 code and its symbol in the device locale (the one
 * java.util.Currency gives, e.g. "EUR" -> "€"). A code that is not ISO 4217 has none.
 */
data class CurrencyInfo(val code: String, val symbol: String) {
    companion object {
        fun fromIso(iso: String): CurrencyInfo? =
            runCatching { Currency.getInstance(iso) }.getOrNull()
                ?.let { CurrencyInfo(it.currencyCode, it.getSymbol(Locale.getDefault())) }

        fun fromCode(code: String): CurrencyInfo? = fromIso(code)
    }
}
