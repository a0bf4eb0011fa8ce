/*
 * Holds one product line of an invoice or estimate, serializable by kotlinx.serialization;
 * referenceId gets a fresh random UUID string unless one is given, and totalAmount is stored
 * exactly as passed rather than computed here.
 */
package app.invoice.models

import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class InvoiceEstimateProductItem(
    val referenceId: String = UUID.randomUUID().toString(),
    var productName: String,
    var productPrice: Double,
    var quantity: Double = 1.0,
    var discountType: Int = 1,
    var discount: Double = 0.0,
    var unitOfMeasure: String? = null,
    var description: String? = null,
    var taxAble: Boolean = false,
    var tax: Float = 0f,
    var totalAmount: Double = 0.0
) {
    /**
     * Lets callers pass every other field positionally without a referenceId, while each call
     * still generates a new random UUID string for it.
     */
    constructor(
        productName: String, productPrice: Double, quantity: Double, discountType: Int,
        discount: Double, unitOfMeasure: String?, description: String?, taxAble: Boolean,
        tax: Float, totalAmount: Double
    ) : this(
        UUID.randomUUID().toString(),
        productName, productPrice, quantity, discountType, discount, unitOfMeasure,
        description, taxAble, tax, totalAmount
    )
}
