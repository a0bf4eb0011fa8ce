/*
 * Supplies the composable body for one of two destinations, chosen by screenIndex: the language
 * screen when it is 0 and the onboarding screen otherwise. Each branch gets its view model through
 * hiltViewModel. It builds its callbacks inside remember, so they survive recomposition until
 * their keys change. It also casts arg to what that branch needs: a MutableState for the language
 * screen, a MainVm for onboarding.
 */
package app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.util2.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.ui.callbacks.RouteActionCallback as ActionRunnable
import config.ScreenDependencies
import app.ui.navigation.AnalyticsEventHandler as ScreenLambda
import app.routes.LanguagesRoute
import app.ui.onboarding.OnBoardingScreen
import app.ui.screens.LanguageScreen
import app.work.ActionRunnable as RouteActionCallback
import com.lorririo.invoicemaker.ui.MainVm
import com.lorririo.invoicemaker.ui.screens.language.LanguageVm
import com.lorririo.invoicemaker.ui.screens.on_boarding.OnBoardingVm

class NavScreenContent(
    val navigation: ScreenDependencies,
    val arg: Any,
    val navController: NavHostController,
    val screenIndex: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (screenIndex) {
            0 -> {
                val route = entry.toRoute<LanguagesRoute>()
                val vm = hiltViewModel<LanguageVm>()
                // Written on every recomposition, so the flag always equals the negation of the
                // current route's isNavigatingFromGetStarted.
                vm.isFromSettings.value = !route.isNavigatingFromGetStarted
                val onAction = remember(navigation) { ScreenLambda(navigation, 5) }
                // Throws if arg is not a MutableState; the else branch needs arg to be a MainVm
                // instead.
                val state = arg as MutableState<*>
                val onDone = remember(route, state, navController) {
                    // The import aliases are swapped. RouteActionCallback here is
                    // app.work.ActionRunnable, and ActionRunnable below is
                    // app.ui.callbacks.RouteActionCallback.
                    RouteActionCallback(route, navController, state, 1)
                }
                LanguageScreen(vm, onAction, onDone)
            }
            else -> {
                val vm = hiltViewModel<OnBoardingVm>()
                val onAction = remember(navigation) { ScreenLambda(navigation, 13) }
                val mainVm = arg as MainVm
                val onFinish = remember(mainVm, navController) { ActionRunnable(3, mainVm, navController) }
                OnBoardingScreen(vm, onAction, onFinish)
            }
        }
    }
}
