package app.form

import androidx.compose.runtime.MutableState

/**
 * A setter that puts the value it gets into [state], a MutableState: a text field's typed text
 * (ScreenContentLambda kind 1, the shipping amount), a picked row's value (EstimateItemsContent's
 * language rows, kind 1).
 */
class StateSetter(private val state: Any, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
