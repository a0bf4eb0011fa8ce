/*
 * Turns a message string into a launched coroutine: kind, fixed at construction, picks which of
 * eight snackbar coroutine classes runs in scope with the shared SnackbarHostState and the
 * message. invoke returns at once and does not wait for the launched job.
 */
package app.ui.navigation

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MessageLauncher(
    private val scope: CoroutineScope,
    private val state: SnackbarHostState,
    private val kind: Int,
) : (String) -> Unit {

    override fun invoke(message: String) {
        // Kind values outside 0 to 6, negatives included, all fall to the last branch.
        when (kind) {
            0 -> scope.launch { NotificationSender(state, message).run() }
            1 -> scope.launch { SessionCoroutine(state, message).run() }
            2 -> scope.launch { SetFlagAction(state, message).run() }
            3 -> scope.launch { ResetFlagAction(state, message).run() }
            4 -> scope.launch { ToggleFlagAction(state, message).run() }
            5 -> scope.launch { SessionResetCoroutine(state, message).run() }
            6 -> scope.launch { SessionRefreshCoroutine(state, message).run() }
            else -> scope.launch { SessionSyncCoroutine(state, message).run() }
        }
    }
}
