/*
 * Holds a business profile; apart from id, businessName and the two Iso fields, every field is
 * nullable, so callers must handle a missing image, contact or address.
 */
package app.invoicing.entity

data class BusinessEntity(
    val id: Int,
    val businessName: String,
    val businessImage: String?,
    val businessOwnerName: String?,
    val businessRegistrationNumber: String?,
    val businessAddressOne: String?,
    val businessAddressTwo: String?,
    val businessAddressThree: String?,
    val businessEmail: String?,
    val businessPhoneIso: String,
    val businessPhone: String?,
    val businessMobileIso: String,
    val businessMobile: String?,
    val businessWebsite: String?,
)
