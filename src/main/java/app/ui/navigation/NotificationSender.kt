package app.ui.navigation

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class NotificationSender(
    private val state: SnackbarHostState,
    private val message: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs inside the coroutine launched by MessageLauncher for kind 0.
     */
    suspend fun run() {
        val getEntry = state
        // Dismiss whatever is currently shown before showing the new message
        ShowSnackbarCoroutine(getEntry, message)
    }

    /** The same, launched as a coroutine's block (the names in OneBodyNames.kt point here). */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
