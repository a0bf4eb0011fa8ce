package billing

/**
 * What the last purchase flow, acknowledgement or billing connection came to, as BillingManager
 * publishes it in purchaseUpdates.
 */
sealed interface BillingUpdate {
    /** A purchase went through (and was acknowledged); productId is null for a restore. */
    data class Success(val productId: String?) : BillingUpdate

    /** Play Billing answered with an error (responseCode is a BillingClient.BillingResponseCode). */
    data class Error(val responseCode: Int, val message: String) : BillingUpdate

    /** The user left the purchase flow. */
    data object Canceled : BillingUpdate

    /** The purchase awaits payment; it does not count until Play reports it purchased. */
    data object Pending : BillingUpdate

    /** Nothing has happened yet. */
    data object Idle : BillingUpdate
}
