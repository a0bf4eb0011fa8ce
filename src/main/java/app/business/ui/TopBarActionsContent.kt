/*
 * Composes the business screen's top bar actions from caller-owned states. Search input is pushed
 * to the view model on every change. Closing search by either route resets the query to empty and
 * calls viewModel.search(""), so the list is unfiltered again. The edit button is built from a
 * kind-0 SignatureActions that reads selectedBusiness at click time and calls onEdit, or shows a
 * message if nothing is selected.
 */
package app.business.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.invoice.models.BusinessItem as Business
import app.ui.components.SearchField
import com.lorririo.invoicemaker.ui.screens.business.BusinessVm

/**
 * Top app bar actions of the business screen: the search field while searching,
 * a search toggle when the list is not empty, and an edit button for the
 * selected business.
 */
class TopBarActionsContent(
    private val searchQuery: MutableState<String>,
    private val viewModel: BusinessVm,
    private val showSearch: MutableState<Boolean>,
    private val onSearchToggle: (Boolean) -> Unit,
    private val onEdit: (Business) -> Unit,
    private val onMessage: (String) -> Unit,
    private val context: Context,
    private val businesses: MutableState<List<Business>>,
    private val editEnabled: MutableState<Boolean>,
    private val selectedBusiness: MutableState<Business?>,
) {
    @Composable
    fun invoke(scope: RowScope) {
        if (showSearch.value) {
            // Shown whenever showSearch is true, even if businesses is empty, because this check
            // is separate from the list check below.
            SearchField(
                null,
                searchQuery.value,
                onValueChange = { query ->
                    searchQuery.value = query
                    viewModel.search(query)
                },
                onClose = {
                    showSearch.value = false
                    searchQuery.value = ""
                    viewModel.search("")
                }
            )
        }

        if (businesses.value.isNotEmpty()) {
            // Toggles visibility and reports the new value. For example, tapping while the field
            // shows "ab" sets showSearch false, calls onSearchToggle(false), then clears the query
            // and the view-model search.
            IconButton(onClick = {
                showSearch.value = !showSearch.value
                onSearchToggle(showSearch.value)
                if (!showSearch.value) {
                    searchQuery.value = ""
                    viewModel.search("")
                }
            }) {
                Icon(Icons.Default.Search, contentDescription = null)
            }
            if (editEnabled.value && selectedBusiness.value != null) {
                // Not keyed on selectedBusiness, since the action reads that state when clicked;
                // kind 0 calls onEdit with the business, or onMessage if the selection became null
                // in between.
                val onEditClick = remember(scope, onEdit, onMessage, context) {
                    @Suppress("UNCHECKED_CAST")
                    SignatureActions(scope, selectedBusiness, onEdit as (Any?) -> Unit, onMessage, context, 0)
                }
                IconButton(onClick = onEditClick) {
                    Icon(Icons.Default.Edit, contentDescription = null)
                }
            }
        }
    }
}
