package app.callbacks

import app.billing.BillingManager
import billing.BillingUpdate
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

/**
 * Ends a purchase once Play has acknowledged it: only an acknowledged purchase counts, so the
 * result is reported as the purchase's success or failure.
 */
class AcknowledgeCallback(
    private val manager: BillingManager,
    private val productId: String?,
) : AcknowledgePurchaseResponseListener {

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val acknowledged = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        if (!acknowledged) {
            manager.purchaseUpdates.value = BillingUpdate.Error(billingResult.responseCode, billingResult.debugMessage)
        }
        manager.notifyPurchaseResult(productId, acknowledged)
    }
}
