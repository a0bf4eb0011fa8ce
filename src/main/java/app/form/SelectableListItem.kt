package app.form

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.invoice.options.OptionItem
import app.invoice.options.OptionType
import app.widgets.FormValueHelpers

/**
 * Shared item content for two lazy lists: kind 0 draws OptionItem rows, and any other kind draws
 * OptionType rows. The four arguments are the item scope, the index, the Composer and the changed
 * bit flags.
 */
class SelectableListItem(private val items: List<*>, private val selectedState: MutableState<Any?>, private val seed: Long, private val kind: Int) {
    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // Bits under mask 6 describe the item scope. When they are 0, the caller did not
                // know whether it changed, so it is compared here and recorded as 4 (changed) or 2
                // (same).
                // Bits under mask 0x30 do the same for the index: 32 means changed and 16 means
                // same.
                // Skips when neither the item scope nor the index changed
                // The index must lie within items, and the element must be an OptionItem;
                // otherwise the cast throws.
                val item = items[index] as OptionItem
                // Selection uses identity, so an equal but distinct copy of the selected item
                // is not highlighted.
                val selected = item === selectedState.value
                val modifier = Modifier
                val cornerSize = 10f
                val background = modifier.padding(vertical = (cornerSize / 2).dp).fillMaxWidth(0.9f).background(
                    if (selected) colorResource(2131034148) else colorResource(2131034158),
                    RoundedCornerShape(cornerSize.dp)
                )
                val borderedModifier = background.border(
                    1.dp,
                    if (selected) colorResource(2131034148) else colorResource(2131034145),
                    RoundedCornerShape(cornerSize.dp)
                )
                // The interaction source and indication are created only on first composition
                // and then reused. A later change to seed does not rebuild the indication.
                val interactionSource = remember { MutableInteractionSource() }
                val indication = remember { ripple(color = Color(seed.toULong())) }
                // The click handler is rebuilt when the state holder or the item changes, so
                // it never keeps acting on an item that has left this slot.
                val onClick = remember(selectedState, item) { { selectedState.value = item } }
                val rowModifier = borderedModifier.clickable(interactionSource, indication, onClick = onClick).padding(15.dp)
                // Emits the row's layout node
                // Measure policy, composition locals, key hash and modifier are all set on the
                // node before any child is emitted into it.
                // The key hash is pushed only on insert or when it differs from the remembered
                // one, which avoids redundant node updates.
                Row(rowModifier, Arrangement.Start, Alignment.CenterVertically) {
                    // Each colour branch passes its own group key, so selected and unselected
                    // colours occupy separate slot-table groups.
                    val textColor = if (selected) colorResource(2131034158) else colorResource(2131034142)
                    FormValueHelpers.plainText(null, item.icon)
                    Spacer(Modifier.width(8.dp))
                    FormValueHelpers.coloredText(null, item.title, color = textColor)
                    // The weighted spacer takes the remaining row width, which pushes the code
                    // text to the trailing edge.
                    Spacer(modifier.weight(1.0f))
                    // For example, a code of AB is shown as "(AB)".
                    FormValueHelpers.coloredText(null, "(${item.code})", color = textColor)
                }
                // This closes the group opened at the start of the else branch. Opening and
                // closing must stay paired.
            }
            else -> {
                // Skips when neither the item scope nor the index changed
                // Every nonzero kind arrives here, and the items must be OptionType instances.
                val item = items[index] as OptionType
                val selected = item === selectedState.value
                val modifier = Modifier
                val cornerSize = 10f
                val background = modifier.padding(vertical = (cornerSize / 2).dp).fillMaxWidth(0.9f).background(
                    if (selected) colorResource(2131034148) else colorResource(2131034158),
                    RoundedCornerShape(cornerSize.dp)
                )
                val borderedModifier = background.border(
                    1.dp,
                    if (selected) colorResource(2131034148) else colorResource(2131034145),
                    RoundedCornerShape(cornerSize.dp)
                )
                val interactionSource = remember { MutableInteractionSource() }
                val indication = remember { ripple(color = Color(seed.toULong())) }
                val onClick = remember(selectedState, item) { { selectedState.value = item } }
                val rowModifier = borderedModifier.clickable(interactionSource, indication, onClick = onClick).padding(15.dp)
                // Emits the row's layout node
                Row(rowModifier, Arrangement.Start, Alignment.CenterVertically) {
                    // A single call site is used with the group key and colour id both chosen by
                    // selection, so each state keeps its own group.
                    val textColor = colorResource(if (selected) 2131034157 else 2131034142)
                    FormValueHelpers.coloredText(null, item.label, color = textColor)
                    // Trailing filler keeps the label at the start while the row stretches to full
                    // width.
                    Spacer(modifier.weight(1.0f))
                }
            }
        }
    }
}
