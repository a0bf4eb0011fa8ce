/*
 * Holds one client's contact record: a name, an email, phone and mobile numbers each paired with
 * an Iso string, a fax and three address lines, all with defaults.
 */
package app.invoice.models

import kotlinx.serialization.Serializable

@Serializable
data class ClientItem(
    var id: Int = 0,
    var clientName: String = "",
    var clientEmail: String? = null,
    var clientPhoneIso: String = "",
    var clientPhone: String? = null,
    var clientMobileIso: String = "",
    var clientMobile: String? = null,
    var clientFax: String? = null,
    var clientAddressOne: String? = null,
    var clientAddressTwo: String? = null,
    var clientAddressThree: String? = null
)
