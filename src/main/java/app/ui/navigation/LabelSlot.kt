package app.ui.navigation

import androidx.compose.runtime.Composable
import app.invoice.models.BottomNavItem
import app.widgets.FormValueHelpers

/** A bottom-bar tab's label (kind 1): one line, bold on the selected tab. */
class LabelSlot(val kind: Int, val item: BottomNavItem, val selected: Boolean) {
    @Composable
    operator fun invoke() {
        FormValueHelpers.text(null, item.label, selected, 1)
    }
}
