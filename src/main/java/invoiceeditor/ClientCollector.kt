package invoiceeditor

import app.invoice.estimate.generateEstimateNumber
import app.invoice.estimate.generateInvoiceNumber
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The document numbers, which the view model keeps in clientEmail (invoice) and clientAddress
 * (estimate): whenever the saved prefix or the last saved counter changes, the prefix is taken over
 * and the next number generated again (INV0001, then INV0002 once INV0001 is saved). Never
 * completes unless cancelled.
 */
suspend fun ClientCollector(vm: CreateInvoiceEstimateVm) = coroutineScope {
    val store = vm.dataStoreRepository
    launch {
        combine(
            store.readString("INV", "saved_invoice_prefix"),
            store.getData("0000", "last_saved_invoice_number"),
        ) { prefix, _ -> prefix }.collect { prefix ->
            vm.invoicePrefix.value = prefix
            vm.generateInvoiceNumber()
        }
    }
    launch {
        combine(
            store.readString("EST", "saved_estimate_prefix"),
            store.getData("0000", "last_saved_estimate_number"),
        ) { prefix, _ -> prefix }.collect { prefix ->
            vm.estimatePrefix.value = prefix
            vm.generateEstimateNumber()
        }
    }
}
