/*
 * Callable text handler: it first sets the flag to whether the new text is blank, then passes the
 * text to the callback.
 */
package app.invoice.estimate

import androidx.compose.runtime.MutableState

    class TextChangeHandler(
        private val onChange: (String) -> Unit,
        private val state: MutableState<Boolean>
    ) : (String) -> Unit {
        override fun invoke(text: String) {
            state.value = text.isBlank()
            onChange(text)
        }
    }
