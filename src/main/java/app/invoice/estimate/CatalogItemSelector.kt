/*
 * Selects the catalog template whose id equals the current search text, or null when none matches.
 */
package app.invoice.estimate

import androidx.compose.runtime.MutableState
import app.invoice.models.Template

public fun selectCatalogItem(
    searchTextFlow: MutableState<String?>,
    itemsFlow: MutableState<List<Template>>,
    selectedItemFlow: MutableState<Template?>
) {
    val search = searchTextFlow.value
    // A null search leaves the earlier selection as it is.
    if (search != null) {
        val catalog = itemsFlow.value
        val item = catalog.firstOrNull { it.id == search }
        selectedItemFlow.value = item
    }
}
