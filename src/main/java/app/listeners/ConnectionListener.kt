package app.listeners

import app.billing.BillingManager
import app.billing.ProductDetailsListener
import billing.BillingUpdate
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Once the billing client is connected, loads the plans' details and prices (monthly and yearly
 * subscriptions, the lifetime one-time product) and restores the purchases already made.
 */
class ConnectionListener(private val manager: BillingManager) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val client = manager.billingClient
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || client == null) {
            manager.purchaseUpdates.value = BillingUpdate.Error(billingResult.responseCode, billingResult.debugMessage)
            return
        }
        client.queryProductDetailsAsync(products(BillingClient.ProductType.SUBS, "monthly", "yearly"), ProductDetailsListener(manager, 0))
        client.queryProductDetailsAsync(products(BillingClient.ProductType.INAPP, "lifetime"), ProductDetailsListener(manager, 1))
        // Subscriptions and the one-time product are queried apart but restored together, so that
        // an empty answer for one kind does not undo a purchase of the other.
        client.queryPurchasesAsync(purchases(BillingClient.ProductType.SUBS)) { subsResult, subs ->
            client.queryPurchasesAsync(purchases(BillingClient.ProductType.INAPP)) { inAppResult, inApp ->
                val result = if (subsResult.responseCode == BillingClient.BillingResponseCode.OK) inAppResult else subsResult
                ProductDetailsListener(manager, 1).onQueryPurchasesResponse(result, subs + inApp)
            }
        }
    }

    /** The next connect() starts a new connection. */
    override fun onBillingServiceDisconnected() {}

    private fun products(type: String, vararg ids: String) = QueryProductDetailsParams.newBuilder()
        .setProductList(ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() })
        .build()

    private fun purchases(type: String) = QueryPurchasesParams.newBuilder().setProductType(type).build()
}
