/*
 * Packs five separate screen callbacks into one zero-argument function object. Each secondary
 * constructor puts its arguments into the seven untyped fields, often in a different order, and
 * fixes the branch number. invoke switches on branch and casts the fields back to the types that
 * constructor stored, so a field's meaning depends on the branch. Branches 0 to 2 and 4 handle
 * back navigation, bottom-bar taps, a line-total calculation, a get-started click and closing the
 * premium screen.
 */
package app.ui.navigation

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import a.isRouteSelected
import app.ads.manager.InterstitialAdState
import androidx.compose.runtime.MutableState
import app.invoice.models.BottomNavItem
// Any activity serves here (interstitials are shown on it).
import android.app.Activity as MainActivity
import com.lorririo.invoicemaker.ui.compose_utils.BottomAppBarVm
import app.widgets.FormValueHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.callbacks.RouteActionCallback
import app.routes.ClientsRoute
import app.routes.EstimatesRoute
import app.routes.GetStartedRoute
import app.routes.InvoicesRoute
import app.routes.OnBoardingRoute
import app.routes.ProductsRoute
import app.work.ActionRunnable
import com.lorririo.invoicemaker.ui.screens.premium.PremiumVm
import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm
// The get-started click's logic: the first-time flag, the Remote Config flags and three routes.
import app.onboarding.navigateOnRemoteConfig as onGetStartedClick

/** Runs one of several screen actions, selected by [branch]. */
class ScreenActionLambda private constructor(
    val branch: Int,
    val target: Any?,
    val vm: Any?,
    val holder: Any?,
    val state: MutableState<*>,
    val extra: Any?,
    val activity: Any?,
) : () -> Any {

    /**
     * Branch 0: the scope goes in vm, the controller in holder and the destination in extra.
     */
    constructor(
        target: DrawerState,
        scope: CoroutineScope,
        destination: NavDestination,
        activity: MainActivity?,
        navController: NavController,
        state: MutableState<Boolean>,
    ) : this(0, target, scope, navController, state, destination, activity)

    /**
     * Branch 1: the nav item goes in target, the view model in vm and the controller in holder.
     */
    constructor(
        destination: NavDestination?,
        navItem: BottomNavItem,
        viewModel: BottomAppBarVm,
        activity: MainActivity,
        state: MutableState<Boolean>,
        navController: NavController,
    ) : this(1, navItem, viewModel, navController, state, destination, activity)

    /**
     * Branch 2: quantity goes in state, price in target, discount in vm, tax rate in extra,
     * discount type in activity and the tax flag in holder.
     */
    constructor(
        quantity: MutableState<String>,
        price: MutableState<String>,
        discount: MutableState<String>,
        taxRate: MutableState<String>,
        discountType: MutableIntState,
        taxEnabled: MutableState<Boolean>,
    ) : this(2, price, discount, taxEnabled, quantity, taxRate, discountType)

    /**
     * Branch 3: onProceed goes in vm, onSkip in extra, onDone in activity and checkedState in
     * holder.
     */
    constructor(
        viewModel: GetStartedVm,
        state: MutableState<*>,
        onProceed: () -> Unit,
        onSkip: () -> Unit,
        onDone: () -> Unit,
        checkedState: MutableState<Boolean>,
    ) : this(3, viewModel, onProceed, checkedState, state, onSkip, onDone)

    /**
     * Branch 4 and any unknown branch: onEvent goes in target, onClose in holder and adFlagState
     * in extra.
     */
    constructor(
        onEvent: (String) -> Unit,
        activity: MainActivity,
        viewModel: PremiumVm,
        state: MutableState<Boolean>,
        adFlagState: MutableState<Boolean>,
        onClose: () -> Unit,
    ) : this(4, onEvent, viewModel, onClose, state, adFlagState, activity)

    /**
     * Generic types are erased, so casts to MutableState<Boolean> and to function types cannot be
     * checked when they run.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (branch) {
        0 -> {
            val target = this@ScreenActionLambda.target as DrawerState
            // An open drawer takes the press first, and the navigation checks below are skipped.
            if (target.isOpen) {
                (vm as CoroutineScope).launch(block = DataLoader(target, null))
            } else {
                val destination = extra as NavDestination
                val activity = this@ScreenActionLambda.activity as MainActivity?
                if (destination.isRouteSelected(GetStartedRoute::class)) {
                    // Get-started and onboarding have no screen to go back to, so the whole task
                    // is closed; a null activity does nothing.
                    activity?.finishAndRemoveTask()
                } else if (destination.isRouteSelected(OnBoardingRoute::class)) {
                    activity?.finishAndRemoveTask()
                } else if (destination.isRouteSelected(InvoicesRoute::class)) {
                    (state as MutableState<Boolean>).value = true
                } else {
                    val navController = holder as NavController
                    // With no earlier entry a pop would leave an empty stack, so the code goes to
                    // invoices instead.
                    if (navController.previousBackStackEntry != null) {
                        navController.popBackStack()
                    } else {
                        navController.navigate(InvoicesRoute.INSTANCE) { DispatchLambda(10)(this) }
                    }
                }
            }
            Unit
        }
        1 -> {
            val target = this@ScreenActionLambda.target as BottomNavItem
            // A tap on the item that is already selected does nothing; a null destination counts
            // as not selected.
            if ((extra as NavDestination?)?.isRouteSelected(target.route::class) != true) {
                val configManager = (vm as BottomAppBarVm).remoteConfigManager
                // Only the four main routes can have their own ad flag, and any other route never
                // asks for an interstitial.
                val isInterstitialEnabled = when (target.route) {
                    InvoicesRoute.INSTANCE -> configManager.invoicesAdEnabled
                    EstimatesRoute.INSTANCE -> configManager.estimatesAdEnabled
                    ProductsRoute.INSTANCE -> configManager.productsAdEnabled
                    ClientsRoute.INSTANCE -> configManager.clientsAdEnabled
                    else -> false
                }
                // After the ad step, the callback receives the controller and the item; state's
                // value is passed through as the last flag.
                InterstitialAdState.showInterstitial(
                    RouteActionCallback(5, holder as NavController, target),
                    this@ScreenActionLambda.activity as MainActivity,
                    isInterstitialEnabled,
                    state.value as Boolean
                )
            }
            Unit
        }
        2 -> {
            // Blank or non-numeric quantity and price fall back to 1.0, and discount and tax fall
            // back to zero.
            val quantity = (state.value as String).toDoubleOrNull() ?: 1.0
            val price = ((target as MutableState<*>).value as String).toDoubleOrNull() ?: 1.0
            val calculateDiscountedSubtotal = ((vm as MutableState<*>).value as String).toDoubleOrNull() ?: 0.0
            val viPercentage = ((extra as MutableState<*>).value as String).toFloatOrNull() ?: 0.0f
            var subtotal = quantity * price
            // 1 = percentage discount, 2 = flat discount
            subtotal = when ((activity as MutableIntState).intValue) {
                // Example: quantity 2 and price 50 give 100, and a 10 percent discount gives 100 -
                // 10*100/100 = 90.
                1 -> subtotal - calculateDiscountedSubtotal * subtotal / 100
                // A flat discount is taken off unchanged and is not capped, so the result can go
                // below zero.
                2 -> subtotal - calculateDiscountedSubtotal
                else -> subtotal
            }
            // Continuing the example, a set tax flag with rate 5 gives 90 + 5*90/100 = 94.5; the
            // Float rate widens to Double.
            if (FormValueHelpers.isChecked(holder as MutableState<*>)) subtotal + viPercentage * subtotal / 100 else subtotal
        }

        3 -> {
            // Passes the checked flag, the Remote Config manager, state and the three callbacks to
            // the shared get-started logic.
            onGetStartedClick(
                (holder as MutableState<*>).value as Boolean,
                (target as GetStartedVm).remoteConfigManager,
                state as MutableState<Boolean>,
                vm as () -> Unit,
                extra as () -> Unit,
                this@ScreenActionLambda.activity as () -> Unit
            )
            Unit
        }

        else -> {
            (target as (String) -> Unit)("premium_screen_close_btn_clicked")
            // The event is logged before the ad step, whichever of the two paths follows.
            val isShown = state.value as Boolean
            val activity = this@ScreenActionLambda.activity as MainActivity
            val configManager = (vm as PremiumVm).remoteConfigManager
            val adFlagState = extra as MutableState<*>
            val onClose = holder as () -> Unit
            // When state is true, the plain interstitial runs and calls onClose from its callback.
            if (isShown) {
                InterstitialAdState.showInterstitial(
                    { onClose() }, activity, configManager.premiumCloseAdEnabled, adFlagState.value as Boolean
                )
            } else {
                // Otherwise the fallback variant is used, with an ActionRunnable that holds the
                // activity, onClose and the ad flag state.
                InterstitialAdState.showInterstitialWithFallback(
                    ActionRunnable(
                        activity,
                        onClose,
                        adFlagState,
                        18
                    ),
                    activity,
                    configManager.premiumCloseAdEnabled,
                    adFlagState.value as Boolean,
                    false
                )
            }
            // Branches other than 2 return Unit because invoke has to return Any; branch 2 returns
            // the computed Double.
            Unit
        }
    }
}
