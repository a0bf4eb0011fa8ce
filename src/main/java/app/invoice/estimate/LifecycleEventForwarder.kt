/*
 * Wraps a callback so events reach delegate only while owner is at least RESUMED; other events are
 * dropped, not queued.
 */
package app.invoice.estimate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleEventForwarder<T>  (
    val owner: LifecycleOwner,
    val delegate: (T) -> Unit
) : (T) -> Unit {
    override fun invoke(event: T) {
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            delegate(event)
        }
    }
}
