/*
 * Serializable holder of a single isNavigatingFromOnBoarding flag, false by default, under a fixed
 * serial name.
 */
package app.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lorririo.invoicemaker.core.navigation.Route.TemplateRoute")
public data class TemplateRoute(
    val isNavigatingFromOnBoarding: Boolean = false,
)
