/*
 * Adds one row per entry in items to a lazy list scope, each row drawn by an ItemRowContent of the
 * matching kind. extra is cast to what the row expects before being passed on: the selected client
 * or the currency code. A wrong type therefore fails here rather than inside a row. All other
 * arguments are passed through unchanged.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyListScope
import app.form.ListItemKeyLambda
import app.invoice.models.ClientItem

// kind 0 lists clients, any other kind lists products.
class LazyItemsContent(
    private val items: List<Any?>,
    private val editable: Boolean,
    private val onEditClick: (Any?) -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val extra: Any?,
    private val onAdd: (Any?) -> Unit,
    private val onRemove: (Any?) -> Unit,
    private val kind: Int,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val contentType = ListItemKeyLambda(items, 3)
                val selectedClient = extra as ClientItem?
                val rowContent = ItemRowContent(
                    items, editable, onEditClick, onSelect, selectedClient, onAdd, onRemove, 0
                )
                // With a null key, rows are identified by position, so state remembered inside a
                // row, such as an open menu, stays at its index when the list changes.
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = contentType,
                ) { index -> rowContent(this, index) }
            }

            else -> {
                // Any kind other than 0 becomes product row kind 1, with extra read as the
                // currency ISO code.
                val contentType = ListItemKeyLambda(items, 10)
                val currencyIso = extra as String?
                val rowContent = ItemRowContent(
                    items, editable, onEditClick, onSelect, currencyIso, onAdd, onRemove, 1
                )
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = contentType,
                ) { index -> rowContent(this, index) }
            }
        }
    }
}
