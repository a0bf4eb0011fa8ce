package invoices

import com.lorririo.invoicemaker.ui.screens.invoices.InvoiceVm

/**
 * Filters the invoices again, with the current search and status, each time vm.invoices gets a new
 * list, so filteredInvoices follows the saved invoices. Named as InvoiceVm calls it; suspends
 * until the caller's scope is cancelled.
 */
suspend fun ObserveInvoices(vm: InvoiceVm) {
    vm.invoices.collect { vm.filterInvoices() }
}
