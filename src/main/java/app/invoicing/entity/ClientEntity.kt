/*
 * Holds a client's contact details; apart from id, clientName and the two Iso fields, every field
 * may be null.
 */
package app.invoicing.entity

data class ClientEntity(
    val id: Int,
    val clientName: String,
    val clientEmail: String?,
    val clientPhoneIso: String,
    val clientPhone: String?,
    val clientMobileIso: String,
    val clientMobile: String?,
    val clientFax: String?,
    val clientAddressOne: String?,
    val clientAddressTwo: String?,
    val clientAddressThree: String?,
)
