/*
 * Serializable holder of a single isNavigatingFromGetStarted flag, false by default, under a fixed
 * serial name.
 */
package app.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lorririo.invoicemaker.core.navigation.Route.LanguagesRoute")
public data class LanguagesRoute(
    val isNavigatingFromGetStarted: Boolean = false,
)
