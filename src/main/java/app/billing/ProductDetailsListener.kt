/*
 * Receives product-detail and purchase-query results from Play Billing and hands them to a
 * BillingManager. Product details save a display price for each known product through the
 * repository on the manager's IO scope. They are then kept on the manager, as subscription details
 * when type is 0 and as in-app details otherwise. Purchase-query results pass each purchase to
 * handlePurchase and then report premium status according to whether any purchase is in the
 * purchased state.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import kotlinx.coroutines.launch

/**
 * type picks which manager list receives the details; only 0 is told apart from the rest.
 */
class ProductDetailsListener(
    private val billingManager: BillingManager,
    private val type: Int
) : ProductDetailsResponseListener, PurchasesResponseListener {
    /**
     * A non-OK result changes nothing, so the earlier list and stored prices stay as they were.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, result: QueryProductDetailsResult) {
        when (type) {
            0 -> {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val productDetails = result.productDetailsList
                    // The prices are saved asynchronously, so the list below is set before the
                    // saves finish.
                    billingManager.scope.launch {
                        productDetails.forEach {
                            // A subscription uses the first pricing phase of its first offer, and
                            // an in-app product uses its one-time price. Anything missing gives an
                            // empty string; for example, a subscription with no offers saves "".
                            val price = when (it.productType) {
                                BillingClient.ProductType.SUBS -> {
                                    it.subscriptionOfferDetails?.firstOrNull()
                                        ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                                        ?: ""
                                }

                                BillingClient.ProductType.INAPP -> {
                                    it.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                                }

                                else -> ""
                            }
                            // Only monthly, yearly and lifetime are saved; other product ids are
                            // ignored.
                            when (it.productId) {
                                "monthly" -> billingManager.repository.save(
                                    price,
                                    "monthly_premium_package_price"
                                )

                                "yearly" -> billingManager.repository.save(
                                    price,
                                    "yearly_premium_package_price"
                                )

                                "lifetime" -> billingManager.repository.save(
                                    price,
                                    "lifetime_premium_package_price"
                                )
                            }
                        }
                    }
                    // Replaces any earlier subscription details with this result.
                    billingManager.subsProductDetails = productDetails
                }
            }
            else -> {
                // Saves prices the same way as type 0; only the target list differs.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val productDetails = result.productDetailsList
                    billingManager.scope.launch {
                        productDetails.forEach {
                            val price = when (it.productType) {
                                BillingClient.ProductType.SUBS -> {
                                    it.subscriptionOfferDetails?.firstOrNull()
                                        ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                                        ?: ""
                                }

                                BillingClient.ProductType.INAPP -> {
                                    it.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                                }

                                else -> ""
                            }
                            when (it.productId) {
                                "monthly" -> billingManager.repository.save(
                                    price,
                                    "monthly_premium_package_price"
                                )

                                "yearly" -> billingManager.repository.save(
                                    price,
                                    "yearly_premium_package_price"
                                )

                                "lifetime" -> billingManager.repository.save(
                                    price,
                                    "lifetime_premium_package_price"
                                )
                            }
                        }
                    }
                    // Replaces any earlier in-app details.
                    billingManager.inAppProductDetails = productDetails
                }
            }
        }
    }

    /** The purchases a restore found (queryPurchasesAsync). */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) =
        onPurchasesUpdated(billingResult, purchases)

    /**
     * Every purchase goes through handlePurchase, then one summary is reported with no product id.
     * It reports premium when any purchase is PURCHASED: one purchased and one pending gives true,
     * while an empty list gives false. A non-OK result reports false without handling any
     * purchase.
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val hasPurchases = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            purchases.forEach { purchase ->
                billingManager.handlePurchase(purchase)
            }
            // With a null id, a successful report saves an empty product id and publishes
            // Success(null).
            billingManager.notifyPurchaseResult(null, hasPurchases)
        } else {
            billingManager.notifyPurchaseResult(null, false)
        }
    }
}
