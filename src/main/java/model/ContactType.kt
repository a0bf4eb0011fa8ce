package model

/** Which number a country is picked for (TypeSelectionAction kinds 2 to 4): the phone or the mobile. */
enum class ContactType {
    PHONE,
    MOBILE,
}
