/*
 * Stores typed number text for kinds 0 and 1 and then looks up the full invoice or estimate number
 * on the IO dispatcher. Any other kind reads the number state as a list and the passed value as a
 * lazy list scope, adding one row per element.
 */
package app.invoice.estimate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class InvoiceNumberChangeHandler(private val kind: Int, private val viewModel: CreateInvoiceEstimateVm, private val numberState: MutableState<Any?>, private val prefixState: State<Any?>): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                numberState.value = p1 as String
                // The prefix comes first and the typed text second, so prefix "INV" and "0042"
                // give "INV0042". A prefix that is not a String throws.
                val final = (prefixState.value as String) + p1
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadInvoiceNumber(final) }
            }
            1 -> {
                numberState.value = p1 as String
                val final = (prefixState.value as String) + p1
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadEstimateNumber(final) }
            }
            else -> {
                // Each row's content is built by EstimateItemsContent with kind 0 and the row
                // index.
                val value = numberState.value as List<*>
                (p1 as androidx.compose.foundation.lazy.LazyListScope).items(count = value.size, contentType = { value }) { index ->
        EstimateItemsContent(0, value, prefixState, viewModel)(this, index)
    }
            }
        }
    }
}
