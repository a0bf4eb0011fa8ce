/*
 * Describes a whole invoice as one serializable record: business, client, product lines,
 * invoice-level discount, tax, shipping, advance paid and Long dates. No parameter has a default,
 * so every field is required both in code and when decoding.
 */
package app.invoice.models

import enums.DiscountType
import kotlinx.serialization.Serializable

@Serializable
data class InvoiceItem(
    var id: Int,
    var invoiceNumber: String,
    var business: BusinessItem?,
    var client: ClientItem?,
    var invoiceProducts: List<InvoiceEstimateProductItem>,
    var discountType: DiscountType,
    var discount: Double,
    var taxName: String?,
    var tax: Double,
    var shipping: Double,
    var advancePaid: Double,
    var total: Double,
    var currencyIso: String,
    var issuedDate: Long,
    var dueDate: Long,
    var paymentMethodId: Int,
    var bankDetail: BankInfoItem?,
    var signature: SignatureItem?,
    var note: String,
    var paymentStatusId: Int
)
