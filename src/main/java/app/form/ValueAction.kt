package app.form

import androidx.compose.runtime.MutableState

/**
 * A card's Done: kind 2 (ScreenContentLambda kind 1, the shipping card) hands [onConfirm] the typed
 * amount as a number, an empty or unreadable entry counting as 0; kind 3 (kind 2, the tax card)
 * hands it the two typed texts, the first field's (the tax name) then the second's (the rate).
 */
class ValueAction(private val onConfirm: Function<*>?, private val textState: MutableState<*>, private val firstState: MutableState<*>?, private val kind: Int) : () -> Unit {
    constructor(onConfirm: Function1<*, *>?, textState: MutableState<*>, kind: Int) : this(onConfirm, textState, null, kind)

    override fun invoke() {
        if (kind == 3) (onConfirm as ((String?, String?) -> Any?)?)?.invoke(firstState?.value as String?, textState.value as String?)
        else (onConfirm as ((Double) -> Any?)?)?.invoke((textState.value as String?)?.toDoubleOrNull() ?: 0.0)
    }
}
