/*
 * Holds an invoice with the same fields as an estimate plus paymentStatusId. It embeds model items
 * for business, client, bank details and signature, keeps products untyped as List<Any>, and
 * stores total as given rather than computing it.
 */
package app.invoicing.entity

import app.invoice.models.BankInfoItem
import app.invoice.models.BusinessItem
import app.invoice.models.ClientItem
import app.invoice.models.SignatureItem
import enums.DiscountType

data class InvoiceEntity(
    val id: Int,
    val invoiceNumber: String,
    val business: BusinessItem?,
    val client: ClientItem?,
    val invoiceProducts: List<Any>,
    val discountType: DiscountType,
    val discount: Double,
    val taxName: String?,
    val tax: Double,
    val shipping: Double,
    val advancePaid: Double,
    val total: Double,
    val currencyIso: String,
    val issuedDate: Long,
    val dueDate: Long,
    val paymentMethodId: Int,
    val bankDetail: BankInfoItem?,
    val signature: SignatureItem?,
    val note: String,
    val paymentStatusId: Int,
)
