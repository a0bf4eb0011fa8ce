/*
 * Collects the query into the given state each time the owner resumes. Collection is cancelled
 * when the owner drops below resumed, and the call returns once the owner is destroyed.
 */
package app.invoice.estimate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun LifecycleCollectCoroutine(
    lifecycleOwner: LifecycleOwner,
    query: String,
    state: AppearancePickerState
) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        state.collectQuery(query)
    }
}
