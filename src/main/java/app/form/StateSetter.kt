package app.form

import androidx.compose.runtime.MutableState

/**
 * A setter that puts the value it gets into [state], a MutableState: a text field's typed text
 * (ScreenContentLambda kind 1, the shipping amount; kinds 5 and 6, the tax card's name and rate), a
 * picked row's value (EstimateItemsContent's language rows, kind 1).
 */
class StateSetter(private val state: Any, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
