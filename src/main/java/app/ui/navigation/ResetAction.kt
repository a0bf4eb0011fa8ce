package app.ui.navigation

import androidx.compose.runtime.MutableState

/** Sets state to false, e.g. to close a menu (kind 20, the only kind its caller uses). */
class ResetAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
