/*
 * Draws the Compose content for one navigation destination or one onboarding page, chosen by
 * ScreenKind. For the four screens, first is a ScreenDependencies and second the
 * NavHostController. For the onboarding page, first is the list of pager items and second a
 * MutableState<Boolean>. Each screen branch gets its view model from the current
 * ViewModelStoreOwner and decodes its typed route from the NavBackStackEntry in p2 where the route
 * carries arguments. It then builds its callbacks inside remember and hands them all to the screen
 * composable.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.autofill.AppHelpers
import app.intro.InvoiceSectionScreen
import androidx.navigation.NavHostController as AppNavigator
import androidx.navigation.NavBackStackEntry
import app.onboarding.GetStartedScreen
import app.onboarding2.PagerItem
import app.premium.PremiumScreen
import app.routes.PremiumRoute
import app.routes.TemplateRoute
import app.serialization.RouteSerializer
import app.ui.callbacks.RouteActionCallback
import config.ScreenDependencies
import app.ui.navigation.AnalyticsEventHandler as ScreenLambda
import app.ui.util2.UiUtils
import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm
import com.lorririo.invoicemaker.ui.screens.premium.PremiumVm
import com.lorririo.invoicemaker.ui.screens.setting.SettingVm
import com.lorririo.invoicemaker.ui.screens.template.TemplateVm

/**
 * Content of the settings, template, get-started and premium destinations and of
 * one onboarding pager page; [kind] selects which one is drawn.
 */
 class ScreenComposableBuilder(
    private val kind: ScreenKind,
    private val first: Any?,
    private val second: Any?
) {

    enum class ScreenKind { SETTINGS, GET_STARTED, TEMPLATE, PREMIUM, ONBOARDING_PAGE }

    /**
     * Only p2 is read. It holds the NavBackStackEntry for TEMPLATE and PREMIUM and the page index
     * for ONBOARDING_PAGE. first and second are cast to the types the current kind expects, so a
     * mismatch throws during composition.
     */
    @Composable
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            ScreenKind.SETTINGS -> {
                // Composition fails with IllegalStateException when no owner is provided. On later
                // recompositions, viewModel returns the instance already held in the owner's
                // store, so the factory and extras are used only when it is first created. The
                // owner's default creation extras are passed when the owner has them, and Empty
                // otherwise.
                val owner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val mViewModel = viewModel<SettingVm>(
                    viewModelStoreOwner = owner,
                    factory = UiUtils.createHiltViewModelFactory(
                        owner
                    ),
                    extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                )
                val ld = first as ScreenDependencies
                // remember keyed on ld keeps one callback across recompositions and builds a new
                // one only when a different ScreenDependencies instance arrives. The
                // navigator-keyed handlers below work the same way with nav.
                val callBack = remember( ld) { ScreenLambda(ld, 4) }
                val nav = second as AppNavigator
                // With SETTINGS, the handler casts each click argument to NavigationRoute and
                // opens the bank info, business, premium, JalvoVan, signatures or template route.
                val handleOption = remember( nav) { ScreenActionHandler(nav, ScreenActionHandler.ActionKind.SETTINGS) }
                UiUtils.SettingsScreen(
                    mViewModel,
                    callBack,
                    handleOption
                )
            }

            ScreenKind.TEMPLATE -> {
                val navBackStackEntry = p2 as NavBackStackEntry
                // The typed TemplateRoute is rebuilt from the entry's argument bundle, using each
                // declared argument's NavType to read it. An entry without arguments is decoded
                // from an empty Bundle.
                val route = RouteSerializer.decode<TemplateRoute>(
                    TemplateRoute.serializer(),
                    navBackStackEntry.arguments ?: Bundle(),
                    navBackStackEntry.destination.arguments.mapValues { it.value.type }
                )
                val owner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModel =
                    viewModel<TemplateVm>(
                        viewModelStoreOwner = owner,
                        factory = UiUtils.createHiltViewModelFactory(
                            owner
                        ),
                        extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    )
                // This assignment runs on every recomposition, so the view model's flag is reset
                // to the route's value each time. The settings path in ScreenActionHandler sets it
                // to false.
                viewModel.navigatingFromOnBoarding.value = route.isNavigatingFromOnBoarding
                val ld = first as ScreenDependencies
                val callBack = remember( ld) { ScreenLambda(ld, 
                    12) }
                val nav = second as AppNavigator
                // The callback is keyed on both route and nav, so a newly decoded route produces a
                // new callback that carries it.
                val handleTemplate = remember(route, nav) { RouteActionCallback(2,
                    route, nav) }

                // The fourth callback is remembered inline with the navigator as its only key.
                AppHelpers.renderTemplateScreen(
                    viewModel,
                    callBack,
                    handleTemplate,
                    remember(nav) { ScreenLambdaDetail(nav, 15) }
                )
            }

            ScreenKind.GET_STARTED -> {
                val owner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val mViewModel = viewModel<GetStartedVm>(
                    viewModelStoreOwner = owner,
                    factory = UiUtils.createHiltViewModelFactory(
                        owner
                    ),
                    extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                )
                val ld = first as ScreenDependencies
                val callBack = remember( ld) { ScreenLambda(ld, 2) }
                val nav = second as AppNavigator
                // Three separate ScreenLambdaDetail instances, built with 0, 1 and 2 and each kept
                // per navigator, reach GetStartedScreen as distinct callbacks.
                val h1 = remember( nav) { ScreenLambdaDetail(nav, 0) }
                val h2 = remember( nav) { ScreenLambdaDetail(nav, 1) }
                val h3 = remember( nav) { ScreenLambdaDetail(nav, 2) }

                GetStartedScreen(
                    mViewModel,
                    callBack,
                    h1,
                    h2,
                    h3
                )
            }

            ScreenKind.PREMIUM -> {
                val navBackStackEntry = p2 as NavBackStackEntry
                // PremiumRoute is decoded the same way as TemplateRoute. Settings opens this
                // destination with PremiumRoute(true).
                val route = RouteSerializer.decode<PremiumRoute>(
                    PremiumRoute.Companion.serializer(),
                    navBackStackEntry.arguments ?: Bundle(),
                    navBackStackEntry.destination.arguments.mapValues { it.value.type })

                val owner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModel =
                    viewModel<PremiumVm>(
                        viewModelStoreOwner = owner,
                        factory = UiUtils.createHiltViewModelFactory(
                            owner
                        ),
                        extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    )
                // Like the template flag, this value is copied from the route on every
                // recomposition.
                viewModel.navigatingFromSettingOrTopBar.value = route.isNavigatingFromSettingOrTopBar
                val ld = first as ScreenDependencies
                val callBack = remember( ld) { ScreenLambda(ld, 
                    14) }
                val nav = second as AppNavigator
                val handleSubscription =
                    remember(route, nav) {
                        RouteActionCallback(4,
                            route,
                            nav)
                    }

                PremiumScreen(
                    viewModel,
                    callBack,
                    handleSubscription
                )
            }

            ScreenKind.ONBOARDING_PAGE -> {
                // p2 is the pager page index, and an index outside the list throws
                // IndexOutOfBoundsException when the item is read.
                val index = p2 as Int
                // Only MutableState is checked at runtime, because the Boolean type argument is
                // erased.
                val subscribeState = second as MutableState<Boolean>
                val pagerItem = (first as List<PagerItem>)[index]
                // Reading value during composition subscribes this page to the state, so a change
                // made elsewhere recomposes the page with the new flag.
                val showSubscriptionPopUp = subscribeState.value
                InvoiceSectionScreen(
                    showSubscriptionPopUp,
                    pagerItem.title,
                    pagerItem.image,
                    pagerItem.description
                )
            }
        }
    }
}
