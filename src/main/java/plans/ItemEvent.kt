package plans

/**
 * The premium plans as Play Billing knows them: MONTHLY and YEARLY are subscriptions, LIFETIME a
 * one-time (in-app) product.
 */
enum class ItemEvent(val productId: String) {
    MONTHLY("monthly"),
    YEARLY("yearly"),
    LIFETIME("lifetime");

    /** Whether Play Billing sells it as a subscription (else as an in-app product). */
    val isSubscription: Boolean get() = this != LIFETIME
}
