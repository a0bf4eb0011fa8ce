/*
 * Turns the current business list into LazyColumn items, each drawn by BusinessItemCard with the
 * screen's callbacks, view model and shared states passed through unchanged. Because the class is
 * a (LazyListScope) -> Unit, an instance can be passed where a LazyListScope content lambda is
 * expected.
 */
package app.business.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.models.Business
import app.ui.util.BusinessItemCard
import com.lorririo.invoicemaker.ui.screens.business.BusinessVm

/**
 * Builds the LazyColumn items of the business list, one item per business.
 */
class BusinessListContent(
    private val itemsState: MutableState<List<Business>>,
    private val onAddClick: (Business) -> Unit,
    private val onItemClick: (Business) -> Unit,
    private val onRemoveClick: (Business) -> Unit,
    private val viewModel: BusinessVm,
    private val onSelect: (Business) -> Unit,
    private val context: Context,
    private val selectedState: MutableState<Business?>,
    private val loadingState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = itemsState.value
        // The list is read once from itemsState per invocation, and that snapshot goes to each
        // card together with the state itself. Items get no explicit key, so they are keyed by
        // position.
        scope.items(list) { business ->
            BusinessItemCard(
                business,
                list,
                onAddClick,
                onItemClick,
                onRemoveClick,
                viewModel,
                onSelect,
                context,
                itemsState,
                selectedState,
                loadingState
            )
        }
    }
}
