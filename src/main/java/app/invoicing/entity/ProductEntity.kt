/*
 * Holds one product; name and Double price are required, unit and description nullable.
 */
package app.invoicing.entity

data class ProductEntity(
    val id: Int,
    val productName: String,
    val productPrice: Double,
    val unitOfMeasure: String?,
    val description: String?,
)
