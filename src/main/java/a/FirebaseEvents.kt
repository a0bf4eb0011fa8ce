package a

// Analytics event names the invoices, estimates and businesses screens send through their
// dispatchFirebaseEvent callback, in the lower_snake style of the app's other events.

const val FIRE_EVENT_INVOICES_SCREEN = "invoices_screen_visible"
const val FIRE_EVENT_ESTIMATES_SCREEN = "estimates_screen_visible"
const val FIRE_EVENT_BUSINESS_SCREEN = "business_screen_visible"
const val FIRE_EVENT_CREATE_INVOICE_ESTIMATE_SCREEN = "create_invoice_estimate_screen_visible"
const val FIRE_EVENT_CREATE_INVOICE = "create_invoice_btn_clicked"
const val FIRE_EVENT_CREATE_ESTIMATE = "create_estimate_btn_clicked"
const val FIRE_EVENT_CREATE_BUSINESS = "create_business_btn_clicked"
const val FIRE_EVENT_SELECT_BUSINESS = "business_item_selected"
const val FIRE_EVENT_PREMIUM_TAPPED = "premium_btn_clicked"
