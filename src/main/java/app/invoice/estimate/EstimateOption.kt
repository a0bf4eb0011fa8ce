package app.invoice.estimate

import com.lorririo.invoicemaker.R
import enums.InvoiceStatus

/** The payment status of an invoice, stored as [id] (an enums.InvoiceStatus value) in paymentStatusId. */
enum class EstimateOption(val id: Int, val labelRes: Int) {
    PAID(InvoiceStatus.PAID.value, R.string.status_paid),
    UNPAID(InvoiceStatus.UNPAID.value, R.string.status_unpaid),
    OVERDUE(InvoiceStatus.OVERDUE.value, R.string.status_overdue),
    PARTIALLY_PAID(InvoiceStatus.PARTIALLY_PAID.value, R.string.status_partially_paid),
}
