/*
 * Holds one estimate: its number, the business and client, the product lines, discount, tax,
 * shipping and advance-paid amounts with a total, a currency, issued and due dates as Long values,
 * a payment method id, bank detail, signature and note, with every property defaulted.
 */
package app.invoice.models

import enums.DiscountType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import app.invoice.models.BankInfoItem as BankDetail
import app.invoice.models.BusinessItem as Business
import app.invoice.models.SignatureItem as Signature

@Serializable
data class EstimateItem(
    var id: Int = 0,
    var estimateNumber: String = "",
    var business: Business? = null,
    var client: ClientItem? = null,
    var estimateProducts: List<InvoiceEstimateProductItem> = listOf(),
    var discountType: DiscountType = DiscountType.PERCENTAGE,
    var discount: Double = 0.0,
    var taxName: String? = null,
    var tax: Double = 0.0,
    var shipping: Double = 0.0,
    var advancePaid: Double = 0.0,
    var total: Double = 0.0,
    var currencyIso: String = "",
    var issuedDate: Long = 0L,
    var dueDate: Long = 0L,
    var paymentMethodId: Int = 0,
    var bankDetail: BankDetail? = null,
    var signature: Signature? = null,
    var note: String = "",
) {
    /**
     * The array has 19 slots, one for each constructor property in declaration order, so index 4
     * is estimateProducts and index 5 is discountType. Adding or moving a property means shifting
     * these entries to keep them aligned.
     */
    companion object {
        // serializers for the product list and the discount type, one slot per property
        @JvmField
        val serializers: Array<KSerializer<*>?> =
            arrayOf(
                null,
                null,
                null,
                null,
                ListSerializer(InvoiceEstimateProductItem.serializer()),
                DiscountType.serializer(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
    }
}
