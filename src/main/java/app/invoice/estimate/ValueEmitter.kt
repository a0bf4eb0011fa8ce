/*
 * Invoked as a suspending function, it emits the bank info item given at construction into the
 * view model's item draft flow.
 */
package app.invoice.estimate

import app.invoice.models.BankInfoItem
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

open class ValueEmitter(private val viewModel: CreateInvoiceEstimateVm, private val value: BankInfoItem): suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.itemDraft.emit(value)
    }
}
