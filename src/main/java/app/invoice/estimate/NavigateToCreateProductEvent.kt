/*
 * Defines a serializable event that holds one mutable currency ISO string, empty by default, which
 * can be read and written under two property names.
 */
package app.invoice.estimate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.invoice.estimate.CreateInvoiceEstimateEvent as NavigationEvent

/**
 * Only currencyIso is serialized, because currencyCode has no backing field.
 */
@Serializable
@SerialName("com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateEvent.NavigateToCreateProductScreen")
data class NavigateToCreateProductScreen(var currencyIso: String = "") : NavigationEvent {
    /** The currency under the name ActionRunnable case 13 sets it by. */
    var currencyCode: String
        get() = currencyIso
        set(value) { currencyIso = value }
}
