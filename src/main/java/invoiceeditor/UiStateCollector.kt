package invoiceeditor

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.flow.combine

/**
 * isSyncing follows whether an estimate (issueDate) or an invoice (dueDate) is loaded into the
 * form, so that generating numbers leaves a loaded document's number alone.
 */
suspend fun UiStateCollector(vm: CreateInvoiceEstimateVm) {
    combine(vm.issueDate, vm.dueDate) { estimate, invoice -> estimate != null || invoice != null }
        .collect { vm.isSyncing = it }
}
