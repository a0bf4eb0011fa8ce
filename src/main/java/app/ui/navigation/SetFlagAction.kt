package app.ui.navigation

import Q.w3_2
import Q.y3_2
import kotlinx.coroutines.CoroutineScope

/** Dismisses the snackbar currently shown, if any, then shows [name]. */
internal class SetFlagAction(
    private val store: y3_2,
    private val name: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If store.a() returns null, the call on it is skipped. b() runs either way.
        val current = store.a()
        if (current != null) {
            current.a()
        }

        store.b(w3_2(name, 1))
    }
}
