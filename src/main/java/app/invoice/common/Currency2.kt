package app.invoice.common

import com.lorririo.invoicemaker.R

/**
 * The payment method of an invoice or estimate, stored as [id] in paymentMethodId (0 while none
 * is picked). titleRes is what the printed document shows, labelRes the option in the sheet.
 */
enum class Currency2(val id: Int, val titleRes: Int, val labelRes: Int) {
    CASH(1, R.string.payment_cash, R.string.payment_cash),
    BANK_TRANSFER(2, R.string.payment_bank_transfer, R.string.payment_bank_transfer),
    CHEQUE(3, R.string.payment_cheque, R.string.payment_cheque),
    CARD(4, R.string.payment_card, R.string.payment_card),
}
