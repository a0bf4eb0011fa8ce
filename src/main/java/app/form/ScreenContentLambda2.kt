package app.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import a.isRouteSelected
import app.invoice.models.BottomNavItem
import app.routes.ClientsRoute
import app.routes.EstimatesRoute
import app.routes.InvoicesRoute
import app.routes.ProductsRoute
import app.routes.SettingRoute
import app.ui.navigation.ContentSlot
import app.ui.navigation.LabelSlot
import app.ui.navigation.ScreenActionLambda
// Any activity serves here (interstitials are shown on it).
import android.app.Activity as MainActivity
import com.lorririo.invoicemaker.ui.compose_utils.BottomAppBarVm
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import app.actions.MenuTwoStateAction
import app.invoice.estimate.ComposableIconContent
import app.work.ActionRunnable as MenuStateAction
import app.form.DialogActionLambda as MenuCallbackAction

/**
 * Kind selects the branch in invoke and fixes what first, second, third and fourth must hold. The
 * casts there throw ClassCastException if a caller mixes them up. Kind 0 comes from the navigation
 * constructor and kind 2 from the last one. Kind 1 (the client-form menu, with its constructor)
 * and the other kinds (the discount-type sheet) stand in ScreenContentLambda2Kinds.kt, which is
 * not built, so invoke draws nothing for them.
 */
class ScreenContentLambda2 private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val stateOne: MutableState<*>,
    val third: Any?,
    val fourth: Any?
) {

    constructor(
        navController: NavDestination?,
        vm: BottomAppBarVm,
        activity: MainActivity,
        state: MutableState<*>,
        navigator: NavController
    ) : this(0, navController, vm, state, activity, navigator)

    /**
     * The second parameter becomes stateOne and the third becomes second. Kind 2 expects a
     * Function1, a CreateInvoiceEstimateVm and two MutableState values. Every other kind expects a
     * MutableIntState, a Context and two MutableState values.
     */
    constructor(
        first: Any?,
        state: MutableState<*>,
        second: Any?,
        third: MutableState<*>,
        fourth: MutableState<*>,
        kind: Int
    ) : this(kind, first, second, state, third, fourth)

    /** Draws kind 0's items into the navigation bar's row; p1 is that RowScope. */
    @Composable
    operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as RowScope
                // When bits 1 and 2 of changed are both clear, one of them is filled in from
                // composer.h(scope): 4 if true, 2 if false. For changed = 0 the result is 4 or 2.
                // The mask 0x13 (19) keeps bits 0, 1 and 4, and 18 means bits 1 and 4 are set with
                // bit 0 clear. Only then, and if composer.C() also holds, are the items skipped
                // through composer.S().
                // Bottom navigation entries: icons, route and label (Clients and Estimates each
                // with their own icons and label; they stood crossed over)
                val items = listOf(
                    BottomNavItem(2131165394, 2131165393, InvoicesRoute.INSTANCE, stringResource(2131755246)),
                    BottomNavItem(2131165376, 2131165375, ClientsRoute.INSTANCE, stringResource(2131755120)),
                    BottomNavItem(2131165409, 2131165408, ProductsRoute.INSTANCE, stringResource(2131755433)),
                    BottomNavItem(2131165383, 2131165382, EstimatesRoute.INSTANCE, stringResource(2131755206)),
                    BottomNavItem(2131165416, 2131165415, SettingRoute.INSTANCE, stringResource(2131755461))
                )
                // Each of the five entries gets its own selection flag, colors and click
                // handler, in the fixed order above.
                for (item in items) {
                    val navController = first as NavDestination?
                    val selected = if (navController != null) {
                        navController.isRouteSelected(item.route::class)
                    } else {
                        false
                    }
                    // Text and icon share one color resource when selected and another when
                    // not.
                    val selectedTextColor = colorResource(2131034148)
                    val selectedIconColor = colorResource(2131034148)
                    val indicatorColor = Color.Transparent
                    val unselectedTextColor = colorResource(2131034145)
                    val unselectedIconColor = colorResource(2131034145)
                    // The same value fills both disabled slots.
                    val disabledColor = Color.Unspecified
                    val colors = NavigationBarItemColors(
                        selectedIconColor,
                        selectedTextColor,
                        indicatorColor,
                        unselectedIconColor,
                        unselectedTextColor,
                        disabledColor,
                        disabledColor
                    )
                    val vm = second as BottomAppBarVm
                    val activity = third as MainActivity
                    val navigator = fourth as NavController
                    // Every value the handler captures is compared, so a change in any one of
                    // them rebuilds it.
                    // The stored handler is reused unless an input changed or the slot still
                    // holds the Composer.Empty marker. A new handler is stored back with composer.i0.
                    val onClick = remember(navController, item, vm, activity, stateOne, navigator) {
                        ScreenActionLambda(navController, item, vm, activity, stateOne as MutableState<Boolean>, navigator)
                    }
                    // Pairs with composer.X(-29773568) once per item.
                    scope.NavigationBarItem(
                        selected = selected,
                        onClick = { onClick() },
                        icon = { ContentSlot(3, navController ?: Unit, item)() },
                        label = { LabelSlot(1, item, selected)() },
                        colors = colors,
                    )
                }
            }


            2 -> {
                // The value is read on every pass, so the optional entry follows its current
                // Boolean. A non-Boolean value throws ClassCastException.
                val shownState = third as MutableState<*>
                val show = shownState.value as Boolean
                val vm = second as CreateInvoiceEstimateVm
                val callback = first as Function1<*, *>
                // This entry is only shown while the state is set
                if (show) {
                    val optionalItemText: @Composable () -> Unit = { ComposableIconContent.FIRST_TEXT() }
                    val onOptionalClick = remember(callback, stateOne, vm) { MenuStateAction(callback, vm, stateOne, 12) }
                    DropdownMenuItem(optionalItemText, onOptionalClick as () -> Unit)
                }
                val middleItemText: @Composable () -> Unit = { ComposableIconContent.SECOND_TEXT() }
                // shownState is compared because this handler captures it.
                val onMiddleClick = remember(callback, shownState, vm, stateOne) {
                    MenuTwoStateAction(callback, vm, shownState, stateOne, 5)
                }
                DropdownMenuItem(middleItemText, onMiddleClick)
                val lastItemText: @Composable () -> Unit = { ComposableIconContent.THIRD_TEXT() }
                val otherState = fourth as MutableState<*>
                // vm is not compared here because this handler does not capture it.
                val onLastClick = remember(callback, otherState, stateOne) {
                    MenuCallbackAction(callback, otherState, stateOne, 6)
                }
                DropdownMenuItem(lastItemText, onLastClick as () -> Unit)
            }
        }
    }
}
