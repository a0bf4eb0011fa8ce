package app.form

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.indication.IndicationFactory
import app.compose.layout.ComposeMemo
import app.compose.layout.SpacerHelper
import app.compose.node.CompositeKeyUpdater
import app.compose.runtime.NodeUpdater
import app.invoice.options.OptionItem
import app.invoice.options.OptionType
import app.ui.products.UiHelpers
import app.ui.text.FormValueHelpers
import kotlin.jvm.internal.Lambda

/**
 * Shared item content for two lazy lists: kind 0 draws OptionItem rows, and any other kind draws
 * OptionType rows. The four arguments are the item scope, the index, the Composer and the changed
 * bit flags.
 */
class SelectableListItem(private val items: List<*>, private val selectedState: MutableState<Any?>, private val seed: Long, private val kind: Int) :
    Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // Bits under mask 6 describe the item scope. When they are 0, the caller did not
                // know whether it changed, so it is compared here and recorded as 4 (changed) or 2
                // (same).
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                // Bits under mask 0x30 do the same for the index: 32 means changed and 16 means
                // same.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // Skips when neither the item scope nor the index changed
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The index must lie within items, and the element must be an OptionItem;
                    // otherwise the cast throws.
                    val item = items[index] as OptionItem
                    composer.startReplaceGroup(186508705)
                    // Selection uses identity, so an equal but distinct copy of the selected item
                    // is not highlighted.
                    val selected = item === selectedState.value
                    val modifier = Modifier
                    val cornerSize = 10f
                    val background = androidx.compose.foundation.a_2.a(
                        ComposeMemo.paddedModifier(modifier, cornerSize, composer, modifier, 0.9f),
                        if (selected) ComposeMemo.groupColor(composer, 283120328, 2131034148, composer, false)
                        else ComposeMemo.groupColor(composer, 283122948, 2131034158, composer, false),
                        RoundedCornerShape(cornerSize.dp)
                    )
                    val borderedModifier = UiHelpers.borderedModifier(
                        background,
                        1,
                        if (selected) ComposeMemo.groupColor(composer, 283132840, 2131034148, composer, false)
                        else ComposeMemo.groupColor(composer, 283134265, 2131034145, composer, false),
                        RoundedCornerShape(cornerSize.dp)
                    )
                    // The interaction source and indication are created only on first composition
                    // and then reused. A later change to seed does not rebuild the indication.
                    composer.startReplaceGroup(283150315)
                    var interactionSource = composer.rememberedValue()
                    if (interactionSource === Composer.Empty) {
                        interactionSource = MutableInteractionSource()
                        composer.updateRememberedValue(interactionSource)
                    }
                    var indication = ComposeMemo.nextGroupRemembered(283153324, composer, false)
                    if (indication === Composer.Empty) {
                        indication = IndicationFactory.create(seed)
                        composer.updateRememberedValue(indication)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(283144789)
                    // The click handler is rebuilt when the state holder or the item changes, so
                    // it never keeps acting on an item that has left this slot.
                    val invalid = composer.changed(selectedState) or composer.changed(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = OptionClickAction(1, item, selectedState)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    val rowModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.a_2.e(
                            borderedModifier,
                            interactionSource as MutableInteractionSource,
                            indication as Indication,
                            false,
                            null,
                            onClick as () -> Unit,
                            28
                        ),
                        15
                    )
                    val verticalAlignment = Alignment.CenterVertically
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    // Emits the row's layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, composition locals, key hash and modifier are all set on the
                    // node before any child is emitted into it.
                    NodeUpdater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    NodeUpdater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed only on insert or when it differs from the remembered
                    // one, which avoids redundant node updates.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        CompositeKeyUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(ComposeUiNode.SetModifier, composer, materialized)
                    val rowScope = RowScopeInstance
                    // Each colour branch passes its own group key, so selected and unselected
                    // colours occupy separate slot-table groups.
                    val textColor = if (selected) ComposeMemo.groupColor(composer, 1402399619, 2131034158, composer, false)
                    else ComposeMemo.groupColor(composer, 1402400913, 2131034142, composer, false)
                    FormValueHelpers.plainText(null, item.icon, 0, 0L, null, composer, 0, 61)
                    SpacerHelper.spacer(composer, androidx.compose.foundation.layout.c_2.u(modifier, 8))
                    FormValueHelpers.coloredText(null, item.name, 0, 0, textColor, null, composer, 0, 379)
                    // The weighted spacer takes the remaining row width, which pushes the code
                    // text to the trailing edge.
                    SpacerHelper.spacer(composer, with(rowScope) { modifier.weight(1.0f) })
                    // For example, a code of AB is shown as "(AB)".
                    FormValueHelpers.coloredText(null, "(${item.code})", 0, 0, textColor, null, composer, 0, 379)
                    composer.endNode()
                    // This closes the group opened at the start of the else branch. Opening and
                    // closing must stay paired.
                    composer.endReplaceGroup()
                }
            }
            else -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // Skips when neither the item scope nor the index changed
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Every nonzero kind arrives here, and the items must be OptionType instances.
                    val item = items[index] as OptionType
                    composer.startReplaceGroup(-1052520349)
                    val selected = item === selectedState.value
                    val modifier = Modifier
                    val cornerSize = 10f
                    val background = androidx.compose.foundation.a_2.a(
                        ComposeMemo.paddedModifier(modifier, cornerSize, composer, modifier, 0.9f),
                        if (selected) ComposeMemo.groupColor(composer, 1490078014, 2131034148, composer, false)
                        else ComposeMemo.groupColor(composer, 1490080634, 2131034158, composer, false),
                        RoundedCornerShape(cornerSize.dp)
                    )
                    val borderedModifier = UiHelpers.borderedModifier(
                        background,
                        1,
                        if (selected) ComposeMemo.groupColor(composer, 1490090526, 2131034148, composer, false)
                        else ComposeMemo.groupColor(composer, 1490091951, 2131034145, composer, false),
                        RoundedCornerShape(cornerSize.dp)
                    )
                    composer.startReplaceGroup(1490105249)
                    var interactionSource = composer.rememberedValue()
                    if (interactionSource === Composer.Empty) {
                        interactionSource = MutableInteractionSource()
                        composer.updateRememberedValue(interactionSource)
                    }
                    var indication = ComposeMemo.nextGroupRemembered(1490108258, composer, false)
                    if (indication === Composer.Empty) {
                        indication = IndicationFactory.create(seed)
                        composer.updateRememberedValue(indication)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1490102389)
                    val invalid = composer.changed(selectedState) or composer.changed(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = OptionClickAction(3, item, selectedState)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    val rowModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.a_2.e(
                            borderedModifier,
                            interactionSource as MutableInteractionSource,
                            indication as Indication,
                            false,
                            null,
                            onClick as () -> Unit,
                            28
                        ),
                        15
                    )
                    val verticalAlignment = Alignment.CenterVertically
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    // Emits the row's layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    NodeUpdater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        CompositeKeyUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(ComposeUiNode.SetModifier, composer, materialized)
                    val rowScope = RowScopeInstance
                    // A single call site is used with the group key and colour id both chosen by
                    // selection, so each state keeps its own group.
                    val textColor = ComposeMemo.groupColor(
                        composer,
                        if (selected) 130455102 else 130456551,
                        if (selected) 2131034157 else 2131034142,
                        composer,
                        false
                    )
                    FormValueHelpers.coloredText(null, item.label, 0, 0, textColor, null, composer, 0, 379)
                    // Trailing filler keeps the label at the start while the row stretches to full
                    // width.
                    SpacerHelper.spacer(composer, with(rowScope) { modifier.weight(1.0f) })
                    composer.endNode()
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
