package app.ui.state

import androidx.compose.runtime.MutableState

/**
 * The setter a picked row hands its value to (EstimateItemsContent's language rows, kind 1): the
 * value goes into [state], a MutableState.
 */
class StateSetter(private val state: Any, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
