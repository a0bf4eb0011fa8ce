/*
 * Persists a chosen template by inserting it into the template repository and recording its id as
 * the selected template. It then starts a reload of the selected template.
 */
package app.invoice.estimate

import app.invoice.models.Template
import app.data.template.insert
import app.data.template.loadSelectedTemplate
import app.data.template.datastoreManager
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class SelectedTemplateSaver(private val viewModel: CreateInvoiceEstimateVm, private val templateSource: Template): suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.templateRepository.insert(templateSource)
        viewModel.datastoreManager.save(
            templateSource.id,
            "selected_template_id"
        )
        // The reload runs in a new main-dispatcher coroutine that invoke does not wait for.
        viewModel.viewModelScope.launch(Dispatchers.Main) { loadSelectedTemplate(
            viewModel
        )
        }
    }
}
