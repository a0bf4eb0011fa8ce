/*
 * Connects to Google Play Billing, turns each purchase it reports into a premium flag and product
 * id saved through the repository, and publishes the outcome on purchaseUpdates. Purchases go from
 * onPurchasesUpdated to handlePurchase, which either acknowledges them or calls
 * notifyPurchaseResult directly. notifyPurchaseResult saves on an IO coroutine, then updates the
 * flow and calls the callback last set by connect().
 */
package app.billing

import android.content.Context
import app.callbacks.AcknowledgeCallback
import datastore.DatastoreManager
import app.listeners.ConnectionListener
import billing.BillingUpdate
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class BillingManager(
    private val appContext: Context,
    val repository: DatastoreManager
) : PurchasesUpdatedListener {
    /**
     * Null until the first connect(); while it is null, handlePurchase skips the acknowledgement.
     */
    var billingClient: BillingClient? = null
        private set
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Every connect() replaces this, so only the latest caller hears later results.
     */
    private var purchaseCallback: ((Boolean) -> Unit)? = null

    /**
     * Set by ProductDetailsListener: its type 0 fills this list, and any other type fills
     * inAppProductDetails.
     */
    var subsProductDetails: MutableList<ProductDetails>? = null
        internal set
    var inAppProductDetails: MutableList<ProductDetails>? = null
        internal set

    /**
     * The outcome of the last purchase flow, acknowledgement or connection (PremiumVm shows it).
     * Only a purchase Play reports as purchased and acknowledged becomes Success.
     */
    val purchaseUpdates = MutableStateFlow<BillingUpdate>(BillingUpdate.Idle)

    /**
     * Works from the raw JSON. A purchaseState of 4 gives Pending and a non-premium save.
     * Otherwise an unacknowledged purchase is acknowledged first, and an acknowledged one is
     * reported as a success at once.
     */
    fun handlePurchase(purchase: Purchase) {
        val obj = JSONObject(purchase.originalJson)
        // A missing purchaseState counts as 1, so the purchase is not treated as pending.
        val state = obj.optInt("purchaseState", 1)
        if (state == 4) {
            purchaseUpdates.value = BillingUpdate.Pending
            notifyPurchaseResult(null, false)
            return
        }

        val productIds = mutableListOf<String>()
        if (obj.has("productIds")) {
            val arr = obj.optJSONArray("productIds")
            if (arr != null) {
                for (i in 0 until arr.length()) {
                    productIds.add(arr.optString(i))
                }
            }
        } else if (obj.has("productId")) {
            productIds.add(obj.optString("productId"))
        }
        // Only the first id is kept, so ["yearly", "x"] is reported as yearly; with no ids this is
        // null.
        val productId = productIds.firstOrNull()

        // A missing acknowledged flag counts as true, so no call to Play is made.
        if (!obj.optBoolean("acknowledged", true)) {
            val token = obj.optString("token", obj.optString("purchaseToken"))
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(token ?: throw IllegalArgumentException("Purchase token must be set"))
                .build()
            // AcknowledgeCallback receives the result; nothing is reported from here.
            billingClient?.acknowledgePurchase(
                params,
                AcknowledgeCallback(this, productId)
            )
        } else {
            notifyPurchaseResult(productId, true)
        }
    }

    /**
     * Purchases are handled only for OK with a non-null list. Cancellation sets Canceled, and any
     * other non-OK code sets Error.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases.toList()) {
                handlePurchase(purchase)
            }
        }
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {}
            BillingClient.BillingResponseCode.USER_CANCELED -> purchaseUpdates.value = BillingUpdate.Canceled
            else -> purchaseUpdates.value = BillingUpdate.Error(billingResult.responseCode, billingResult.debugMessage)
        }
    }

    /**
     * The callback is stored before the readiness check, so on a ready client only the callback
     * changes. Otherwise a new client with pending one-time purchases enabled replaces the old
     * one.
     */
    fun connect(callback: (Boolean) -> Unit) {
        purchaseCallback = callback
        val existing = billingClient
        if (existing != null && existing.isReady) return

        val pendingPurchasesParams = PendingPurchasesParams.newBuilder()
            .enableOneTimeProducts()
            .build()
        val client = BillingClient.newBuilder(appContext)
            .setListener(this)
            .enablePendingPurchases(pendingPurchasesParams)
            .build()
        billingClient = client
        client.startConnection(ConnectionListener(this))
    }

    /** Connects, as connect() does, and reports through callback whether the user is premium. */
    fun subscribe(callback: (Boolean) -> Unit) = connect(callback)

    /** Connects unless already connected, keeping the callback an earlier connect() set. */
    fun connectIfNeeded() {
        if (billingClient?.isReady != true) connect(purchaseCallback ?: {})
    }

    /**
     * On success the id is saved only for monthly, yearly, lifetime or null (stored as an empty
     * string), and other ids leave it unchanged. Failure clears it.
     */
    fun notifyPurchaseResult(productId: String?, success: Boolean) {
        scope.launch {
            repository.save(success, "is_premium_user")
            if (success) {
                when (productId) {
                    "monthly" -> repository.save("monthly", "purchased_premium_product_id")
                    "yearly" -> repository.save("yearly", "purchased_premium_product_id")
                    "lifetime" -> repository.save("lifetime", "purchased_premium_product_id")
                    null -> repository.save("", "purchased_premium_product_id")
                }
            } else {
                repository.save("", "purchased_premium_product_id")
            }
        }
        // Runs without waiting for the launched saves; a failure leaves the flow unchanged.
        if (success) purchaseUpdates.value = BillingUpdate.Success(productId)
        purchaseCallback?.invoke(success)
    }
}
