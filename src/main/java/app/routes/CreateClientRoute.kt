/*
 * Serializable holder of an optional ClientItem and a createOrEdit flag that defaults to true, so
 * it can be built with no arguments.
 */
package app.routes

import app.invoice.models.ClientItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lorririo.invoicemaker.core.navigation.Route.CreateClientRoute")
public data class CreateClientRoute(
    var client: ClientItem? = null,
    var createOrEdit: Boolean = true,
)
