/*
 * Builds the paywall from four streams: prices, purchase status from the view model and from the
 * app-wide PremiumState flow, the billing manager's last update, and whether the screen was opened
 * from settings or the top bar. The close and buy clicks go through factories (onClose, onBuy)
 * that take remembered MutableState holders and return the action to run, so tests or callers can
 * replace them. Restore either replays ConnectionListener's setup path on a ready client or asks
 * the manager to connect. PlanCard draws one plan, and PremiumTexts supplies every literal string.
 */
package app.premium

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.buttons.PrimaryButton
import app.createclient.ClientFormClickHandler
import app.listeners.ConnectionListener
import app.onboarding.PrivacyLinkAction
import app.ui.navigation.ScreenActionLambda
import app.ui.components.BodyText
import app.ui.components.DescriptionText
import app.ui.components.HeadingText
import app.ui.components.LinkText
import app.ui.components.TitleText
import billing.BillingUpdate
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.lorririo.invoicemaker.R
import com.lorririo.invoicemaker.ui.MainActivity
import com.lorririo.invoicemaker.ui.screens.premium.PremiumVm
import plans.ItemEvent

/**
 * The premium screen: the monthly, yearly and lifetime plans with the prices Play Billing last
 * reported, a buy button (manage subscription once premium), restore, manage-subscription and
 * privacy links, and a close button.
 *
 * @param onEvent logs an analytics event
 * @param handleSubscription leaves the screen (RouteActionCallback kind 4)
 * @param onBuy makes the buy / manage click for the selected plan state and the "already
 *   subscribed" state; by default ClientFormClickHandler kind 3 (the billing flow, or the store's
 *   subscription page once subscribed) on the hosting MainActivity
 * @param onClose makes the close click for the "opened from settings or top bar" state and the
 *   premium state; by default ScreenActionLambda's premium kind: it logs
 *   premium_screen_close_btn_clicked and may show an interstitial before leaving
 */
@Composable
fun PremiumScreen(
    vm: PremiumVm,
    onEvent: (String) -> Unit,
    handleSubscription: () -> Any?,
    onBuy: ((MutableState<Any?>, MutableState<Any?>) -> () -> Unit)? = null,
    onClose: ((MutableState<Boolean>, MutableState<Boolean>) -> () -> Any?)? = null,
) {
    val context = LocalContext.current
    // Both default factories cast the context to MainActivity inside their lambdas, so the cast
    // runs only on a click and only when no factory was passed in.
    val close = onClose ?: { fromSettings, premium ->
        ScreenActionLambda(onEvent, context as MainActivity, vm, fromSettings, premium, { handleSubscription() })
    }
    val buy = onBuy ?: { plan, subscribed -> ClientFormClickHandler(context, context as MainActivity, vm, plan, subscribed) }
    val prices by vm.prices.collectAsState()
    val purchased by vm.isPremium.collectAsState()
    val stored by PremiumState.state.collectAsState()
    val update by vm.billingManager.purchaseUpdates.collectAsState()
    val fromSettings by vm.navigatingFromSettingOrTopBar.collectAsState()
    // Either source is enough: if billing has not yet reported a purchase but the stored flag is
    // true, the screen already shows the manage text and the close path treats the user as
    // premium.
    val isPremium = purchased || stored.isPremium

    // Monthly is preselected, and remember keeps the choice across recompositions but not when the
    // screen leaves composition.
    val selectedPlan = remember { mutableStateOf<Any?>(ItemEvent.MONTHLY) }
    val subscribed = remember { mutableStateOf<Any?>(false) }
    // The holders are remembered once but their values are reassigned on every recomposition, so
    // an action built at click time reads the latest premium and from-settings values.
    subscribed.value = isPremium
    val fromSettingsState = remember { mutableStateOf(false) }
    fromSettingsState.value = fromSettings
    val premiumState = remember { mutableStateOf(false) }
    premiumState.value = isPremium

    // Keyed on Unit, so the visible event is logged once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { onEvent("premium_screen_visible") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.surface))
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A new close action is built on each tap from the current holders, then run at once.
        IconButton(
            onClick = { close(fromSettingsState, premiumState)() },
            modifier = Modifier.testTag("premium_close"),
        ) {
            Icon(Icons.Default.Close, contentDescription = "Close")
        }
        TitleText(PremiumTexts.TITLE, color = colorResource(R.color.primary))
        DescriptionText(text = PremiumTexts.DESCRIPTION, color = colorResource(R.color.text_secondary))
        // Cards follow ItemEvent's declaration order, and each card's price is looked up by
        // productId. A plan with no reported price gets an empty string, which PlanCard turns into
        // "-". The click event name is built from the same productId.
        ItemEvent.entries.forEach { plan ->
            PlanCard(
                plan = plan,
                price = prices[plan.productId].orEmpty(),
                selected = selectedPlan.value == plan,
                onSelect = {
                    onEvent("premium_screen_${plan.productId}_plan_clicked")
                    selectedPlan.value = plan
                },
            )
        }
        // Only an Error update shows a message. It can come from ConnectionListener when setup
        // fails, and its debugMessage is what is appended here.
        val billingError = update as? BillingUpdate.Error
        if (billingError != null) {
            BodyText(
                modifier = Modifier.testTag("premium_billing_error"),
                text = PremiumTexts.billingError(billingError.message),
                color = colorResource(R.color.error_red),
            )
        }
        // The button only logs the click and hands the selected plan and subscribed holders to the
        // buy factory. Whether this starts a purchase or opens subscription management is decided
        // there, from subscribed.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = if (isPremium) PremiumTexts.MANAGE else PremiumTexts.CONTINUE,
            color = colorResource(R.color.primary),
            contentColor = colorResource(R.color.on_primary),
            onClick = {
                onEvent("premium_screen_continue_btn_clicked")
                buy(selectedPlan, subscribed)()
            },
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            LinkText(
                Modifier.clickable {
                    // Restore does not check premium first; it runs the same query for premium and
                    // non-premium users alike.
                    onEvent("premium_screen_restore_btn_clicked")
                    restorePurchases(vm)
                },
                PremiumTexts.RESTORE,
                textDecoration = TextDecoration.Underline,
            )
            LinkText(
                Modifier.clickable {
                    // A fresh, unremembered holder set to true is passed, so the factory takes the
                    // subscribed path even for a user who is not premium.
                    onEvent("premium_screen_manage_btn_clicked")
                    // The manage click of ClientFormClickHandler kind 3: the store's subscription page.
                    buy(selectedPlan, mutableStateOf(true))()
                },
                PremiumTexts.MANAGE,
                textDecoration = TextDecoration.Underline,
            )
            LinkText(
                Modifier.clickable { PrivacyLinkAction(onEvent, context, 1).invoke() },
                PremiumTexts.PRIVACY,
                textDecoration = TextDecoration.Underline,
            )
        }
    }
}

/** One plan: its name, what it bills and its price; a border marks the selected one. */
@Composable
private fun PlanCard(plan: ItemEvent, price: String, selected: Boolean, onSelect: () -> Unit) {
    // Only the selected card gets a border (2 dp, on_primary); the others have none, so the
    // selection is visible only through that border.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("premium_plan_${plan.productId}")
            .clickable(onClick = onSelect),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.card_background)),
        border = if (selected) BorderStroke(2.dp, colorResource(R.color.on_primary)) else null,
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                HeadingText(text = PremiumTexts.planName(plan), color = colorResource(R.color.text_primary))
                BodyText(text = PremiumTexts.planTerms(plan), color = colorResource(R.color.text_secondary))
            }
            // The price is the formatted string the view model holds, shown unchanged, with "-"
            // when it is empty.
            HeadingText(
                text = price.ifEmpty { "-" },
                color = colorResource(R.color.primary),
                textAlign = TextAlign.End,
            )
        }
    }
}

/** Asks Play Billing again for the purchases made (ConnectionListener restores them). */
private fun restorePurchases(vm: PremiumVm) {
    val manager = vm.billingManager
    // A null client fails this check as well as a client that is not ready, and both go to
    // connectIfNeeded.
    if (manager.billingClient?.isReady == true) {
        // A made-up OK result lets onBillingSetupFinished run its success branch: it queries
        // product details again, then queries subscriptions and the one-time product together and
        // passes them on as restored purchases.
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        ConnectionListener(manager).onBillingSetupFinished(ok)
    } else {
        manager.connectIfNeeded()
    }
}

/**
 * The screen's texts. They become string resources when the lead adds them (names in brackets):
 * premium_title, premium_description, premium_monthly, premium_yearly, premium_lifetime,
 * premium_monthly_terms, premium_yearly_terms, premium_lifetime_terms, premium_continue,
 * premium_manage_subscription, premium_restore, premium_privacy, premium_billing_error.
 */
internal object PremiumTexts {
    const val TITLE = "Go Premium"
    const val DESCRIPTION = "No ads, every invoice template, and all future features."
    const val CONTINUE = "Continue"
    const val MANAGE = "Manage subscription"
    const val RESTORE = "Restore purchases"
    const val PRIVACY = "Privacy policy"

    /**
     * The when has no else branch, so adding an ItemEvent entry stops this and planTerms from
     * compiling until a branch is added.
     */
    fun planName(plan: ItemEvent) = when (plan) {
        ItemEvent.MONTHLY -> "Monthly"
        ItemEvent.YEARLY -> "Yearly"
        ItemEvent.LIFETIME -> "Lifetime"
    }

    fun planTerms(plan: ItemEvent) = when (plan) {
        ItemEvent.MONTHLY -> "Billed every month, cancel any time"
        ItemEvent.YEARLY -> "Billed every year, cancel any time"
        ItemEvent.LIFETIME -> "Pay once, keep it forever"
    }

    /**
     * The message is added after a space, so an empty debugMessage leaves only the fixed sentence
     * and a trailing space.
     */
    fun billingError(message: String) = "Purchases are not available right now. $message"
}
