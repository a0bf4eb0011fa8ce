package enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How an invoice's or estimate's discount applies: a percent of the subtotal or a flat amount.
 * Stored in the database by constant name.
 */
@Serializable
@SerialName("com.lorririo.invoicemaker.core.enums.DiscountType")
enum class DiscountType {
    PERCENTAGE,
    FLAT_AMOUNT,
}
