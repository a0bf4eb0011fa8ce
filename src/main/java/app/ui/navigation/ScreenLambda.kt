package app.ui.navigation

import Q.y3_2
import T.R0_2
import T.X_2
import android.content.Context
import android.view.View
import app.ui.ads.NativeAdListener
import app.ui.ads.NativeAdLoadCoroutine
import app.ui.ads.NativeAdLoadedListener
import app.ui.arguments.CommonArgument
import app.ui.arguments.DetailArgument
import app.ui.arguments.EditorArgument
import app.ui.arguments.EditorExtraArgument
import app.ui.arguments.ItemArgument
import app.ui.arguments.SecondaryArgument
import app.ui.binding.NativeAdBinding
import app.ui.components.SignatureGridItem
import app.ui.host.ScreenHost
import app.ui.lists.ItemKeyLambda
import app.ui.routes.DetailArgumentRoute
import app.ui.routes.HostContentRoute
import app.ui.routes.HostDetailRoute
import app.ui.routes.HostRoute
import app.ui.routes.InvoiceArgumentsRoute
import app.ui.routes.InvoiceDetailRoute
import app.ui.routes.InvoiceEditorRoute
import app.ui.routes.InvoiceMessageRoute
import app.ui.routes.InvoiceNoticeRoute
import app.ui.routes.InvoiceOptionRoute
import app.ui.routes.InvoiceRoute
import app.ui.routes.InvoiceSelectionRoute
import app.ui.routes.ItemArgumentRoute
import app.ui.routes.LanguageRoute
import app.ui.routes.MainRoute
import app.ui.routes.MessageRoute
import app.ui.routes.NavigatorDetailRoute
import app.ui.routes.NavigatorOptionRoute
import app.ui.routes.NavigatorRoute
import app.ui.routes.SnackbarRoute
import com.lorririo.invoicemaker.ui.MainVm
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import com.lorririo.invoicemaker.ui.screens.signature.SignaturesVm
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * One callable with three behaviours chosen by i. The field names fit mode 1 only. Modes 0 and 2
 * store other values in the same slots, and invoke casts each slot back, so a slot filled for the
 * wrong mode throws ClassCastException.
 */
class ScreenLambda private constructor(
    // Selects which of the three lambdas this instance runs: 0 nav graph, 1 native ad, 2 signature grid.
    val i: Int,
    val nativeAdState: X_2<*>,
    val scope: Any,
    val context: Any,
    val loadingState: Any,
    val adUnitId: Any,
    val callback: Any,
    val onFailure: Any,
) : (Any?) -> Unit {

    /**
     * Mode 2 slot layout: itemState in scope, signaturesVm in context, onItemAction in
     * loadingState, itemLabel in adUnitId, onItemChange in callback, extraState in onFailure. Here
     * nativeAdState holds the signature list state.
     */
    constructor(
        nativeAdState: X_2<*>,
        signaturesVm: SignaturesVm,
        onItemAction: Function1<*, *>,
        itemLabel: String,
        onItemChange: Function1<*, *>,
        itemState: X_2<*>,
        extraState: X_2<*>,
    ) : this(2, nativeAdState, itemState, signaturesVm, onItemAction, itemLabel, onItemChange, extraState)

    /**
     * Mode 1 takes scope last, but the primary constructor takes it second, so keep the delegation
     * order when editing.
     */
    constructor(
        context: Context,
        nativeAdState: X_2<*>,
        loadingState: X_2<*>,
        adUnitId: String,
        callback: Function0<*>,
        onFailure: Function0<*>,
        scope: M6.w_2,
    ) : this(1, nativeAdState, scope, context, loadingState, adUnitId, callback, onFailure)

    /**
     * Mode 0 slot layout: host in context, navController in loadingState, mainVm in adUnitId,
     * createInvoiceEstimateVm in callback, messageHost in onFailure.
     */
    constructor(
        host: ScreenHost,
        navController: Z1.F_2,
        mainVm: MainVm,
        createInvoiceEstimateVm: CreateInvoiceEstimateVm,
        scope: M6.w_2,
        messageHost: y3_2,
        nativeAdState: X_2<*>,
    ) : this(0, nativeAdState, scope, host, navController, mainVm, createInvoiceEstimateVm, messageHost)

    /**
     * The type of arg depends on the mode: a nav graph builder for 0, a NativeAdBinding for 1, a
     * grid scope for 2. Anything else fails the first cast.
     */
    override fun invoke(arg: Any?) {
        when (i) {
            0 -> {
                // Registers every destination of the nav graph.
                val navGraphBuilder = arg as Z1.D_2
                val host = context as ScreenHost
                val navController = loadingState as Z1.F_2
                val hostComposable = b0.d_2(89122394, HostNavContent(2, host, navController), true)
                // Routes without typed arguments share this empty map. Routes with typed arguments
                // pass a map from each argument KType to its ArgumentNavType.
                val noArguments = emptyMap<KType, Nothing>()
                val provider = navGraphBuilder.g
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, HostRoute::class, noArguments, hostComposable))
                val mainVm = adUnitId as MainVm
                val mainComposable = b0.d_2(-561494141, StateNavContent(host, mainVm, navController, 1), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, MainRoute::class, noArguments, mainComposable))
                val invoiceVm = callback as CreateInvoiceEstimateVm
                val invoiceComposable = b0.d_2(1549197218, InvoiceNavContent(invoiceVm, host, navController, 0), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, InvoiceRoute::class, noArguments, invoiceComposable))
                // The ArgumentNavType indexes 0 to 6 are each used once across the graph.
                // CommonArgument appears twice, with index 0 here and 4 for the secondary route.
                val editorArguments = mapOf(
                    typeOf<CommonArgument>() to ArgumentNavType(true, 0),
                    typeOf<EditorArgument>() to ArgumentNavType(true, 1),
                    typeOf<EditorExtraArgument>() to ArgumentNavType(true, 2),
                )
                val messageHost = onFailure as y3_2
                val coroutineScope = scope as M6.w_2
                val editorComposable = b0.d_2(-635078719, InvoiceSnackbarContent(invoiceVm, navController, host, coroutineScope, messageHost), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, InvoiceEditorRoute::class, editorArguments, editorComposable))
                // Same content class as the invoice route. Only the last argument tells them
                // apart: 0, 1 or 2.
                val detailComposable = b0.d_2(1475612640, InvoiceNavContent(invoiceVm, host, navController, 1), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, InvoiceDetailRoute::class, noArguments, detailComposable))
                val optionComposable = b0.d_2(-708663297, InvoiceNavContent(invoiceVm, host, navController, 2), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, InvoiceOptionRoute::class, noArguments, optionComposable))
                val snackbarComposable = b0.d_2(1402028062, SnackbarNavContent(navController, host, coroutineScope, messageHost), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, SnackbarRoute::class, noArguments, snackbarComposable))
                val secondaryArguments = mapOf(
                    typeOf<SecondaryArgument>() to ArgumentNavType(true, 3),
                    typeOf<CommonArgument>() to ArgumentNavType(true, 4),
                )
                // The InvoiceSnackbarContent calls pass the same values in different orders. Each
                // order resolves to a different constructor, so swapping arguments changes which
                // one runs.
                val argumentsComposable = b0.d_2(-782247875, InvoiceSnackbarContent(host, navController, invoiceVm, coroutineScope, messageHost), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, InvoiceArgumentsRoute::class, secondaryArguments, argumentsComposable))
                val selectionComposable = b0.d_2(1328443484, InvoiceNavContent(navController, host, invoiceVm), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, InvoiceSelectionRoute::class, noArguments, selectionComposable))
                val itemArguments = mapOf(typeOf<ItemArgument>() to ArgumentNavType(true, 5))
                val itemComposable = b0.d_2(-855832453, SnackbarNavContent(host, navController, coroutineScope, messageHost, 0), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, ItemArgumentRoute::class, itemArguments, itemComposable))
                val navigatorComposable = b0.d_2(-482502931, HostNavContent(0, host, navController), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, NavigatorRoute::class, noArguments, navigatorComposable))
                // This is the only destination given nativeAdState.
                val languageComposable = b0.d_2(1628188428, StateNavContent(host, nativeAdState, navController, 0), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, LanguageRoute::class, noArguments, languageComposable))
                val hostContentComposable = b0.d_2(-556087509, HostContent(host, 0), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, HostContentRoute::class, noArguments, hostContentComposable))
                val messageComposable = b0.d_2(1554603850, InvoiceSnackbarContent(navController, invoiceVm, host, coroutineScope, messageHost), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, InvoiceMessageRoute::class, noArguments, messageComposable))
                val scopedComposable = b0.d_2(-629672087, SnackbarNavContent(coroutineScope, messageHost, host, navController), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, MessageRoute::class, noArguments, scopedComposable))
                val noticeComposable = b0.d_2(1481019272, InvoiceSnackbarContent(navController, host, invoiceVm, coroutineScope, messageHost), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, InvoiceNoticeRoute::class, noArguments, noticeComposable))
                val hostDetailComposable = b0.d_2(-703256665, HostContent(host, 1), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, HostDetailRoute::class, noArguments, hostDetailComposable))
                val detailArguments = mapOf(typeOf<DetailArgument>() to ArgumentNavType(true, 6))
                val detailArgumentComposable = b0.d_2(1407434694, SnackbarNavContent(host, navController, coroutineScope, messageHost, 2), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, DetailArgumentRoute::class, detailArguments, detailArgumentComposable))
                val navigatorDetailComposable = b0.d_2(-776841243, HostNavContent(1, host, navController), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, NavigatorDetailRoute::class, noArguments, navigatorDetailComposable))
                val navigatorOptionComposable = b0.d_2(1333850116, HostNavContent(3, host, navController), true)
                navGraphBuilder.d(a2.j(provider.b(m7.l_2.G(a2.i_2::class.java)) as a2.i_2, NavigatorOptionRoute::class, noArguments, navigatorOptionComposable))
            }
            1 -> {
                val unitId = adUnitId as String
                val adCallback = callback as Function0<*>
                val failureCallback = onFailure as Function0<*>
                val binding = arg as NativeAdBinding
                // This runs on every invoke, before checking for a cached ad, so the placeholder
                // is hidden even while a request is pending.
                binding.adContent.visibility = View.VISIBLE
                binding.adPlaceholder.visibility = View.GONE
                val adContext = context as Context
                val label = o1.a_2.getString(adContext, 2131755251)
                binding.adLabel.text = label
                // nativeAdState caches the loaded ad. When it is null, the else branch requests
                // one instead of binding.
                val nativeAd = nativeAdState.value as NativeAd?
                if (nativeAd != null) {
                    val adView = binding.nativeAdView
                    val callToActionView = binding.callToAction
                    // Every asset view is registered with the NativeAdView before setNativeAd
                    // below, which must come after all of them.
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
                    // The rating view is disabled so the user cannot change it. The Double rating
                    // is narrowed to Float for the view.
                    if (starRating != null) {
                        val rating = starRating.toDouble()
                        ratingView.isEnabled = false
                        ratingView.rating = rating.toFloat()
                    }
                    val callToAction = nativeAd.callToAction
                    // A missing asset leaves its view with whatever the layout already shows.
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
                    adView.setNativeAd(nativeAd)
                    // The loading indicator is hidden only when an ad is bound. With no ad it
                    // stays visible.
                    binding.loadingIndicator.visibility = View.GONE
                    adView.visibility = View.VISIBLE
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val adLoading = loadingState as X_2<Boolean>
                    // Starts a single ad request while none is in flight.
                    if (!adLoading.value) {
                        // If building the loader throws, the failure is swallowed and the flag
                        // stays false, so the next invoke tries again.
                        runCatching {
                            AdLoader.Builder(adContext, unitId).forNativeAd(NativeAdLoadedListener(nativeAdState))
                                .withAdListener(NativeAdListener(adCallback, binding, failureCallback))
                                .withNativeAdOptions(NativeAdOptions.Builder().build()).build()
                        }.onSuccess { adLoader ->
                            adLoader.loadAd(AdRequest.Builder().build())
                            // The flag is set only after loadAd has been called, which keeps
                            // another invoke during the load from sending a second request.
                            adLoading.value = true
                            val loadCoroutine = NativeAdLoadCoroutine(adCallback)
                            M6.z_2.x(scope as M6.w_2, null, null, loadCoroutine, 3)
                        }
                    }
                }
            }
            else -> {
                val gridScope = arg as C.i_2
                val signaturesState: R0_2<*> = nativeAdState
                // The item count and the keys come from the same list read, so they always agree
                // for this pass.
                val signatures = signaturesState.value as List<*>
                val size = signatures.size
                val itemKey = ItemKeyLambda(signatures, 11)
                val signaturesVm = context as SignaturesVm
                val itemState = scope as X_2<*>
                val extraState = onFailure as X_2<*>
                val onItemAction = loadingState as Function1<*, *>
                val itemLabel = adUnitId as String
                val onItemChange = callback as Function1<*, *>
                // The grid item also receives nativeAdState, which holds the signature list in
                // this mode.
                val gridItem = SignatureGridItem(signatures, signaturesVm, onItemAction, itemLabel, onItemChange, nativeAdState, itemState, extraState, 1)
                gridScope.T(size, itemKey, b0.d_2(1229287273, gridItem, true))
            }
        }
    }
}
