/*
 * Sets AppOpenAdManager.flow from the given destination. It becomes true when that destination is
 * the get-started, premium or settings route, and false otherwise, including when the destination
 * is null.
 */
package app.ui.navigation

import androidx.navigation.NavDestination
import a.isRouteSelected
import app.ads.manager.AppOpenAdManager
import app.routes.GetStartedRoute
import app.routes.PremiumRoute
import app.routes.SettingRoute

class StartupFlagSetter(
    private val route: NavDestination?,
) {
    /**
     * Each call overwrites flow, so the destination from the latest call wins.
     */
    fun updateInitialized() {
        val affiliate = AppOpenAdManager.premiumFlow
        val entry = route
        // Set only while the current destination is one of these routes
        AppOpenAdManager.flow = when {
            entry != null && entry.isRouteSelected(GetStartedRoute::class) -> true
            entry != null && entry.isRouteSelected(PremiumRoute::class) -> true
            entry != null && entry.isRouteSelected(SettingRoute::class) -> true
            else -> false
        }
    }
}
