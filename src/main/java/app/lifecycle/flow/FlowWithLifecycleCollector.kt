/*
 * Copies each value of a flow into a produce-state scope. It runs in the caller's own coroutine
 * context or, when a non-empty context is given, inside withContext via CollectFlowRunner.
 */
package app.lifecycle.flow

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Collects [flow] into [scope], switching to [context] unless it is empty.
 */
internal suspend fun FlowWithLifecycleCollector(
    context: CoroutineContext,
    flow: Flow<Any?>,
    scope: ProduceStateScope<Any?>
) {
    if (context == EmptyCoroutineContext) {
        flow.collect { scope.value = it }
    } else {
        withContext(context) {
            CollectFlowRunner(flow, scope)
        }
    }
}
