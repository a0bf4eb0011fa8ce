package app.form

import androidx.compose.runtime.MutableState

/**
 * A card's Done (ScreenContentLambda kind 1, the shipping card): the typed amount goes to
 * [onConfirm] as a number; an empty or unreadable entry counts as 0.
 */
class ValueAction(private val onConfirm: Function1<*, *>?, private val textState: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (onConfirm as ((Double) -> Any?)?)?.invoke((textState.value as String?)?.toDoubleOrNull() ?: 0.0)
    }
}
