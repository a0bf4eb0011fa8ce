package app.form

import Q.b3_2
import Q.o2_2
import Q.u2_2
import T.R0_2
import android.content.Context
import app.actions.MenuStateAction
import app.actions.MenuTwoStateAction
import app.autofill.AppHelpers
import app.createclient.ClientFormClickHandler
import app.createclient.MenuOptionAction
import app.helpers.FormValueHelpers
import app.invoice.estimate.ActionKeys
import app.invoice.models.BottomNavItem
import app.routes.ClientsRoute
import app.routes.EstimatesRoute
import app.routes.InvoicesRoute
import app.routes.ProductsRoute
import app.routes.SettingRoute
import app.sheet.SheetOptionAction
import app.ui.navigation.ContentSlot
import app.form.DialogActionLambda
import app.ui.navigation.LabelSlot
import app.ui.navigation.ScreenActionLambda
import com.lorririo.invoicemaker.ui.MainActivity
import com.lorririo.invoicemaker.ui.compose_utils.BottomAppBarVm
import com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

/**
 * Kind selects the branch in invoke and fixes what first, second, third and fourth must hold. The
 * casts there throw ClassCastException if a caller mixes them up. Kind 0 comes from the navigation
 * constructor, kind 1 from the client-form one, and every other value from the last constructor.
 */
class ScreenContentLambda2 private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val stateOne: T.X_2<*>,
    val third: Any?,
    val fourth: Any?
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Arguments are stored reordered: callback becomes first, vm second, onAction third and
     * extraState fourth.
     */
    constructor(
        onAction: () -> Unit,
        callback: Function1<*, *>,
        state: T.X_2<*>,
        extraState: T.X_2<*>,
        vm: CreateClientVm
    ) : this(1, callback, vm, state, onAction, extraState)

    constructor(
        navController: Z1.z_2?,
        vm: BottomAppBarVm,
        activity: MainActivity,
        state: T.X_2<*>,
        navigator: Z1.F_2
    ) : this(0, navController, vm, state, activity, navigator)

    /**
     * The second parameter becomes stateOne and the third becomes second. Kind 2 expects a
     * Function1, a CreateInvoiceEstimateVm and two T.X_2 values. Every other kind expects a
     * T.c0_2, a Context and two T.X_2 values.
     */
    constructor(
        first: Any?,
        state: T.X_2<*>,
        second: Any?,
        third: T.X_2<*>,
        fourth: T.X_2<*>,
        kind: Int
    ) : this(kind, first, second, state, third, fourth)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as A.e0_2
                val composer = p2 as T.o_2
                var changed = (p3 as Number).toInt()
                // When bits 1 and 2 of changed are both clear, one of them is filled in from
                // composer.h(scope): 4 if true, 2 if false. For changed = 0 the result is 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.h(scope)) 4 else 2
                }
                // The mask 0x13 (19) keeps bits 0, 1 and 4, and 18 means bits 1 and 4 are set with
                // bit 0 clear. Only then, and if composer.C() also holds, are the items skipped
                // through composer.S().
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.S()
                } else {
                    // Bottom navigation entries: icons, route and label
                    val items = listOf(
                        BottomNavItem(2131165394, 2131165393, InvoicesRoute, AppHelpers.getStringRes(2131755246, composer)),
                        BottomNavItem(2131165383, 2131165382, ClientsRoute, AppHelpers.getStringRes(2131755206, composer)),
                        BottomNavItem(2131165409, 2131165408, ProductsRoute, AppHelpers.getStringRes(2131755433, composer)),
                        BottomNavItem(2131165376, 2131165375, EstimatesRoute, AppHelpers.getStringRes(2131755120, composer)),
                        BottomNavItem(2131165416, 2131165415, SettingRoute, AppHelpers.getStringRes(2131755461, composer))
                    )
                    // Each of the five entries gets its own selection flag, colors and click
                    // handler, in the fixed order above.
                    for (item in items) {
                        val navController = first as Z1.z_2?
                        val selected = if (navController != null) {
                            a.a_2.Y(navController, item.route::class)
                        } else {
                            false
                        }
                        // Text and icon share one color resource when selected and another when
                        // not.
                        val selectedTextColor = FormValueHelpers.readColor(2131034148, composer)
                        val selectedIconColor = FormValueHelpers.readColor(2131034148, composer)
                        val indicatorColor = m0.p_2.f
                        val unselectedTextColor = FormValueHelpers.readColor(2131034145, composer)
                        val unselectedIconColor = FormValueHelpers.readColor(2131034145, composer)
                        // The same value fills both disabled slots.
                        val disabledColor = m0.p_2.g
                        val colors = o2_2(
                            selectedIconColor,
                            selectedTextColor,
                            indicatorColor,
                            unselectedIconColor,
                            unselectedTextColor,
                            disabledColor,
                            disabledColor
                        )
                        composer.X(-29773568)
                        val vm = second as BottomAppBarVm
                        val activity = third as MainActivity
                        val navigator = fourth as Z1.F_2
                        // Every value the handler captures is compared, so a change in any one of
                        // them rebuilds it.
                        val invalid = composer.j(navController) or composer.j(item) or composer.j(vm) or
                            composer.j(activity) or composer.h(stateOne) or composer.j(navigator)
                        var onClick = composer.M()
                        // The stored handler is reused unless an input changed or the slot still
                        // holds the T.k_2.a marker. A new handler is stored back with composer.i0.
                        if (invalid || onClick === T.k_2.a) {
                            onClick = ScreenActionLambda(navController, item, vm, activity, stateOne, navigator)
                            composer.i0(onClick)
                        }
                        // Pairs with composer.X(-29773568) once per item.
                        composer.q(false)
                        u2_2.b(
                            scope,
                            selected,
                            onClick as () -> Unit,
                            b0.i_2.d(-773842514, ContentSlot(3, navController, item), composer),
                            null,
                            b0.i_2.d(-477272821, LabelSlot(1, item, selected), composer),
                            colors,
                            composer,
                            (changed and 0xe) or 0xdb0c00
                        )
                    }
                }
            }

            1 -> {
                p1 as A.z_2
                val composer = p2 as T.o_2
                val changed = (p3 as Number).toInt()
                // Same skip test as kind 0, but with mask 0x11: bit 4 set and bit 0 clear.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    val topItemText = ClientFormClickHandler.topMenuItem
                    composer.X(-1658723589)
                    val callback = first as Function1<*, *>
                    val vm = second as CreateClientVm
                    val invalidTop = composer.h(callback) or composer.j(vm)
                    var onTopClick = composer.M()
                    if (invalidTop || onTopClick === T.k_2.a) {
                        onTopClick = MenuStateAction(callback, vm, fourth as T.X_2<*>, 10)
                        composer.i0(onTopClick)
                    }
                    composer.q(false)
                    Q.j.b(topItemText, onTopClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                    val bottomItemText = ClientFormClickHandler.bottomMenuItem
                    composer.X(-1658709066)
                    val onAction = third as () -> Unit
                    val invalidBottom = composer.h(callback) or composer.h(stateOne) or composer.j(vm) or
                        composer.h(onAction)
                    var onBottomClick = composer.M()
                    if (invalidBottom || onBottomClick === T.k_2.a) {
                        onBottomClick = MenuOptionAction(onAction, callback, fourth as T.X_2<*>, stateOne, vm)
                        composer.i0(onBottomClick)
                    }
                    composer.q(false)
                    Q.j.b(bottomItemText, onBottomClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                }
            }

            2 -> {
                p1 as A.z_2
                val composer = p2 as T.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    composer.X(-1805073576)
                    // The value is read on every pass, so the optional entry follows its current
                    // Boolean. A non-Boolean value throws ClassCastException.
                    val shownState: R0_2<*> = third as T.X_2<*>
                    val show = shownState.value as Boolean
                    val vm = second as CreateInvoiceEstimateVm
                    val callback = first as Function1<*, *>
                    // This entry is only shown while the state is set
                    if (show) {
                        val optionalItemText = ActionKeys.optionalMenuItem
                        composer.X(-1805068059)
                        val invalidOptional = composer.h(callback) or composer.h(stateOne) or composer.j(vm)
                        var onOptionalClick = composer.M()
                        if (invalidOptional || onOptionalClick === T.k_2.a) {
                            onOptionalClick = MenuStateAction(callback, vm, stateOne, 12)
                            composer.i0(onOptionalClick)
                        }
                        composer.q(false)
                        Q.j.b(optionalItemText, onOptionalClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                    }
                    // Pairs with composer.X(-1805073576). The optional entry sits inside that
                    // pair, so whether it appears does not change the X/q calls that follow.
                    composer.q(false)
                    val middleItemText = ActionKeys.middleMenuItem
                    composer.X(-1805046881)
                    // shownState is compared because this handler captures it.
                    val invalidMiddle = composer.h(callback) or composer.h(shownState) or composer.j(vm) or
                        composer.h(stateOne)
                    var onMiddleClick = composer.M()
                    if (invalidMiddle || onMiddleClick === T.k_2.a) {
                        onMiddleClick = MenuTwoStateAction(callback, vm, shownState, stateOne, 5)
                        composer.i0(onMiddleClick)
                    }
                    composer.q(false)
                    Q.j.b(middleItemText, onMiddleClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                    val lastItemText = ActionKeys.lastMenuItem
                    composer.X(-1805021023)
                    val otherState = fourth as T.X_2<*>
                    // vm is not compared here because this handler does not capture it.
                    val invalidLast = composer.h(callback) or composer.h(otherState) or composer.h(stateOne)
                    var onLastClick = composer.M()
                    if (invalidLast || onLastClick === T.k_2.a) {
                        onLastClick = MenuCallbackAction(callback, otherState, stateOne, 6)
                        composer.i0(onLastClick)
                    }
                    composer.q(false)
                    Q.j.b(lastItemText, onLastClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                }
            }

            else -> {
                p1 as A.z_2
                val composer = p2 as T.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    // This base modifier is reused for every row and divider, not only the column.
                    val modifier = f0.p_2.a
                    val widthModifier = androidx.compose.foundation.layout.c_2.w(modifier, 3)
                    // The same value pads the column and each divider.
                    val spacing = 20f
                    val columnModifier = androidx.compose.foundation.layout.a_2.i(widthModifier, spacing)
                    val alignment = f0.d_2.n
                    val measurePolicy = A.w_2.a(A.m_2.c, alignment, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = f0.a_2.d(composer, columnModifier)
                    val factory = E0.i_2.b
                    // Emits the column's layout node
                    composer.b0()
                    // composer.O chooses between composer.m(factory) and composer.l0(). The
                    // T.b_2.y calls after it run in both cases.
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    T.b_2.y(E0.i_2.e, composer, measurePolicy)
                    T.b_2.y(E0.i_2.d, composer, localMap)
                    val setKeyHash = E0.i_2.f
                    // The key hash is written only on the composer.O path, or when the stored
                    // value differs from keyHash.
                    if (composer.O || composer.M() != keyHash) {
                        l.E_2.r(keyHash, composer, keyHash, setKeyHash)
                    }
                    T.b_2.y(E0.i_2.c, composer, materialized)

                    composer.X(451236725)
                    val coroutineScope = first as T.c0_2
                    val context = second as Context
                    val sheetState = third as T.X_2<*>
                    val invalidFirst = composer.h(coroutineScope) or composer.h(stateOne) or composer.j(context) or
                        composer.h(sheetState)
                    var firstOptionClick = composer.M()
                    if (invalidFirst || firstOptionClick === T.k_2.a) {
                        // The trailing 0 here and 1 below are the only difference between the
                        // first two handlers.
                        firstOptionClick = SheetOptionAction(context, coroutineScope, stateOne, sheetState, 0)
                        composer.i0(firstOptionClick)
                    }
                    composer.q(false)
                    FormValueHelpers.optionRow(
                        androidx.compose.foundation.a_2.f(modifier, false, null, firstOptionClick as () -> Unit, 7),
                        AppHelpers.getStringRes(2131755413, composer),
                        0, 0, 0L, null, composer, 0, 508
                    )
                    // A divider follows each of the first three rows; none follows the last.
                    b3_2.d(
                        androidx.compose.foundation.layout.a_2.i(modifier, spacing),
                        0f,
                        FormValueHelpers.readColor(2131034145, composer),
                        composer, 6, 2
                    )

                    composer.X(451257943)
                    val invalidSecond = composer.h(coroutineScope) or composer.h(stateOne) or composer.j(context) or
                        composer.h(sheetState)
                    var secondOptionClick = composer.M()
                    if (invalidSecond || secondOptionClick === T.k_2.a) {
                        secondOptionClick = SheetOptionAction(context, coroutineScope, stateOne, sheetState, 1)
                        composer.i0(secondOptionClick)
                    }
                    composer.q(false)
                    FormValueHelpers.optionRow(
                        androidx.compose.foundation.a_2.f(modifier, false, null, secondOptionClick as () -> Unit, 7),
                        AppHelpers.getStringRes(2131755212, composer),
                        0, 0, 0L, null, composer, 0, 508
                    )
                    b3_2.d(
                        androidx.compose.foundation.layout.a_2.i(modifier, spacing),
                        0f,
                        FormValueHelpers.readColor(2131034145, composer),
                        composer, 6, 2
                    )

                    composer.X(451279306)
                    val extraState = fourth as T.X_2<*>
                    val invalidThird = composer.h(coroutineScope) or composer.h(stateOne) or composer.j(context) or
                        composer.h(extraState) or composer.h(sheetState)
                    var thirdOptionClick = composer.M()
                    if (invalidThird || thirdOptionClick === T.k_2.a) {
                        // Unlike the first two rows, this handler also captures extraState, so
                        // extraState is compared as well.
                        thirdOptionClick = MenuOptionAction(context, coroutineScope, stateOne, extraState, sheetState)
                        composer.i0(thirdOptionClick)
                    }
                    composer.q(false)
                    FormValueHelpers.optionRow(
                        androidx.compose.foundation.a_2.f(modifier, false, null, thirdOptionClick as () -> Unit, 7),
                        AppHelpers.getStringRes(2131755376, composer),
                        0, 0, 0L, null, composer, 0, 508
                    )
                    b3_2.d(
                        androidx.compose.foundation.layout.a_2.i(modifier, spacing),
                        0f,
                        FormValueHelpers.readColor(2131034145, composer),
                        composer, 6, 2
                    )

                    composer.X(451301976)
                    // This handler captures only sheetState, so nothing else is compared.
                    val invalidLast = composer.h(sheetState)
                    var lastOptionClick = composer.M()
                    if (invalidLast || lastOptionClick === T.k_2.a) {
                        lastOptionClick = DialogActionLambda(sheetState, 21)
                        composer.i0(lastOptionClick)
                    }
                    composer.q(false)
                    // Only this row passes a color instead of 0L. Its mask 380 (0x17C) differs
                    // from the other rows' 508 (0x1FC) only in bit 7 (128).
                    FormValueHelpers.optionRow(
                        androidx.compose.foundation.a_2.f(modifier, false, null, lastOptionClick as () -> Unit, 7),
                        AppHelpers.getStringRes(2131755104, composer),
                        0, 0, FormValueHelpers.readColor(2131034148, composer), null, composer, 0, 380
                    )
                    A.e_2.a(composer, androidx.compose.foundation.layout.c_2.i(modifier, 15))
                    // This is the only q(true) call. It comes after all rows and the 15-unit
                    // spacer, while each q(false) above pairs with one click-handler X call.
                    composer.q(true)
                }
            }
        }
    }
}
