package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * repeatOnLifecycle suspends until the owner is destroyed, so run this in a coroutine tied to that
 * owner.
 */
suspend fun LifecycleStateCollector(
    lifecycleOwner: LifecycleOwner,
    tag: String?,
    block: @Composable (Any?) -> Unit,
    state: MutableState<*>,
) {
    // Restarts the collector each time the owner reaches RESUMED and cancels it when it drops below.
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        CollectorBlock(tag, block, state)
    }
}
