package pickers

import app.invoice.options.OptionType

/**
 * The date formats the invoice settings offer; [pattern] is a java.time/SimpleDateFormat pattern and
 * is what settings save (saved_date_format). DATE_FORMAT_SEVEN is the app's default.
 */
enum class DateFormatOption(@JvmField val pattern: String) : OptionType {
    DATE_FORMAT_ONE("dd/MM/yyyy"),
    DATE_FORMAT_TWO("MM/dd/yyyy"),
    DATE_FORMAT_THREE("yyyy/MM/dd"),
    DATE_FORMAT_FOUR("dd-MM-yyyy"),
    DATE_FORMAT_FIVE("MM-dd-yyyy"),
    DATE_FORMAT_SIX("yyyy-MM-dd"),
    DATE_FORMAT_SEVEN("dd-MMM-yyyy"),
    DATE_FORMAT_EIGHT("dd MMM yyyy"),
    DATE_FORMAT_NINE("MMM dd, yyyy"),
    DATE_FORMAT_TEN("dd.MM.yyyy"),
    ;

    override val label: String get() = pattern

    companion object {
        @JvmStatic
        fun fromPattern(pattern: String?): DateFormatOption? = entries.firstOrNull { it.pattern == pattern }
    }
}
