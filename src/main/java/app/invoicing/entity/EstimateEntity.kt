/*
 * Holds an estimate that embeds model items for business, client, bank details and signature
 * rather than the entity classes here, with products untyped as List<Any>. The total is stored as
 * given; nothing here derives it from discount, tax, shipping or advancePaid.
 */
package app.invoicing.entity

import app.invoice.models.BankInfoItem
import app.invoice.models.BusinessItem
import app.invoice.models.ClientItem
import app.invoice.models.SignatureItem
import enums.DiscountType

data class EstimateEntity(
    val id: Int,
    val estimateNumber: String,
    val business: BusinessItem?,
    val client: ClientItem?,
    val estimateProducts: List<Any>,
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
)
