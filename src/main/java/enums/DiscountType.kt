package enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How an invoice's or estimate's discount applies: a percent of the subtotal or a flat amount.
 * Stored in the database by constant name.
 *
 * A product line stores its discount type as [value] (InvoiceEstimateProductItem.discountType):
 * 1 = percentage, 2 = flat amount, 0 = none. NONE comes last so the stored names and the first
 * ordinals stay as they were. [labelRes] is the string each type shows under.
 */
@Serializable
@SerialName("com.lorririo.invoicemaker.core.enums.DiscountType")
enum class DiscountType(val value: Int, val labelRes: Int) {
    PERCENTAGE(1, 2131755413),
    FLAT_AMOUNT(2, 2131755212),
    NONE(0, 2131755376);

    // Java code names it DiscountType.Companion.
    companion object
}
