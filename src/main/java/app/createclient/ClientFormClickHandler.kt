/*
 * Bundles four unrelated click actions behind one () -> Unit. Each constructor fixes kind to 0–3
 * and stores its arguments in the same untyped fields, and invoke casts those fields back
 * according to kind. Kind 0 deletes the selected client. Kind 1 writes fixed values into four
 * states. Kind 2 routes an onboarding click through the interstitial ad helper. Kind 3 opens
 * subscription management or starts a Play Billing purchase. A field's role changes with kind, so
 * read a field only in the branch that matches it.
 */
package app.createclient

import app.ads.manager.InterstitialAdState
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.lorririo.invoicemaker.R
import com.lorririo.invoicemaker.ui.MainActivity
import com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm
import com.lorririo.invoicemaker.ui.screens.on_boarding.OnBoardingVm
import com.lorririo.invoicemaker.ui.screens.premium.PremiumVm
import com.android.billingclient.api.BillingFlowParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.invoice.models.ClientItem
import plans.ItemEvent
import androidx.compose.runtime.MutableIntState

/** Click handler shared by several screens; [kind] selects which action runs. */
class ClientFormClickHandler : () -> Unit {

    /**
     * Set only by the constructors, to 0, 1, 2 or 3; the else branch of invoke handles 3.
     */
    val kind: Int
    /**
     * For kinds 0 and 2 this is a (String) -> Unit called with an event name; for kinds 1 and 3 it
     * is a Context.
     */
    val host: Any?
    val stateFlow: MutableState<Any?>
    /**
     * Kind 0 holds a MutableState with the ClientItem or null, kind 1 a MutableState set to "0",
     * kind 2 the MainActivity handed to the ad helper, and kind 3 a MutableState with the
     * subscribed Boolean.
     */
    val extraFlow: Any?
    val target: Any?
    val secondary: Any?

    constructor(
        secondary: () -> Unit,
        host: (String) -> Unit,
        stateFlow: MutableState<Any?>,
        extraFlow: MutableState<Any?>,
        target: CreateClientVm,
    ) {
        kind = 0
        this.host = host
        this.stateFlow = stateFlow
        this.extraFlow = extraFlow
        this.target = target
        this.secondary = secondary
    }

    /**
     * The Context is used only to load the select_client string.
     */
    constructor(
        host: Context,
        target: MutableIntState,
        stateFlow: MutableState<Any?>,
        extraFlow: MutableState<Any?>,
        secondary: MutableState<Any?>,
    ) {
        kind = 1
        this.host = host
        this.target = target
        this.stateFlow = stateFlow
        this.extraFlow = extraFlow
        this.secondary = secondary
    }

    /**
     * Kind 2 stores the activity in extraFlow and the OnBoardingVm in target, while kind 3 keeps
     * the activity in target.
     */
    constructor(
        host: (String) -> Unit,
        extraFlow: MainActivity,
        target: OnBoardingVm,
        stateFlow: MutableState<Any?>,
        secondary: () -> Unit,
    ) {
        kind = 2
        this.host = host
        this.extraFlow = extraFlow
        this.target = target
        this.stateFlow = stateFlow
        this.secondary = secondary
    }

    /**
     * When invoked, stateFlow must hold an ItemEvent and extraFlow a non-null Boolean, or the
     * casts throw.
     */
    constructor(
        host: Context,
        target: MainActivity,
        secondary: PremiumVm,
        stateFlow: MutableState<Any?>,
        extraFlow: MutableState<Any?>,
    ) {
        kind = 3
        this.host = host
        this.target = target
        this.secondary = secondary
        this.stateFlow = stateFlow
        this.extraFlow = extraFlow
    }

    /**
     * All casts are unchecked, so a field of the wrong type throws ClassCastException when
     * clicked, not when the handler is built.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val log = host as (String) -> Unit
                log.invoke("create_client_del_btn_clicked")
                // The flag is cleared even when no client is selected.
                stateFlow.value = false
                // With a null client nothing is deleted and the secondary callback is not called.
                val client = (extraFlow as MutableState<*>).value as ClientItem?
                if (client != null) {
                    val viewModel = target as CreateClientVm
                    // launch returns at once, so onDeleted below runs before the database delete
                    // finishes.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        DeleteClientCoroutine(viewModel, client).execute()
                    }
                    val onDeleted = secondary as () -> Unit
                    onDeleted.invoke()
                }
            }

            1 -> {
                (target as MutableIntState).intValue = 3
                val context = host as Context
                stateFlow.value = context.getString(R.string.select_client)
                (extraFlow as MutableState<Any?>).value = "0"
                (secondary as MutableState<Any?>).value = false
            }

            2 -> {
                (host as (String) -> Unit).invoke("on_boarding_next_btn_clicked")
                val target = target as OnBoardingVm
                val adEnabled = target.remoteConfigManager.adEnabled
                val extra = secondary as () -> Unit
                // stateFlow.value must be a Boolean here; secondary is not called directly but
                // passed to showAd inside the lambda.
                InterstitialAdState.showAd(
                    { extra() },
                    extraFlow as MainActivity,
                    adEnabled,
                    stateFlow.value as Boolean,
                    true
                )
            }

            else -> {
                // The app's package name fills the package parameter of the management URL.
                val data = (host as Context).packageName
                val productId =
                    (stateFlow.value as ItemEvent).productId

                val isSubscribed = (extraFlow as MutableState<*>).value as Boolean
                val activity = target as MainActivity
                // For example, productId "p1" in package "a.b" opens
                // .../subscriptions?sku=p1&package=a.b in a VIEW intent instead of starting a
                // purchase.
                if (isSubscribed) {
                    val data2 = Uri.parse(
                        "https://play.google.com/store/account/subscriptions?sku=$productId&package=$data"
                    )
                    activity.startActivity(Intent("android.intent.action.VIEW", data2))
                } else {
                    val billingManager = (secondary as PremiumVm).billingManager
                    // This is an identity check: only ItemEvent.LIFETIME searches the in-app list,
                    // and every other event searches the subscription list.
                    if (stateFlow.value === ItemEvent.LIFETIME) {
                        val client2 = billingManager.billingClient
                        // A non-null client that is not ready ends the click here; a null client
                        // passes this check but is stopped by the null check before
                        // launchBillingFlow.
                        if (client2 == null || client2.isReady) {
                            val details =
                                billingManager.inAppProductDetails?.find { it.productId == productId }
                            details?.let {
                                val itemBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(it)
                                // Only the first offer's token is used, and with no offers the
                                // token stays unset.
                                it.subscriptionOfferDetails?.firstOrNull()?.let { offer ->
                                    itemBuilder.setOfferToken(offer.offerToken)
                                }
                                val build = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(listOf(itemBuilder.build()))
                                    .build()
                                val client3 = billingManager.billingClient
                                if (client3 != null) {
                                    // The BillingResult returned here is not checked.
                                    client3.launchBillingFlow(activity, build)
                                }
                            }
                        }
                    } else {
                        val client = billingManager.billingClient
                        // This repeats the lifetime steps, but against subsProductDetails.
                        if (client == null || client.isReady) {
                            val details =
                                billingManager.subsProductDetails?.find { it.productId == productId }
                            details?.let {
                                val itemBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(it)
                                it.subscriptionOfferDetails?.firstOrNull()?.let { offer ->
                                    itemBuilder.setOfferToken(offer.offerToken)
                                }
                                val build = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(listOf(itemBuilder.build()))
                                    .build()
                                val client3 = billingManager.billingClient
                                if (client3 != null) {
                                    client3.launchBillingFlow(activity, build)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
