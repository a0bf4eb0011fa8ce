/*
 * Holds a business's profile as a mutable data class that is serialized by BusinessItemSerializer.
 */
package app.invoice.models

import kotlinx.serialization.Serializable

/**
 * Only businessName has no default, so callers and decoded input must always supply it.
 */
@Serializable(with = BusinessItemSerializer::class)
data class BusinessItem(
  var id: Int = 0,
  var businessName: String,
  var businessImage: String? = null,
  var businessOwnerName: String? = null,
  var businessRegistrationNumber: String? = null,
  var businessAddressOne: String? = null,
  var businessAddressTwo: String? = null,
  var businessAddressThree: String? = null,
  var businessEmail: String? = null,
  var businessPhoneIso: String = "",
  var businessPhone: String? = null,
  var businessMobileIso: String = "",
  var businessMobile: String? = null,
  var businessWebsite: String? = null
)
