/*
 * Event holding an optional product item and a currency code, both defaulting when absent.
 */
package app.invoice.estimate

import app.invoice.models.InvoiceEstimateProductItem
import kotlinx.serialization.Serializable

@Serializable
data class EditDeleteInvoiceProduct(
    var productItem : InvoiceEstimateProductItem? = null ,
    var currencyIso : String = "" ,
) : CreateInvoiceEstimateEvent
