/*
 * Restarts flow collection each time the lifecycle reaches the given state and cancels it when the
 * lifecycle drops below that state, suspending until the lifecycle is destroyed.
 */
package app.lifecycle.flow

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

/**
 * Collects [block] into [scope] whenever [lifecycle] is at least in [state].
 */
internal suspend fun RepeatOnLifecycleCollector(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    context: CoroutineContext,
    block: Flow<Any?>,
    scope: ProduceStateScope<Any?>
) {
    lifecycle.repeatOnLifecycle(state) {
        FlowWithLifecycleCollector(context, block, scope)
    }
}
