package app.ui.navigation

import androidx.compose.foundation.layout.c_2
import app.invoice.models.BottomNavItem
import callbacks.ItemClick
import com.lorririo.invoicemaker.ui.MainVm
import lambdas.ComposableLambdas
import material.IconViews
import material.SnackbarHosts
import material.SnackbarQueue
import model.ScreenData
import app.nav.AppNavigator
import painters.Painters
import runtime.Remembered
import screens.Screens
import shape.CornerShapes
import state.ObservedValue
import state.ScreenModel
import ui.ModifierRoot
import widgets.Widgets

/**
 * contentKind picks the body and fixes the casts: 0 needs an AppNavigator payload and a MainVm
 * owner. 1 needs a SnackbarQueue payload. 2 needs a ScreenModel payload and an ObservedValue owner
 * holding ScreenData. Any other kind needs a BottomNavItem owner. A mismatched pair fails with
 * ClassCastException.
 */
class ContentSlot @JvmOverloads constructor(
    @JvmField val contentKind: Int,
    @JvmField val payload: Any,
    @JvmField val owner: Any
) : (T.o_2, Int) -> Unit {

    override fun invoke(composerContext: T.o_2, flags: Int) {
        when (contentKind) {
            0 -> {
                // Skipping needs the low two bits to equal exactly 2. For example, flags 2 or 6
                // may skip, while flags 0, 1 or 3 always run the body.
                if ((flags and 3) == 2 && composerContext.C()) {
                    composerContext.S()
                } else {
                    val dataStoreManager = (owner as MainVm).datastoreManager
                    Screens.appContent(
                        payload as AppNavigator,
                        dataStoreManager,
                        composerContext,
                        0
                    )
                }
            }
            1 -> {
                if ((flags and 3) == 2 && composerContext.C()) {
                    composerContext.S()
                } else {
                    // SnackbarContent kind 0 casts the owner's value to Boolean, so here owner
                    // must be a ValueHolder of Boolean.
                    val snackbarSlot = ComposableLambdas.remember(1396628135, SnackbarContent(owner, 0), composerContext)
                    SnackbarHosts.host(
                        payload as SnackbarQueue,
                        null,
                        snackbarSlot,
                        composerContext,
                        390
                    )
                }
            }
            2 -> {
                if ((flags and 3) == 2 && composerContext.C()) {
                    composerContext.S()
                } else {
                    val state = (owner as ObservedValue)
                        .value as ScreenData
                    composerContext.X(2061257868)
                    val screenDeps = payload as ScreenModel
                    // ItemClick is rebuilt only when screenDeps reports a change or the slot is
                    // EMPTY. Otherwise the stored instance is reused.
                    val needRecreate = composerContext.h(screenDeps)
                    var cached = composerContext.M()
                    if (needRecreate || cached === Remembered.EMPTY) {
                        val funcPtr = ItemClick(screenDeps, 0)
                        composerContext.i0(funcPtr)
                        cached = funcPtr
                    }
                    @Suppress("UNCHECKED_CAST")
                    val finishCallback = cached as () -> Unit
                    composerContext.q(false)
                    Screens.contentItem(
                        state,
                        finishCallback,
                        androidx.compose.foundation.a_2.a(
                            c_2.q(ModifierRoot.INSTANCE, 30f),
                            Widgets.colorRes(2131034153, composerContext),
                            CornerShapes.rounded(6f)
                        ),
                        false,
                        false,
                        false,
                        false,
                        0,
                        false,
                        null,
                        null,
                        false,
                        false,
                        null,
                        0,
                        false,
                        composerContext,
                        0,
                        0,
                        131064
                    )
                }
            }
            else -> {
                if ((flags and 3) == 2 && composerContext.C()) {
                    composerContext.S()
                } else {
                    val centeredPadding = c_2.q(ModifierRoot.INSTANCE, 24f)
                    val navItem = owner as BottomNavItem
                    val targetRoute = navItem.route
                    // The selected destination shows its alternate icon
                    val iconResId = if (payload == targetRoute) {
                        // Each branch opens its own group key. Both are closed by the single
                        // q(false) after the icon lookup.
                        composerContext.X(1387486812)
                        navItem.selectedIconRes
                    } else {
                        composerContext.X(1387488260)
                        navItem.iconRes
                    }
                    val iconRes = Painters.fromResource(iconResId, composerContext)
                    composerContext.q(false)
                    IconViews.icon(
                        iconRes,
                        navItem.label,
                        centeredPadding,
                        0L,
                        composerContext,
                        384,
                        8
                    )
                }
            }
        }
    }
}
