package app.lifecycle.flow

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] and writes every value into [scope].
 */
internal suspend fun CollectFlowRunner(
    flow: Flow<Any?>,
    scope: ProduceStateScope<Any?>
) {
    // Each emission overwrites the state, so readers only ever see the latest value.
    flow.collect { scope.value = it }
}
