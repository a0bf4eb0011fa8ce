package actions

import androidx.compose.material3.DrawerState
import app.ui.navigation.DataLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The drawer's last entry (kind 1, Exit): logs the click, closes the drawer and calls onClose,
 * which asks the exit question. Every kind does the same.
 */
class DrawerAction(
    val onEvent: (String) -> Unit,
    val scope: CoroutineScope,
    val onClose: () -> Unit,
    val drawerState: DrawerState,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onEvent("app_drawer_exit_btn_clicked")
        scope.launch(block = DataLoader(drawerState))
        onClose()
    }
}
