package invoiceeditor

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.flow.combine

/**
 * Keeps selectedProduct (the template the document prints with) on the stored template whose id is
 * saved under "selected_template_id": null while none is saved or that template is not stored.
 */
suspend fun ReloadCollector(vm: CreateInvoiceEstimateVm) {
    combine(vm.dataStoreRepository.readString("", "selected_template_id"), vm.templates) { id, templates ->
        templates.firstOrNull { it.id == id }
    }.collect { vm.selectedProduct.value = it }
}
