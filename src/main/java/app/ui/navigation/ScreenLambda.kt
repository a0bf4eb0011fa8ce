/*
 * Packs three separate callbacks behind one (Any?) -> Unit: registering app destinations on a
 * NavGraphBuilder, filling a native-ad view binding or requesting an ad when none is held, and
 * emitting signature items into a LazyGridScope. Each public constructor fixes the mode number and
 * stores its arguments in the same eight untyped slots. invoke switches on that number, casts the
 * slots and its argument back to that mode's types, and hands them to the route, screen and ad
 * helper classes. The argument given to invoke must match the mode, or a cast fails at run time.
 */
package app.ui.navigation

import android.content.Context
import android.view.View
import app.ui.ads.NativeAdListener
import app.ui.ads.NativeAdLoadCoroutine
import app.ui.ads.NativeAdLoadedListener
import app.invoice.models.InvoiceEstimateProductItem as CommonArgument
import app.invoice.models.BusinessItem as DetailArgument
import app.invoice.models.InvoiceItem as EditorArgument
import app.invoice.models.EstimateItem as EditorExtraArgument
import app.invoice.models.ClientItem as ItemArgument
import app.invoice.models.ProductItem as SecondaryArgument
import app.ui.binding.NativeAdBinding
import app.ui.components.SignatureGridItem
import config.ScreenDependencies as ScreenHost
import app.form.ListItemKeyLambda as ItemKeyLambda
import androidx.compose.foundation.lazy.grid.LazyGridScope
import kotlinx.coroutines.launch
import app.routes.CreateBusinessRoute as DetailArgumentRoute
import app.routes.JalvoVanRoute as HostContentRoute
import app.routes.BankInfoRoute as HostDetailRoute
import app.routes.TemplateRoute as HostRoute
import app.routes.CreateProductRoute as InvoiceArgumentsRoute
import app.routes.ViewInvoiceProductsRoute as InvoiceDetailRoute
import app.routes.CreateInvoiceEstimateRoute as InvoiceEditorRoute
import app.routes.SignaturesRoute as InvoiceMessageRoute
import app.routes.BusinessRoute as InvoiceNoticeRoute
import app.routes.EstimatesRoute as InvoiceOptionRoute
import app.routes.InvoicesRoute as InvoiceRoute
import app.routes.ClientsRoute as InvoiceSelectionRoute
import app.routes.CreateClientRoute as ItemArgumentRoute
import app.routes.LanguagesRoute as LanguageRoute
import app.routes.OnBoardingRoute as MainRoute
import app.routes.CreateSignatureRoute as MessageRoute
import app.routes.GetStartedRoute as NavigatorDetailRoute
import app.routes.PremiumRoute as NavigatorOptionRoute
import app.routes.SettingRoute as NavigatorRoute
import app.routes.ProductsRoute as SnackbarRoute
import com.lorririo.invoicemaker.ui.MainVm
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import com.lorririo.invoicemaker.ui.screens.signature.SignaturesVm
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.reflect.KType
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import kotlinx.coroutines.CoroutineScope
import app.ui.navigation.SerializableNavType as ArgumentNavType
import app.ui.navigation.ScreenComposableBuilder.ScreenKind
import kotlin.reflect.typeOf

/**
 * Slot names fit only the native-ad constructor; the nav-graph and grid constructors put other
 * values in the same slots, so a slot's meaning depends on i. The primary constructor is private,
 * so only the three secondary constructors set i, to 0, 1 or 2.
 */
class ScreenLambda private constructor(
    // Selects which of the three lambdas this instance runs: 0 nav graph, 1 native ad, 2 signature grid.
    val i: Int,
    val nativeAdState: MutableState<*>,
    val scope: Any,
    val context: Any,
    val loadingState: Any,
    val adUnitId: Any,
    val callback: Any,
    val onFailure: Any,
) : (Any?) -> Unit {

    /**
     * Grid mode (i = 2): nativeAdState carries the signature list, itemState goes into scope,
     * signaturesVm into context, onItemAction into loadingState, itemLabel into adUnitId,
     * onItemChange into callback and extraState into onFailure.
     */
    constructor(
        nativeAdState: MutableState<*>,
        signaturesVm: SignaturesVm,
        onItemAction: Function1<*, *>,
        itemLabel: String,
        onItemChange: Function1<*, *>,
        itemState: MutableState<*>,
        extraState: MutableState<*>,
    ) : this(2, nativeAdState, itemState, signaturesVm, onItemAction, itemLabel, onItemChange, extraState)

    /**
     * Native-ad mode (i = 1): every argument lands in the slot of the same name, and loadingState
     * must hold a Boolean, the in-flight flag.
     */
    constructor(
        context: Context,
        nativeAdState: MutableState<*>,
        loadingState: MutableState<*>,
        adUnitId: String,
        callback: Function0<*>,
        onFailure: Function0<*>,
        scope: CoroutineScope,
    ) : this(1, nativeAdState, scope, context, loadingState, adUnitId, callback, onFailure)

    /**
     * Nav-graph mode (i = 0): host goes into context, navController into loadingState, mainVm into
     * adUnitId, createInvoiceEstimateVm into callback and messageHost into onFailure;
     * nativeAdState is handed on to the language screen.
     */
    constructor(
        host: ScreenHost,
        navController: NavHostController,
        mainVm: MainVm,
        createInvoiceEstimateVm: CreateInvoiceEstimateVm,
        scope: CoroutineScope,
        messageHost: SnackbarHostState,
        nativeAdState: MutableState<*>,
    ) : this(0, nativeAdState, scope, host, navController, mainVm, createInvoiceEstimateVm, messageHost)

    /**
     * The argument's type depends on i: a NavGraphBuilder for 0, a NativeAdBinding for 1, and a
     * LazyGridScope for any other value.
     */
    override fun invoke(arg: Any?) {
        when (i) {
            0 -> {
                // Registers every destination of the nav graph.
                val navGraphBuilder = arg as NavGraphBuilder
                val host = context as ScreenHost
                val navController = loadingState as NavHostController
                val hostComposable = ScreenComposableBuilder(ScreenKind.TEMPLATE, host, navController)
                // Used as the type map for routes that need no custom NavType; a route whose
                // properties include a custom class gets a map with an entry for that property's
                // KType instead.
                val noArguments = emptyMap<KType, Nothing>()
                // Inside composable, this is the AnimatedContentScope and it is the route's
                // NavBackStackEntry; the two nulls fill the builder's last two parameters.
                navGraphBuilder.composable<HostRoute>(noArguments) { hostComposable(this, it, null, null) }
                val mainVm = adUnitId as MainVm
                val invoiceVm = callback as CreateInvoiceEstimateVm
                // Keys are nullable KTypes, so each must match the route property's declared type
                // exactly, nullability included, for Navigation to use the paired NavType when
                // encoding and decoding that argument.
                val editorArguments = mapOf(
                    typeOf<CommonArgument?>() to ArgumentNavType(true, 0),
                    typeOf<EditorArgument?>() to ArgumentNavType(true, 1),
                    typeOf<EditorExtraArgument?>() to ArgumentNavType(true, 2),
                )
                val messageHost = onFailure as SnackbarHostState
                val coroutineScope = scope as CoroutineScope
                // CommonArgument also appears in editorArguments with a different ArgumentNavType;
                // each map is bound to its own route, so the two entries never meet.
                val secondaryArguments = mapOf(
                    typeOf<SecondaryArgument?>() to ArgumentNavType(true, 3),
                    typeOf<CommonArgument?>() to ArgumentNavType(true, 4),
                )
                // The ComposableRouteContent calls pass the same values in different orders. Each
                // order resolves to a different constructor, so swapping arguments changes which
                // one runs.
                val itemArguments = mapOf(typeOf<ItemArgument?>() to ArgumentNavType(true, 5))
                val detailArguments = mapOf(typeOf<DetailArgument?>() to ArgumentNavType(true, 6))
                // The ScreenComposable instances for the invoice, detail and option routes differ
                // only in the trailing number.
                val invoiceComposable = ScreenComposable(invoiceVm, host, navController, 0)
                navGraphBuilder.composable<InvoiceRoute>(noArguments) { invoiceComposable(navController, it) }
                val detailComposable = ScreenComposable(invoiceVm, host, navController, 1)
                navGraphBuilder.composable<InvoiceDetailRoute>(noArguments) { detailComposable(navController, it) }
                val optionComposable = ScreenComposable(invoiceVm, host, navController, 2)
                navGraphBuilder.composable<InvoiceOptionRoute>(noArguments) { optionComposable(navController, it) }
                val snackbarComposable = RouteFactory(navController, host, coroutineScope, messageHost)
                navGraphBuilder.composable<SnackbarRoute>(noArguments) { snackbarComposable(navController, it) }
                val selectionComposable = ScreenComposable(navController, host, invoiceVm)
                navGraphBuilder.composable<InvoiceSelectionRoute>(noArguments) { selectionComposable(navController, it) }
                // RouteFactory is called with several arrangements of the same values, with and
                // without a trailing number; as with ComposableRouteContent, reordering them
                // changes which constructor runs.
                val itemComposable = RouteFactory(host, navController, coroutineScope, messageHost, 0)
                navGraphBuilder.composable<ItemArgumentRoute>(itemArguments) { itemComposable(navController, it) }
                val scopedComposable = RouteFactory(coroutineScope, messageHost, host, navController)
                navGraphBuilder.composable<MessageRoute>(noArguments) { scopedComposable(navController, it) }
                val detailArgumentComposable = RouteFactory(host, navController, coroutineScope, messageHost, 2)
                navGraphBuilder.composable<DetailArgumentRoute>(detailArguments) { detailArgumentComposable(navController, it) }
                val editorComposable = ComposableRouteContent(invoiceVm, navController, host, coroutineScope, messageHost)
                navGraphBuilder.composable<InvoiceEditorRoute>(editorArguments) { editorComposable(this, it) }
                val argumentsComposable = ComposableRouteContent(host, navController, invoiceVm, coroutineScope, messageHost)
                navGraphBuilder.composable<InvoiceArgumentsRoute>(secondaryArguments) { argumentsComposable(this, it) }
                val messageComposable = ComposableRouteContent(navController, invoiceVm, host, coroutineScope, messageHost)
                navGraphBuilder.composable<InvoiceMessageRoute>(noArguments) { messageComposable(this, it) }
                val noticeComposable = ComposableRouteContent(navController, host, invoiceVm, coroutineScope, messageHost)
                navGraphBuilder.composable<InvoiceNoticeRoute>(noArguments) { noticeComposable(this, it) }
                // NavScreenContent gets mainVm with 1 for MainRoute and nativeAdState with 0 for
                // LanguageRoute, so the language screen shares the state passed to this
                // constructor.
                val mainComposable = NavScreenContent(host, mainVm, navController, 1)
                navGraphBuilder.composable<MainRoute>(noArguments) { mainComposable(this, it) }
                val languageComposable = NavScreenContent(host, nativeAdState, navController, 0)
                navGraphBuilder.composable<LanguageRoute>(noArguments) { languageComposable(this, it) }
                // SettingsScreenContent takes only the host and a number, 0 or 1, which is all
                // that separates its two routes.
                val hostContentComposable = SettingsScreenContent(host, 0)
                navGraphBuilder.composable<HostContentRoute>(noArguments) { hostContentComposable(this, it) }
                val hostDetailComposable = SettingsScreenContent(host, 1)
                navGraphBuilder.composable<HostDetailRoute>(noArguments) { hostDetailComposable(this, it) }
                // ScreenComposableBuilder takes a different ScreenKind for each route it serves,
                // as for HostRoute above.
                val navigatorComposable = ScreenComposableBuilder(ScreenKind.SETTINGS, host, navController)
                navGraphBuilder.composable<NavigatorRoute>(noArguments) { navigatorComposable(this, it, null, null) }
                val navigatorDetailComposable = ScreenComposableBuilder(ScreenKind.GET_STARTED, host, navController)
                navGraphBuilder.composable<NavigatorDetailRoute>(noArguments) { navigatorDetailComposable(this, it, null, null) }
                val navigatorOptionComposable = ScreenComposableBuilder(ScreenKind.PREMIUM, host, navController)
                navGraphBuilder.composable<NavigatorOptionRoute>(noArguments) { navigatorOptionComposable(this, it, null, null) }
            }
            1 -> {
                val unitId = adUnitId as String
                val adCallback = callback as Function0<*>
                val failureCallback = onFailure as Function0<*>
                val binding = arg as NativeAdBinding
                // Content is shown and the placeholder hidden on each call, before the ad check,
                // so the layout switches even when no ad is ready yet.
                binding.adContent.visibility = View.VISIBLE
                binding.adPlaceholder.visibility = View.GONE
                val adContext = context as Context
                // The label text is a string resource looked up through the context stored in this
                // instance.
                val label = adContext.getString(2131755251)
                binding.adLabel.text = label
                // A non-null value leads to binding and null to a load request; a non-null value
                // that is not a NativeAd makes this cast throw.
                val nativeAd = nativeAdState.value as NativeAd?
                if (nativeAd != null) {
                    // Each asset view is registered with the NativeAdView before setNativeAd,
                    // which the ads SDK needs to tie clicks and impressions to those views.
                    val adView = binding.nativeAdView
                    val callToActionView = binding.callToAction
                    adView.setCallToActionView(callToActionView)
                    val headlineView = binding.headline
                    adView.setHeadlineView(headlineView)
                    val iconView = binding.icon
                    adView.setIconView(iconView)
                    val ratingView = binding.starRating
                    adView.setStarRatingView(ratingView)
                    val mediaView = binding.mediaView
                    adView.setMediaView(mediaView)
                    val bodyView = binding.body
                    adView.setBodyView(bodyView)
                    val starRating = nativeAd.starRating
                    if (starRating != null) {
                        val rating = starRating.toDouble()
                        // Disabling the rating view keeps it display-only; a rating of 4.5 is
                        // shown as 4.5f.
                        ratingView.isEnabled = false
                        ratingView.rating = rating.toFloat()
                    }
                    // Each asset is optional: when it is null, the matching view keeps whatever
                    // text or image it had before.
                    val callToAction = nativeAd.callToAction
                    if (callToAction != null) {
                        callToActionView.text = callToAction
                    }
                    val headline = nativeAd.headline
                    if (headline != null) {
                        headlineView.text = headline
                    }
                    val icon = nativeAd.icon
                    if (icon != null) {
                        iconView.setImageDrawable(icon.drawable)
                    }
                    val mediaContent = nativeAd.mediaContent
                    if (mediaContent != null) {
                        mediaView.setMediaContent(mediaContent)
                    }
                    val body = nativeAd.body
                    if (body != null) {
                        bodyView.text = body
                    }
                    // Called after all assets are set, so the ad is bound to the filled layout.
                    adView.setNativeAd(nativeAd)
                    binding.loadingIndicator.visibility = View.GONE
                    adView.visibility = View.VISIBLE
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val adLoading = loadingState as MutableState<Boolean>
                    // Starts a single ad request while none is in flight.
                    if (!adLoading.value) {
                        // If building the loader throws, onSuccess is skipped, the flag stays
                        // false and a later call tries again.
                        runCatching {
                            AdLoader.Builder(adContext, unitId).forNativeAd(NativeAdLoadedListener(nativeAdState))
                                .withAdListener(NativeAdListener(adCallback, binding, failureCallback))
                                .withNativeAdOptions(NativeAdOptions.Builder().build()).build()
                        }.onSuccess { adLoader ->
                            adLoader.loadAd(AdRequest.Builder().build())
                            // The flag is set only after loadAd is reached. NativeAdLoadedListener
                            // was given nativeAdState, and once that state holds an ad, the next
                            // call takes the binding path instead.
                            adLoading.value = true
                            val loadCoroutine = NativeAdLoadCoroutine(adCallback)
                            (scope as CoroutineScope).launch(block = loadCoroutine)
                        }
                    }
                }
            }
            else -> {
                // Grid mode: the slots are cast back following the constructor that takes
                // SignaturesVm.
                val gridScope = arg as LazyGridScope
                val signaturesState: State<*> = nativeAdState
                // nativeAdState must hold a List here; it is read once, so the item count is fixed
                // for this invocation, and an empty list emits no items.
                val signatures = signaturesState.value as List<*>
                val size = signatures.size
                // ItemKeyLambda over the same list is passed as contentType; no key lambda is
                // given, so items are keyed by position.
                val itemKey = ItemKeyLambda(signatures, 11)
                val signaturesVm = context as SignaturesVm
                val itemState = scope as MutableState<*>
                val extraState = onFailure as MutableState<*>
                val onItemAction = loadingState as Function1<*, *>
                val itemLabel = adUnitId as String
                val onItemChange = callback as Function1<*, *>
                // One SignatureGridItem serves every index; it gets the list, the view model, both
                // callbacks, the label and all three states.
                val gridItem = SignatureGridItem(signatures, signaturesVm, onItemAction, itemLabel, onItemChange, nativeAdState, itemState, extraState, 1)
                // Inside items, this is the LazyGridItemScope and it is the index, from 0 to size
                // - 1.
                gridScope.items(size, contentType = itemKey) { gridItem(this, it) }
            }
        }
    }
}
