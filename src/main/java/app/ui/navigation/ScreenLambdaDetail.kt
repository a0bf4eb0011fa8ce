package app.ui.navigation

import androidx.navigation.NavHostController
import app.routes.CreateClientRoute
import app.routes.GetStartedRoute
import app.routes.InvoicesRoute
import app.routes.LanguagesRoute
import app.routes.PremiumRoute

/**
 * The navigation callbacks the screens are handed, by [kind]: 0 the dashboard (Invoices, leaving
 * Get started off the back stack), 1 the premium screen, 2 the language screen on first run; 3 to
 * 11 the create screens' back, saved and deleted (client 3-5, signature 7, business 9-11: back to the
 * list); 12 to 14 the premium screen from a tab's top bar (invoices, estimates, products), 15 from
 * the template screen's download prompt; 18 and
 * 19 the create-client screen (the clients list's add button and its empty state).
 */
class ScreenLambdaDetail(private val navigator: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navigator.navigate(InvoicesRoute.INSTANCE) { popUpTo(GetStartedRoute.INSTANCE) { inclusive = true } }
            1 -> navigator.navigate(PremiumRoute(false))
            2 -> navigator.navigate(LanguagesRoute(true))
            12, 13, 14, 15 -> navigator.navigate(PremiumRoute(true))
            18, 19 -> navigator.navigate(CreateClientRoute())
            else -> navigator.popBackStack()
        }
    }
}
