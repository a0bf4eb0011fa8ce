/*
 * Serializable holder of a showEstimateUi flag and two optional items, an InvoiceItem and an
 * EstimateItem. All three have defaults, so a no-argument instance carries neither item and a
 * false flag.
 */
package app.routes

import app.invoice.models.EstimateItem
import app.invoice.models.InvoiceItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lorririo.invoicemaker.core.navigation.Route.CreateInvoiceEstimateRoute")
public data class CreateInvoiceEstimateRoute(
    var showEstimateUi: Boolean = false,
    var invoiceItem: InvoiceItem? = null,
    var estimateItem: EstimateItem? = null,
)
