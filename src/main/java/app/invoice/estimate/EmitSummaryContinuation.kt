/*
 * Emits the currency code and then the tax rate into the view model's flows, in that order.
 */
package app.invoice.estimate

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

suspend fun CreateInvoiceEstimateVm.emitSummary(currencyCode: String, taxRate: Double) {
    _selectedCurrencyCode.emit(currencyCode)
    _appliedTaxRate.emit(taxRate)
}
