package app.form

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

/**
 * A one-shot effect: when enabled, it updates focusState and then calls the controller, and it
 * never suspends. (A search field's LaunchedEffect: focus the field, then show the keyboard.)
 */
class SaveSideEffectCoroutine(
    val enabled: Boolean,
    val focusState: FocusRequester,
    val callback: SoftwareKeyboardController?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled) {
            focusState.requestFocus()
            // A null callback is skipped.
            callback?.show()
        }
    }
}
