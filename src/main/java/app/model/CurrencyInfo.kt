package app.model

import java.util.Currency
import java.util.Locale

/**
 * A currency as amounts show it: its ISO 4217 code and its symbol, the one the [CurrencyOption]
 * catalogue gives (e.g. "EUR" -> "€", "USD" -> "$"); a valid code outside the catalogue gets
 * java.util.Currency's symbol in the device locale. A code that is not ISO 4217 has none.
 */
data class CurrencyInfo(val code: String, val symbol: String) {
    /** The symbol, under the name the shipping card reads (ScreenContentLambda kind 1). */
    val label get() = symbol

    companion object {
        /** The currency of [code], if any, as the shipping card looks it up. */
        fun find(code: String?): CurrencyInfo? = code?.let { fromCode(it) }

        fun fromIso(iso: String): CurrencyInfo? =
            CurrencyOption.fromCode(iso)?.let { CurrencyInfo(it.code, it.symbol) }
                ?: runCatching { Currency.getInstance(iso) }.getOrNull()
                    ?.let { CurrencyInfo(it.currencyCode, it.getSymbol(Locale.getDefault())) }

        fun fromCode(code: String): CurrencyInfo? = fromIso(code)
    }
}
