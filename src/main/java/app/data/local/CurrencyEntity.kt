package app.data.local

/** A stored currency, made from a CurrencyDto by toCurrencyEntity (app.ui.products). */
data class CurrencyEntity(
    val code: String,
    val name: String,
    val country: String,
    val symbol: String?,
    val flag: String,
)
