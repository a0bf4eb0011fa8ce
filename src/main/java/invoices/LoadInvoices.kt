package invoices

import androidx.lifecycle.asFlow
import com.lorririo.invoicemaker.ui.screens.invoices.InvoiceVm
import mappers.toInvoice

/**
 * Loads the saved invoices into vm.invoices and keeps them current: Room reads the table again on
 * every change, and each list replaces the last. Named as InvoiceVm calls it; suspends until the
 * caller's scope is cancelled.
 */
suspend fun LoadInvoices(vm: InvoiceVm) {
    vm.repository.getAll().asFlow().collect { entities ->
        vm.invoices.value = entities.map { it.toInvoice() }
    }
}
