package invoiceeditor

import app.invoice.estimate.loadCurrency
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

/** The form starts in the saved currency ("USD" while none is saved). */
suspend fun InitialLoader(vm: CreateInvoiceEstimateVm) {
    vm.loadCurrency()
}
