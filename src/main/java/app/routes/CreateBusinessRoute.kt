/*
 * Serializable holder of an optional BusinessItem and a createOrEdit flag that defaults to true,
 * so it can be built with no arguments.
 */
package app.routes

import app.invoice.models.BusinessItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lorririo.invoicemaker.core.navigation.Route.CreateBusinessRoute")
public data class CreateBusinessRoute(
    var business: BusinessItem? = null,
    var createOrEdit: Boolean = true,
)
