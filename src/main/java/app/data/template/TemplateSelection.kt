package app.data.template

import app.invoice.models.Template
import app.invoicing.entity.TemplateEntity
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.flow.first

/**
 * Stores [template] as the selected template: the only row marked selected, keeping the name a
 * stored row with its id already has.
 */
suspend fun TemplateRepository.insert(template: Template) {
    val stored: TemplateEntity? = dao.getById(template.id)
    dao.clearSelection()
    dao.insertAll(listOf(TemplateEntity(template.id, stored?.name, template.imageUrl, template.html, true)))
}

/**
 * Puts the template saved under selected_template_id into the editor at once (ReloadCollector
 * keeps it there as the saved id or the stored templates change).
 */
suspend fun loadSelectedTemplate(viewModel: CreateInvoiceEstimateVm) {
    val id = viewModel.dataStoreRepository.readString("", "selected_template_id").first()
    viewModel.selectedProduct.value = viewModel.templates.value.firstOrNull { it.id == id }
}

/** The editor's settings store, under the name SelectedTemplateSaver uses. */
val CreateInvoiceEstimateVm.datastoreManager get() = dataStoreRepository
