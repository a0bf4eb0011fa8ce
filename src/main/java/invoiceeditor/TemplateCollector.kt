package invoiceeditor

import androidx.lifecycle.asFlow
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import mappers.toTemplate

/** Keeps templates equal to the stored invoice templates; never completes unless cancelled. */
suspend fun TemplateCollector(vm: CreateInvoiceEstimateVm) {
    vm.templateRepository.getAll().asFlow().collect { stored ->
        vm.templates.value = stored.map { it.toTemplate() }
    }
}
