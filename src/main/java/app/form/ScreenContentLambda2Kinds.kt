// Kinds 1 and else of ScreenContentLambda2 (app/form/ScreenContentLambda2.kt), with the constructor
// that builds kind 1, moved here unchanged from that R8-merged class (kind 2, the create
// invoice/estimate menu, and the constructor it shares with else are back there). They draw the
// create-client menu (kind 1) and the discount-type sheet (every other kind), and wait for classes
// that are not in the build yet: ClientFormClickHandler's topMenuItem/bottomMenuItem
// (MenuOptionAction is its kinds 0 and 1), ActionKeys' menu items, MenuStateAction,
// MenuTwoStateAction, MenuCallbackAction, SheetOptionAction and a two-argument DialogActionLambda.
// Move them back into ScreenContentLambda2's constructors and `when (kind)` and mend them there
// once those compile.
package app.form

import Q.b3_2
import T.R0_2
import android.content.Context
import app.actions.MenuStateAction
import app.actions.MenuTwoStateAction
import app.createclient.ClientFormClickHandler
import app.createclient.MenuOptionAction
import app.invoice.estimate.ActionKeys
import app.sheet.SheetOptionAction
import app.form.DialogActionLambda
import com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

    /**
     * Builds kind 1 from five arguments and reorders them: callback and vm go before state, and
     * onAction and extraState come last.
     */
    constructor(
        onAction: () -> Unit,
        callback: Function1<*, *>,
        state: T.X_2<*>,
        extraState: T.X_2<*>,
        vm: CreateClientVm
    ) : this(1, callback, vm, state, onAction, extraState)

            /**
             * p1 is only cast, and the result is dropped, so a wrong type throws
             * ClassCastException; p2 is the composer and p3 a Number of flags.
             */
            1 -> {
                p1 as A.z_2
                val composer = p2 as T.o_2
                val changed = (p3 as Number).toInt()
                // Masking with 0x11 keeps bits 0x01 and 0x10. For changed 18 the result is 16, so
                // composer.C() is consulted and, if it is true, only composer.S() runs. For
                // changed 17 the result is 17, and the items are always built.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    val topItemText = ClientFormClickHandler.topMenuItem
                    composer.X(-1658723589)
                    val callback = first as Function1<*, *>
                    val vm = second as CreateClientVm
                    // Kotlin's or on Booleans does not short-circuit, so both checks run even when
                    // the first already returns true.
                    val invalidTop = composer.h(callback) or composer.j(vm)
                    var onTopClick = composer.M()
                    // A new MenuStateAction is built and passed to composer.i0 only when a check
                    // returned true or composer.M() gave the very object T.k_2.a; otherwise the
                    // earlier instance is reused.
                    if (invalidTop || onTopClick === T.k_2.a) {
                        onTopClick = MenuStateAction(callback, vm, fourth as T.X_2<*>, 10)
                        composer.i0(onTopClick)
                    }
                    // Each X call, each with its own constant, is followed by this q(false) once
                    // the click action is settled.
                    composer.q(false)
                    // The item text and click go to Q.j.b with the trailing constants 6 and 508,
                    // the same for both items.
                    Q.j.b(topItemText, onTopClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                    val bottomItemText = ClientFormClickHandler.bottomMenuItem
                    composer.X(-1658709066)
                    val onAction = third as () -> Unit
                    // The bottom item's checks add stateOne and onAction to the top item's
                    // callback and vm, and vm again goes through j.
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

            else -> {
                p1 as A.z_2
                val composer = p2 as T.o_2
                val changed = (p3 as Number).toInt()
                // This is the same 0x11 mask test as in kind 1: a masked value of 16, with C()
                // true, runs only S().
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    val modifier = f0.p_2.a
                    val widthModifier = androidx.compose.foundation.layout.c_2.w(modifier, 3)
                    val spacing = 20f
                    val columnModifier = androidx.compose.foundation.layout.a_2.i(widthModifier, spacing)
                    val alignment = f0.d_2.n
                    val measurePolicy = A.w_2.a(A.m_2.c, alignment, composer, 48)
                    // keyHash and localMap are read before b0 begins the node, so they hold the
                    // values from before it.
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = f0.a_2.d(composer, columnModifier)
                    val factory = E0.i_2.b
                    // Emits the column's layout node
                    composer.b0()
                    // composer.O chooses between m(factory) and l0(); only the first path uses the
                    // factory.
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    T.b_2.y(E0.i_2.e, composer, measurePolicy)
                    T.b_2.y(E0.i_2.d, composer, localMap)
                    val setKeyHash = E0.i_2.f
                    // l.E_2.r runs when composer.O is true or composer.M() differs from keyHash,
                    // which was read earlier from composer.P.
                    if (composer.O || composer.M() != keyHash) {
                        l.E_2.r(keyHash, composer, keyHash, setKeyHash)
                    }
                    T.b_2.y(E0.i_2.c, composer, materialized)

                    composer.X(451236725)
                    // Here first, second, third and fourth are read as scope, context, sheet state
                    // and extra state, unlike their meanings in kind 1.
                    val coroutineScope = first as T.c0_2
                    val context = second as Context
                    val sheetState = third as T.X_2<*>
                    // context goes through j and the other three through h; all four calls run
                    // because or does not short-circuit.
                    val invalidFirst = composer.h(coroutineScope) or composer.h(stateOne) or composer.j(context) or
                        composer.h(sheetState)
                    var firstOptionClick = composer.M()
                    if (invalidFirst || firstOptionClick === T.k_2.a) {
                        // The first two rows share SheetOptionAction and differ only in its final
                        // index, 0 or 1.
                        firstOptionClick = SheetOptionAction(context, coroutineScope, stateOne, sheetState, 0)
                        composer.i0(firstOptionClick)
                    }
                    composer.q(false)
                    // Each row gets the modifier from a_2.f with its cached click, a string
                    // resource, and zeros for three numeric arguments.
                    FormValueHelpers.optionRow(
                        androidx.compose.foundation.a_2.f(modifier, false, null, firstOptionClick as () -> Unit, 7),
                        AppHelpers.getStringRes(2131755413, composer),
                        0, 0, 0L, null, composer, 0, 508
                    )
                    // After each of the first three rows, b3_2.d gets a_2.i(modifier, spacing), 0f
                    // and the same color resource.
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
                    // The third row is the only one that reads fourth, so extraState joins its
                    // checks.
                    val extraState = fourth as T.X_2<*>
                    val invalidThird = composer.h(coroutineScope) or composer.h(stateOne) or composer.j(context) or
                        composer.h(extraState) or composer.h(sheetState)
                    var thirdOptionClick = composer.M()
                    if (invalidThird || thirdOptionClick === T.k_2.a) {
                        // The third row uses MenuOptionAction with context, scope, stateOne,
                        // extraState and sheetState, in that order.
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
                    // The last row depends only on sheetState, so that single check is all that
                    // guards rebuilding its DialogActionLambda.
                    val invalidLast = composer.h(sheetState)
                    var lastOptionClick = composer.M()
                    if (invalidLast || lastOptionClick === T.k_2.a) {
                        lastOptionClick = DialogActionLambda(sheetState, 21)
                        composer.i0(lastOptionClick)
                    }
                    composer.q(false)
                    // Unlike the other rows, this one passes a color read from a resource in place
                    // of 0L, and 380 rather than 508.
                    FormValueHelpers.optionRow(
                        androidx.compose.foundation.a_2.f(modifier, false, null, lastOptionClick as () -> Unit, 7),
                        AppHelpers.getStringRes(2131755104, composer),
                        0, 0, FormValueHelpers.readColor(2131034148, composer), null, composer, 0, 380
                    )
                    // The column ends with A.e_2.a on c_2.i(modifier, 15), after the last row and
                    // with no b3_2.d call before it.
                    A.e_2.a(composer, androidx.compose.foundation.layout.c_2.i(modifier, 15))
                    // This is the only q call here that passes true, and it comes after all four
                    // rows.
                    composer.q(true)
                }
            }
