package app.screens

/**
 * A language the language screen offers: its flag (an emoji), its name and its code (as
 * LanguageCatalog lists it).
 */
enum class LanguageItem(val flag: String, val title: String, val code: String) {
    ENGLISH("🇬🇧", "English", "en"),
    ARABIC("🇸🇦", "Arabic", "ar"),
    GERMAN("🇩🇪", "German", "de"),
    SPANISH("🇪🇸", "Spanish", "es"),
    FRENCH("🇫🇷", "French", "fr"),
    HINDI("🇮🇳", "Hindi", "hi"),
    INDONESIAN("🇮🇩", "Indonesian", "id"),
    ITALIAN("🇮🇹", "Italian", "it"),
    JAPANESE("🇯🇵", "Japanese", "ja"),
    KOREAN("🇰🇷", "Korean", "ko"),
    DUTCH("🇳🇱", "Dutch", "nl"),
    POLISH("🇵🇱", "Polish", "pl"),
    PORTUGUESE("🇵🇹", "Portuguese", "pt"),
    RUSSIAN("🇷🇺", "Russian", "ru"),
    THAI("🇹🇭", "Thai", "th"),
    TURKISH("🇹🇷", "Turkish", "tr"),
    VIETNAMESE("🇻🇳", "Vietnamese", "vi"),
    CHINESE("🇨🇳", "Chinese", "zh"),
    ;

    companion object {
        @JvmStatic
        fun fromCode(code: String?): LanguageItem? = entries.firstOrNull { it.code == code }
    }
}
