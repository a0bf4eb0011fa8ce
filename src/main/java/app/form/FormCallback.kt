package app.form

import androidx.compose.runtime.MutableState
import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.Template
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

/**
 * The row taps of EstimateItemsContent, by kind: 4 selects a template in the editor ([a] the view
 * model, [b] the template), 8 puts a template into a state ([a] the template, [b] the state), 10
 * opens a line item for editing ([a] the callback, [b] the item).
 */
class FormCallback(private val kind: Int, private val a: Any?, private val b: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            4 -> (a as CreateInvoiceEstimateVm).selectedTemplate.value = b as Template
            8 -> (b as MutableState<Template?>).value = a as Template
            else -> (a as (InvoiceEstimateProductItem) -> Unit)(b as InvoiceEstimateProductItem)
        }
    }
}
