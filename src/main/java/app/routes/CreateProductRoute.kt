/*
 * Serializable holder of an optional ProductItem and an optional InvoiceEstimateProductItem, a
 * currency ISO string and two flags. Every property is a val with a default.
 */
package app.routes

import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.ProductItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed SerialName is the serial type name, so moving or renaming this Kotlin class leaves
 * that name unchanged.
 */
@Serializable
@SerialName("com.lorririo.invoicemaker.core.navigation.Route.CreateProductRoute")
public data class CreateProductRoute(
    val product: ProductItem? = null,
    val invoiceEstimateCurrencyIso: String = "", // Default value for when it's not set
    val invoiceEstimateProduct: InvoiceEstimateProductItem? = null,
    val createOrEdit: Boolean = true,
    val showInvoiceProductUi: Boolean = false,
)
