/*
 * Closes the rename sheet on save and settles the document number. With the default option it
 * returns the saved number through the rename callback. Otherwise it builds a new invoice or
 * estimate number in the view model, chosen by kind.
 */
package app.invoice.estimate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

/**
 * Called when the user saves in the rename bottom sheet.
 * useDefault == true  → passes savedNumber to onRenameCallback
 * useDefault == false → stores the prefix followed by the typed number
 */
open class RenameSaveAction(private val kind: Int, internal val onSaveCallback: (String) -> Unit, internal val onRenameCallback: (String) -> Unit, private val savedNumber: String, private val viewModel: CreateInvoiceEstimateVm, private val dialogVisibleState: MutableState<Boolean>, private val useDefaultState: State<Boolean>, private val numberState: State<String>): () -> Unit {
    override fun invoke() {
        onSaveCallback("rename_BS_save_btn_clicked")      // analytics
        dialogVisibleState.value = false
        if (useDefaultState.value) {
            onRenameCallback(savedNumber)
        } else {
            when (kind) {
                0 -> {
                    // Marking the number as set by hand keeps InvoiceNumberLoader from storing it
                    // as the last saved invoice number.
                    viewModel.initialized = true
                    // The invoice prefix comes from the search query and falls back to "INV" when
                    // it is empty, so an empty query and typed "12" give "INV12".
                    viewModel.invoiceNumberState.set(
                        viewModel.searchQuery.value.ifEmpty { "INV" }
                            .plus(numberState.value)
                    )
                }
                else -> {
                    viewModel.initialized = true
                    // Estimates take their prefix from the product search query instead, with
                    // "EST" as the fallback.
                    viewModel.estimateNumberState.set(
                        viewModel.productSearchQuery.value.ifEmpty { "EST" }
                            .plus(numberState.value)
                    )
                }
            }
        }
    }
}
