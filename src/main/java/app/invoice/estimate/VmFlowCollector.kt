package app.invoice.estimate

import app.invoicing.entity.BankInfoEntity
import app.invoicing.entity.ProductEntity
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.flow.FlowCollector
import mappers.toBankInfo
import mappers.toProduct

/**
 * Copies each list a table emits into the view model: mode 0 the saved bank infos into items, any
 * other mode the saved products into products.
 */
class VmFlowCollector(private val vm: CreateInvoiceEstimateVm, private val mode: Int) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        when (mode) {
            0 -> vm.items.value = value.map { (it as BankInfoEntity).toBankInfo() }
            else -> vm.products.value = value.map { (it as ProductEntity).toProduct() }
        }
    }
}
