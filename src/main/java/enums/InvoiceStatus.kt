package enums

/**
 * An invoice's payment status; value is what the invoice stores as paymentStatusId (the status
 * filter sends the same numbers). The order of the entries matters: the invoices list picks each
 * badge's colours and label by ordinal.
 */
enum class InvoiceStatus(val value: Int) {
    PAID(1),
    UNPAID(2),
    OVERDUE(3),
    PARTIALLY_PAID(4),
}
