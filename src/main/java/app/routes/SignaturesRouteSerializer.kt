/*
 * Serializable holder of a single showSelectionUi flag, false by default, under a fixed serial
 * name.
 */
package app.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lorririo.invoicemaker.core.navigation.Route.SignaturesRoute")
public data class SignaturesRoute(
    val showSelectionUi: Boolean = false,
)
