/*
 * Holds a signature record whose name and image may both be null.
 */
package app.invoicing.entity

data class SignatureEntity(
    val id: Int,
    val signatureName: String?,
    val signatureImage: String?,
)
