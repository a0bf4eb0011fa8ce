package app.invoice.options

/**
 * A row of a search picker (countries, currencies): a leading symbol or flag, a title and a code shown
 * in brackets. The picked row itself is handed back to the caller.
 */
interface OptionItem {
    val icon: String
    val title: String
    val code: String
}

/** A row of a plain picker (date formats): one label. */
interface OptionType {
    val label: String
}
