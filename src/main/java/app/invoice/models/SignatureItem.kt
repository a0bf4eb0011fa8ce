/*
 * Signature record with every field optional, encoded and decoded by SignatureItemSerializer.
 */
package app.invoice.models

import kotlinx.serialization.Serializable

@Serializable(with = SignatureItemSerializer::class)
data class SignatureItem(
    var id: Int = 0,
    var signatureName: String? = null,
    var signatureImage: String? = null
)
