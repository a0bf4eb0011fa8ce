/*
 * Fills a LazyListScope with one row per element of items, each drawn by SelectableListItem with
 * the shared state and timeMillis. Kind 0 adds rows with content type 3 and renderer kind 0; any
 * other kind uses content type 4 and renderer kind 1.
 */
package app.form

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/** The item content these lists draw: SelectableListItem, kind 0 for OptionItem rows, else OptionType rows. */
typealias LazyItemRenderer = SelectableListItem

class LazyListBuilder(
    private val items: java.util.ArrayList<Any?>,
    private val state: MutableState<Any?>,
    private val timeMillis: Long,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        val lazyListScope = v as LazyListScope
        return when (kind) {
            0 -> {
                val items = items
                // With key null, rows are identified by position, and the lazy list reuses
                // compositions only between rows that share a content type.
                lazyListScope.items(
                    count = items.size,
                    key = null,
                    contentType = { 3 },
                    itemContent = { index -> LazyItemRenderer(items, state, timeMillis, 0).invoke(this, index) },
                )
                Unit
            }
            else -> {
                val items = items
                lazyListScope.items(
                    count = items.size,
                    key = null,
                    contentType = { 4 },
                    itemContent = { index -> LazyItemRenderer(items, state, timeMillis, 1).invoke(this, index) },
                )
                Unit
            }
        }
    }
}
