/*
 * Forwards fling velocities from a scroll node to its nearest attached ancestor, and
 * fallbackParent takes post-flings when there is none. Also supplies a coroutine scope through a
 * replaceable provider.
 */
package app.scroll

import androidx.compose.ui.unit.Velocity
import app.node.NodeTraversal
import kotlinx.coroutines.CoroutineScope

internal class NestedFlingDispatcher {
    internal var node: ScrollNode? = null
    internal var fallbackParent: ScrollNode? = null

    /**
     * Defaults to reading scope; coroutineScope throws IllegalStateException while the provider
     * returns null.
     */
    internal var scopeProvider: () -> CoroutineScope? = { scope }
    internal var scope: CoroutineScope? = null
    internal val coroutineScope: CoroutineScope
        get() = scopeProvider() ?: error(
            "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
        )

    // Nearest ancestor of the node, only looked up while the node is attached
    private val parent: ScrollNode?
        get() = node?.takeIf { it.isAttached }
            ?.let { current -> NodeTraversal.findAncestor(current) as ScrollNode? }

    /**
     * Returns Velocity.Zero when neither parent exists.
     */
    internal suspend fun dispatchFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        // without an attached parent the last known parent gets the fling
        return if (parent != null) {
            parent?.onPostFling(consumed, available) ?: Velocity.Zero
        } else {
            fallbackParent?.onPostFling(consumed, available) ?: Velocity.Zero
        }
    }

    /**
     * Pre-fling has no fallback: without an attached ancestor it returns Velocity.Zero.
     */
    internal suspend fun dispatchParentFling(available: Velocity): Velocity =
        parent?.onPreFling(available) ?: Velocity.Zero

}
