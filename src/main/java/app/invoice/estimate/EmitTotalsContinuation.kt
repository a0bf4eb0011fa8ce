/*
 * Emits the discount type and then the discount value into the view model's flows, suspending on
 * each emit in turn.
 */
package app.invoice.estimate

import enums.DiscountType
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

suspend fun CreateInvoiceEstimateVm.emitTotals(discountType: DiscountType, discountValue: Double) {
    _appliedDiscountType.emit(discountType)
    _appliedDiscountValue.emit(discountValue)
}
