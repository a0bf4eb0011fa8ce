// Kinds 0 and 2 of ContentSlot (app/ui/navigation/ContentSlot.kt), moved here unchanged from that
// R8-merged class, in decompiled form. Kind 0 is the app's root content (Screens.appContent with
// the MainVm's DataStore); ContentSlot.kt holds it mended. Kind 2 is an item drawn by
// Screens.contentItem over a composition (30 dp on a rounded item-background box); no file builds
// a ContentSlot of kind 2.
package app.ui.navigation

import com.lorririo.invoicemaker.ui.MainVm
import app.nav.AppNavigator
import screens.Screens
import androidx.compose.foundation.layout.c_2
import callbacks.ItemClick
import model.ScreenData
import runtime.Remembered
import shape.CornerShapes
import state.ObservedValue
import state.ScreenModel
import ui.ModifierRoot
import widgets.Widgets

            /**
             * Kind 0 reads owner as MainVm and payload as AppNavigator. It hands
             * Screens.appContent the view model's datastoreManager, not the view model itself,
             * with 0 as the last argument.
             */
            0 -> {
                // Drawing is skipped only when the low two bits of flags are exactly 2 and C()
                // returns true. For example, flags 6 gives 6 and 3 = 2, so it may skip, while
                // flags 5 gives 1 and always draws.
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
            /**
             * Kind 2 reads owner as ObservedValue with a ScreenData value, and payload as
             * ScreenModel. A mismatched type fails the cast.
             */
            2 -> {
                if ((flags and 3) == 2 && composerContext.C()) {
                    composerContext.S()
                } else {
                    val state = (owner as ObservedValue)
                        .value as ScreenData
                    composerContext.X(2061257868)
                    val screenDeps = payload as ScreenModel
                    val needRecreate = composerContext.h(screenDeps)
                    var cached = composerContext.M()
                    // A new ItemClick over screenDeps is built only when h(screenDeps) returns
                    // true or M() gives Remembered.EMPTY. Otherwise the stored callback is reused,
                    // so contentItem keeps the same finishCallback across passes.
                    if (needRecreate || cached === Remembered.EMPTY) {
                        val funcPtr = ItemClick(screenDeps, 0)
                        composerContext.i0(funcPtr)
                        cached = funcPtr
                    }
                    @Suppress("UNCHECKED_CAST")
                    val finishCallback = cached as () -> Unit
                    composerContext.q(false)
                    // Only state, finishCallback and the modifier vary here. Every other argument
                    // is a fixed literal, so each item drawn by this kind gets the same options.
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
