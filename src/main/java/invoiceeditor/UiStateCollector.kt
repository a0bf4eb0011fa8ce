package invoiceeditor

import app.invoice.estimate.generateEstimateNumber
import app.invoice.estimate.generateInvoiceNumber
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.flow.combine

/**
 * isSyncing follows whether an estimate (issueDate) or an invoice (dueDate) is loaded into the
 * form, so that generating numbers leaves a loaded document's number alone. When the form lets go
 * of a loaded document (cleared, or an estimate converted), the next numbers are generated again.
 */
suspend fun UiStateCollector(vm: CreateInvoiceEstimateVm) {
    combine(vm.issueDate, vm.dueDate) { estimate, invoice -> estimate != null || invoice != null }
        .collect {
            val released = vm.isSyncing && !it
            vm.isSyncing = it
            if (released) {
                vm.generateInvoiceNumber()
                vm.generateEstimateNumber()
            }
        }
}
