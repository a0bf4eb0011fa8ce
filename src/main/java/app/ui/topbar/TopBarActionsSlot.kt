package app.ui.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Top-bar actions drawn by a class (TopBarActionsContent), which a composable function type cannot
 * be: show one with `TopBarActions { slot(this) }`.
 */
interface TopBarActionsSlot {
    @Composable
    operator fun invoke(scope: RowScope)
}
