package app.ui.navigation

import Q.w3_2
import Q.y3_2

/**
 * Shows eventManagerBridge through capAlignment from inside a coroutine.
 */
class SessionMessageCoroutine(
    val capAlignment: y3_2,
    val eventManagerBridge: String,
) : suspend (M6.w_2) -> Unit {
    override suspend fun invoke(scope: M6.w_2) {
        // Dismisses the message currently shown, if any, before showing the new one.
        capAlignment.a()?.a()
        capAlignment.b(w3_2(eventManagerBridge, 1))
    }
}
