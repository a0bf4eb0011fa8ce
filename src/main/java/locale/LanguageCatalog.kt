package locale

/**
 * The languages the app offers, as language codes (BCP 47, as AppCompatDelegate takes them), in
 * the order the language screen lists them; English first, as the fallback.
 */
object LanguageCatalog {
    @JvmField
    val f: List<String> = listOf(
        "en", "ar", "de", "es", "fr", "hi", "id", "it", "ja", "ko", "nl", "pl", "pt", "ru", "th", "tr", "vi", "zh",
    )
}
