package app.ui.navigation

import Q.w3_2
import Q.y3_2

class NotificationSender(
    private val state: y3_2,
    private val message: String,
) {
    /**
     * Runs inside the coroutine launched by MessageLauncher for kind 0.
     */
    suspend fun run() {
        val getEntry = state
        // Dismiss whatever is currently shown before showing the new message
        getEntry.a()?.a()
        getEntry.b(w3_2(message, 1))
    }
}
