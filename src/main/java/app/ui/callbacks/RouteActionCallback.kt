package app.ui.callbacks

import androidx.navigation.NavController
import app.invoice.models.BottomNavItem
import app.routes.InvoicesRoute
import app.routes.OnBoardingRoute
import app.routes.PremiumRoute
import app.routes.TemplateRoute
import app.ui.navigation.DispatchLambda

/**
 * Where the app goes when a step is done; [kind] fixes what first and second hold. Kind 2: the
 * template screen (TemplateRoute, NavController); kind 3: the onboarding (MainVm, NavController); kind 4: the premium screen (PremiumRoute,
 * NavController); kind 5: a bottom-bar tab after its interstitial (NavController, BottomNavItem).
 * (The four-argument form the language screen builds, (route, navController, state, 1), is
 * ActionRunnable's case 1.)
 */
class RouteActionCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            2 -> {
                val route = first as TemplateRoute
                val navController = second as NavController
                // Picked during onboarding: the app opens on Invoices with nothing behind it.
                if (route.isNavigatingFromOnBoarding) {
                    navController.navigate(InvoicesRoute.INSTANCE) { DispatchLambda(10)(this) }
                } else {
                    navController.popBackStack()
                }
            }
            3 -> {
                val navController = second as NavController
                // The first run ends with the template picker, which then opens Invoices.
                navController.navigate(TemplateRoute(true)) { popUpTo<OnBoardingRoute> { inclusive = true } }
            }
            4 -> {
                val route = first as PremiumRoute
                val navController = second as NavController
                // From settings or the top bar it goes back; in the first-run flow onboarding
                // follows and Premium leaves the back stack.
                if (route.isNavigatingFromSettingOrTopBar) {
                    navController.popBackStack()
                } else {
                    navController.navigate(OnBoardingRoute.INSTANCE) { DispatchLambda(1)(this) }
                }
            }
            else -> {
                val navController = first as NavController
                val item = second as BottomNavItem
                // A tab replaces the whole back stack, so back from it leads to Invoices.
                navController.navigate(item.route) { DispatchLambda(10)(this) }
            }
        }
    }
}
