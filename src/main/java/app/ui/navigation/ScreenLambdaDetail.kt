package app.ui.navigation

import androidx.navigation.NavHostController
import app.routes.GetStartedRoute
import app.routes.InvoicesRoute
import app.routes.LanguagesRoute
import app.routes.PremiumRoute

/**
 * The navigation callbacks the screens are handed, by [kind]: 0 the dashboard (Invoices, leaving
 * Get started off the back stack), 1 the premium screen, 2 the language screen on first run.
 */
class ScreenLambdaDetail(private val navigator: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navigator.navigate(InvoicesRoute.INSTANCE) { popUpTo(GetStartedRoute.INSTANCE) { inclusive = true } }
            1 -> navigator.navigate(PremiumRoute(false))
            2 -> navigator.navigate(LanguagesRoute(true))
        }
    }
}
