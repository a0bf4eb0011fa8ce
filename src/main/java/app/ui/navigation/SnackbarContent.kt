package app.ui.navigation

import androidx.compose.foundation.layout.c_2
import callbacks.SnackbarPart
import callbacks.ValueUpdate
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Columns
import layout.Spacing
import material.SnackbarMessage
import material.SnackbarViews
import node.NodeOps
import runtime.Remembered
import runtime.Updater
import runtime.ValueHolder
import snackbar.Snackbars
import strings.Strings
import ui.Alignments
import ui.ModifierRoot
import ui.Modifiers
import util.NodeUpdates
import widgets.Widgets

/**
 * Kind 0 renders the SnackbarMessage passed as p1 and needs source to be a ValueHolder of Boolean.
 * Kind 1 ignores p1 and edits a ValueHolder of String. Other kinds ignore p1 and need source to be
 * a SnackbarMessage.
 */
class SnackbarContent @JvmOverloads constructor(
    @JvmField val source: Any,
    @JvmField val contentKind: Int
) : (Any, T.o_2, Int) -> Unit {

    override fun invoke(p1: Any, composer: T.o_2, changed: Int) {
        when (contentKind) {
            0 -> {
                val data = p1 as SnackbarMessage
                var flags = changed
                // Same rule as the drawer: when mask 6 is clear, 4 or 2 is added from the
                // message's state.
                if ((changed and 6) == 0) {
                    flags = flags or (if (composer.h(data)) 4 else 2)
                }
                if ((flags and 19) == 18 && composer.C()) {
                    composer.S()
                } else {
                    val flow = (source as ValueHolder).value as Boolean
                    // flags and 14 keeps bits 1–3 only. For example, flags 22 (0b10110) passes 6.
                    Snackbars.show(data, flow, composer, flags and 14)
                }
            }
            1 -> {
                val padding = ModifierRoot.INSTANCE
                // Column node holding the text field
                val columnPolicy = Columns.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val keyHash = composer.P
                val locals = composer.n()
                val columnModifier = Modifiers.materialize(composer, padding)
                val nodeFactory = NodeOps.CONSTRUCTOR
                composer.b0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                Updater.set(NodeOps.SET_MEASURE_POLICY, composer, columnPolicy)
                Updater.set(NodeOps.SET_LOCALS, composer, locals)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composer.O || composer.M() != keyHash) {
                    NodeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.set(NodeOps.SET_MODIFIER, composer, columnModifier)
                val flow = source as ValueHolder
                // A non-String value in the holder fails here with ClassCastException.
                val message = flow.value as String
                val needed = Strings.fromResource(2131755412, composer)
                val description = Strings.fromResource(2131755484, composer)
                composer.X(-1467630662)
                // The ValueUpdate over flow is rebuilt only when flow reports a change or the slot
                // is EMPTY.
                val recreate = composer.h(flow)
                var callback = composer.M()
                if (recreate || callback === Remembered.EMPTY) {
                    val funcPtr = ValueUpdate(flow, 24)
                    composer.i0(funcPtr)
                    callback = funcPtr
                }
                @Suppress("UNCHECKED_CAST")
                val onValueChange = callback as (String) -> Unit
                composer.q(false)
                Widgets.textField(
                    message,
                    onValueChange,
                    null,
                    description,
                    0L,
                    0L,
                    0f,
                    true,
                    0,
                    0,
                    null,
                    false,
                    false,
                    null,
                    needed,
                    false,
                    null,
                    3,
                    0,
                    false,
                    null,
                    false,
                    null,
                    composer,
                    100663296,
                    100663296,
                    0,
                    16482036
                )
                Spacing.spacer(composer, c_2.i(padding, 5f))
                // Closes the column opened by b0 above. The spacer must stay before this call to
                // remain inside the column.
                composer.q(true)
            }
            else -> {
                val paddingContainer = androidx.compose.foundation.layout.a_2.j(
                    Spacing.insetPadding(ModifierRoot.INSTANCE),
                    15f,
                    10f
                )
                val themeShape = Widgets.colorRes(2131034158, composer)
                val data = source as SnackbarMessage
                // Two SnackbarPart instances over the same message, parts 0 and 1, fill two
                // separate slots of the bar. Each slot has its own remember key.
                val callback1 = SnackbarPart(data, 0)
                val ptr1 = ComposableLambdas.remember(393845870, callback1, composer)
                val callback2 = SnackbarPart(data, 1)
                val ptr2 = ComposableLambdas.remember(1112560758, callback2, composer)
                SnackbarViews.bar(
                    paddingContainer,
                    ptr1,
                    null,
                    true,
                    null,
                    0L,
                    themeShape,
                    0L,
                    0L,
                    ptr2,
                    composer,
                    805309488,
                    436
                )
            }
        }
    }
}
