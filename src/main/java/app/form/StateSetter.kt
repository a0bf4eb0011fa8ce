package app.form

import androidx.compose.runtime.MutableState

/** A text field's setter (ScreenContentLambda kind 1, the shipping amount): the typed text goes into [state]. */
class StateSetter(private val state: MutableState<*>, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        (state as MutableState<String?>).value = value
    }
}
