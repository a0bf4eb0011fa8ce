package app.ui.navigation

import Z1.z_2
import a.InvoiceUiHelpers
import app.ads.manager.AppOpenAdManager
import app.routes.GetStartedRoute
import app.routes.PremiumRoute
import app.routes.SettingRoute

class StartupFlagSetter(
    private val route: z_2?,
) {
    /**
     * Overwrites AppOpenAdManager.flow on every call, so a route that does not match, or a null
     * route, always resets it to false.
     */
    fun updateInitialized() {
        val affiliate = AppOpenAdManager.premiumFlow
        val entry = route
        // Set only while the current destination is one of these routes
        AppOpenAdManager.flow = when {
            entry != null && InvoiceUiHelpers.isRouteSelected(entry, GetStartedRoute::class) -> true
            entry != null && InvoiceUiHelpers.isRouteSelected(entry, PremiumRoute::class) -> true
            entry != null && InvoiceUiHelpers.isRouteSelected(entry, SettingRoute::class) -> true
            else -> false
        }
    }
}
