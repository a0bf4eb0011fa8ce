package app.data.remote

/** A currency as a currency list sends it; toCurrencyEntity (app.ui.products) stores it. */
data class CurrencyDto(
    val code: String,
    val name: String,
    val country: String,
    val symbol: String?,
    val flag: String,
)
