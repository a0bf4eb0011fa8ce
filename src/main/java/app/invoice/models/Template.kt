package app.invoice.models

/**
 * An invoice template as the screens use it: imageUrl is its preview image and html the page that
 * InvoiceHtmlRenderer fills with a document's values.
 */
data class Template(
    val id: String,
    val imageUrl: String?,
    val html: String?,
)
