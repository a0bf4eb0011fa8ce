// Kind 1 of SnackbarContent (app/ui/navigation/SnackbarContent.kt), moved here unchanged from that
// R8-merged class, in decompiled form: not a snackbar but a column with one text field (label
// "Description", placeholder "In percent (%)") over a ValueHolder of String. No file builds a
// SnackbarContent of kind 1.
package app.ui.navigation

import androidx.compose.foundation.layout.c_2
import callbacks.ValueUpdate
import layout.Arrangements
import layout.Columns
import layout.Spacing
import node.NodeOps
import runtime.Remembered
import runtime.Updater
import strings.Strings
import ui.Alignments
import ui.Modifiers
import util.NodeUpdates
import runtime.ValueHolder
import ui.ModifierRoot
import widgets.Widgets

            /**
             * Only this branch is shown: it builds a column, emits a text field bound to a
             * ValueHolder of String, then a spacer, and closes the column.
             */
            1 -> {
                // This base modifier is materialized for the column and is also the base of the
                // spacer's modifier at the end of the block.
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
                // Measure policy, locals and modifier are applied on every pass through
                // Updater.set; the key hash is set only when composer.O is true or composer.M()
                // returns something other than keyHash.
                Updater.set(NodeOps.SET_MEASURE_POLICY, composer, columnPolicy)
                Updater.set(NodeOps.SET_LOCALS, composer, locals)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composer.O || composer.M() != keyHash) {
                    NodeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.set(NodeOps.SET_MODIFIER, composer, columnModifier)
                // source must be a ValueHolder whose value is a String; any other type throws
                // ClassCastException here, before the text field is built.
                val flow = source as ValueHolder
                val message = flow.value as String
                // Both labels come from string resources by id: description is passed as the
                // field's fourth argument and needed further down the list.
                val needed = Strings.fromResource(2131755412, composer)
                val description = Strings.fromResource(2131755484, composer)
                composer.X(-1467630662)
                val recreate = composer.h(flow)
                var callback = composer.M()
                // A new ValueUpdate of kind 24 is built and stored only when recreate is true or
                // the stored value is Remembered.EMPTY; otherwise the stored callback is reused
                // across recompositions.
                if (recreate || callback === Remembered.EMPTY) {
                    val funcPtr = ValueUpdate(flow, 24)
                    composer.i0(funcPtr)
                    callback = funcPtr
                }
                @Suppress("UNCHECKED_CAST")
                val onValueChange = callback as (String) -> Unit
                composer.q(false)
                // message is read from flow.value on each pass of this block, so the field shows
                // whatever the holder has at that moment.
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
                // The spacer is emitted inside the column, after the field, and before the column
                // is closed.
                Spacing.spacer(composer, c_2.i(padding, 5f))
                composer.q(true)
            }
