/*
 * Saved product with name and price, encoded and decoded by ProductItemSerializer instead of a
 * plugin-made serializer.
 */
package app.invoice.models

import kotlinx.serialization.Serializable

@Serializable(with = ProductItemSerializer::class)
data class ProductItem(
    var id: Int = 0,
    var productName: String,
    var productPrice: Double,
    var unitOfMeasure: String? = null,
    var description: String? = null
)
