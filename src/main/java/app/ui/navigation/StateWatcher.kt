/*
 * Closes the drawer when the watched boolean State is false and the drawer is open; when the value
 * is true, it does nothing.
 */
package app.ui.navigation

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.State

class StateWatcher(
    private val store: DrawerState,
    private val stateFlow: State<Boolean>,
) {
    suspend fun watch() {
        val entry = stateFlow.value
        val guard = entry
        if (!guard) {
            val initialized = store
            if (initialized.isOpen) initialized.close()
        }
    }
}
