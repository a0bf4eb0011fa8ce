/*
 * Wraps a coroutine context as a scope whose close cancels that context's Job, so use {} ends
 * every coroutine launched in it.
 */
package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class ContextScope(@JvmField val context: CoroutineContext) : AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context
    override fun close() {
        this.context.cancel()
    }
}
