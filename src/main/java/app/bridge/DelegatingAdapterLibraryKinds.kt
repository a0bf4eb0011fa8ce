/*
 * One class serves many unrelated library callback interfaces and helpers. An integer kind, fixed
 * by the constructor, picks the behaviour, and delegate holds the object that kind works on.
 * Constructors either seed delegate themselves or take it from the caller. Ad callbacks pass
 * clicks, impressions, closes and rewards on to a mediation callback read from delegate, or to the
 * listener of an interstitial adapter. The image-cache methods first build a cache key from the
 * keyers, then check a cached entry against the requested size. Nearly every method casts delegate
 * to one fixed type, so call each method only on an instance built with the matching constructor
 * or kind.
 */
package app.bridge

// The ad-SDK, webkit, coil, pager and other library kinds of DelegatingAdapter, moved here
// unchanged from DelegatingAdapter.kt. This file stays out of the build (see README.md).

import D.L_2
import E.H_2
import E.z_2
import E0.I_2
import F0.i1_2
import I.Q_2
import L2.D_2
import L2.p_2
import M.P_2
import Q.H0_2
import T.R0_2
import T.b0_2
import T.c0_2
import U0.r_2
import android.app.UiModeManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.autofill.AutofillManager
import android.webkit.WebView
import android.widget.TextView
import androidx.work.impl.WorkDatabase
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.gson.Gson
import com.mbridge.msdk.out.SDKInitStatusListener
import com.vungle.ads.B0_2
import com.vungle.ads.w_2
import com.vungle.ads.x_2
import com.vungle.mediation.VungleInterstitialAdapter
import java.lang.reflect.InvocationHandler
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import m0.G_2
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import r.y_2
import app.autofill.t_2

// The behaviour of most members depends on kind; delegate holds the wrapped object.
class DelegatingAdapter :
    WebMessageListenerBoundaryInterface, D.n_2, G_2,
    SDKInitStatusListener, PAGAppOpenAdInteractionListener, PAGNativeAdInteractionListener,
    PAGRewardedAdInteractionListener, r_2, w_2 {

    /**
     * Read by the when branches to choose behaviour; each constructor sets it once and nothing
     * changes it afterwards.
     */
    @JvmField
    val kind: Int

    /**
     * Each method casts this to the type its kind expects, so an instance built for one kind
     * cannot serve another kind's methods.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Sets only kind and leaves delegate null until someone assigns it.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Wraps a caller-supplied delegate under any kind.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 5 starts an AtomicInteger at 0 and kind 23 an empty ConcurrentHashMap, which lookup
     * reads. Kind 26 builds its delegate with a minutes unit, and every other kind gets a fresh
     * Gson.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> delegate = AtomicInteger(0)
            23 -> delegate = ConcurrentHashMap<Any, Any>(16)
            26 -> {
                val unit = TimeUnit.MINUTES
                delegate = i7.l_2(h7.b_2.j, unit)
            }
            else -> delegate = Gson()
        }
    }

    /**
     * Kind 21 wraps the loader that getCacheValue and newCacheKey cast delegate to.
     */
    constructor(loader: L2.w_2, extra: A5.i_2?) {
        kind = 21
        delegate = loader
    }

    /**
     * Kind 7 wraps a work database.
     */
    constructor(workDatabase: WorkDatabase) {
        kind = 7
        delegate = workDatabase
    }

    /**
     * Kind 13 wraps a value built from the text view, which may be null.
     */
    constructor(view: TextView?) {
        kind = 13
        delegate = M1.g_2(view)
    }

    /**
     * Kind 24 fills a list built from the array's length with a copy of the values. A null array
     * gives a list built with 16 instead.
     */
    constructor(values: LongArray?) {
        kind = 24
        val list: y_2
        if (values != null) {
            // Copying first means later writes to the caller's array never reach the list.
            val copy = values.copyOf()
            list = y_2(copy.size)
            val index = list.b
            // A negative count stops construction with a NullPointerException after s.a_2.d is
            // called.
            if (index < 0) {
                s.a_2.d("")
                throw NullPointerException()
            }
            if (copy.size != 0) {
                // Worked numbers: a backing length of 10 and a requirement of 12 grow it to
                // max(12, 15) = 15; a length of 2 and a requirement of 5 grow it to max(5, 3) = 5.
                val required = copy.size + index
                val content = list.a_5
                if (content.size < required) {
                    // Grow the backing array by half, or to the required size if that is larger.
                    list.a_5 = content.copyOf(Math.max(required, content.size * 3 / 2))
                }
                val target = list.a_5
                val size = list.b
                // Both index and size read list.b, so this shift runs only when the two values
                // differ.
                if (index != size) {
                    n6.k_2.w0(target, target, copy.size + index, index, size)
                }
                n6.k_2.w0(copy, target, index, 0, copy.size)
                // The count grows by the number of values just placed.
                list.b += copy.size
            }
        } else {
            list = y_2(16)
        }
        delegate = list
    }

    /**
     * Kind 28 gets a pool with no core threads and no practical upper bound. A SynchronousQueue
     * holds no tasks, so each task submitted while no thread is idle starts a new thread. Idle
     * threads end after 60 seconds.
     */
    constructor(threadFactory: f7.g_2) {
        kind = 28
        delegate = ThreadPoolExecutor(
            0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(), threadFactory
        )
    }

    /**
     * Kinds 15 and 16 report the click through their own adapter's callback field, and every other
     * kind reads field e of P4.n_2. A null callback drops the click.
     */
    override fun onAdClicked() {
        when (kind) {
            15 -> {
                val callback: MediationAdCallback? = (delegate as P4.c_2).e
                callback?.reportAdClicked()
            }
            16 -> {
                val callback: MediationAdCallback? = (delegate as P4.l_2).g
                callback?.reportAdClicked()
            }
            else -> {
                val callback: MediationAdCallback? = (delegate as P4.n_2).e
                callback?.reportAdClicked()
            }
        }
    }

    /**
     * Reports the click to the interstitial adapter's listener both as clicked and as opened. The
     * listener is fetched again for each use, and nothing is reported while it is null.
     */
    override fun onAdClicked(baseAd: x_2) {
        val adapter = delegate as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdClicked(adapter)
            VungleInterstitialAdapter.j(adapter).onAdOpened(adapter)
        }
    }

    private fun privateNoOp() {}

    /**
     * This and the other accessors a, e, k and m all read from a delegate of type H_2.
     */
    override fun a(): Int {
        return (delegate as H_2).k()
    }

    /**
     * Kind 4 uses one set of helpers and every other kind another, but both branches take the same
     * steps. A television mode type picks the device category from a helper; otherwise the
     * category is 2.
     */
    fun buildOutputDeviceState(view: View?): JSONObject {
        when (kind) {
            4 -> {
                var noOutputDevice = false
                val state = G5.b_2.a(0, 0, 0, 0)
                val uiModeManager: UiModeManager? = C6.a_2.a_5
                // Mode type 4 is a television.
                val deviceCategory = if (uiModeManager != null && uiModeManager.currentModeType == 4) {
                    H2.e_2.a_5
                } else {
                    2
                }
                // Only a table entry of 1 marks the device as having no output device; any other
                // entry leaves the flag false.
                when (G5.a_2.a[u.i_2.c(deviceCategory)]) {
                    1 -> noOutputDevice = true
                }
                // A JSONException here is swallowed, so the returned object simply lacks the key.
                try {
                    state.put("noOutputDevice", noOutputDevice)
                } catch (e: JSONException) {
                }
                return state
            }
            else -> {
                var noOutputDevice = false
                val state = Q5.b_2.a(0, 0, 0, 0)
                val uiModeManager: UiModeManager? = v7.b_2.a_5
                // Mode type 4 is a television.
                val deviceCategory = if (uiModeManager != null && uiModeManager.currentModeType == 4) {
                    w0.c_2.a
                } else {
                    2
                }
                when (Q5.a_2.a[u.i_2.c(deviceCategory)]) {
                    1 -> noOutputDevice = true
                }
                try {
                    state.put("noOutputDevice", noOutputDevice)
                } catch (e: JSONException) {
                }
                return state
            }
        }
    }

    override fun e(): Int {
        val first = n6.l_2.Q0((delegate as H_2).j().a as List<*>) as E.k_2
        return first.a
    }

    /**
     * Always advertises the same two features, whatever the kind.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Maps an offset back, using the delegate's b, c and d. Worked with b=3, c=5, d=8: 2 stays 2,
     * 4 becomes 3, 7 becomes 5, 9 becomes 7, and 12 is clamped to 8.
     */
    override fun h(offset: Int): Int {
        var result = offset
        val mapping = delegate as H0_2
        if (result > mapping.b - 1) {
            if (result <= mapping.c - 1) {
                result--
            } else {
                val last = mapping.d
                result = if (result <= last + 1) {
                    result - 2
                } else {
                    last
                }
            }
        }
        return result
    }

    /**
     * When m() returns 0, the fraction becomes 0f/0, which is NaN, and that NaN is passed on to d.
     * Otherwise the fraction is 0. The index also goes to c and f, e is cleared, and w's value, if
     * there is one, has l called on it.
     */
    override fun i(index: Int) {
        val state = delegate as H_2
        val fraction = 0f / state.m()
        val position = state.c
        (position.c as c0_2).i(index)
        (position.f as L_2).a(index)
        (position.d as b0_2).i(fraction)
        position.e = null
        val value = state.w.value as I_2?
        value?.l()
    }

    /**
     * The result is built from delegate alone; the size, direction and density arguments play no
     * part.
     */
    override fun j(packedSize: Long, layoutDirection: b1.m_2, density: b1.c_2): m0.B_2 {
        return m0.y_2(delegate as m0.g_2)
    }

    override fun k(): Int {
        return (delegate as H_2).e
    }

    /**
     * Returns l of the visible item whose a equals index. Otherwise it estimates: (index − i()) ×
     * (o's c + l()) − d's h() × m(). Worked: index 5, i() 2, c 10, l() 100, h() 0.25 and m() 100
     * give 3 × 110 − 25 = 305.
     */
    override fun l(index: Int): Float {
        val state = delegate as H_2
        val items = state.j().a as List<*>
        var found: E.k_2? = null
        for (i in 0 until items.size) {
            val candidate = items[i] as E.k_2
            if (candidate.a == index) {
                found = candidate
                break
            }
        }
        return if (found == null) {
            val distance = (index - state.i()).toFloat()
            val pageSize = state.l()
            distance * ((state.o.value as z_2).c + pageSize) - (state.c.d as b0_2).h() * state.m()
        } else {
            found.l
        }
    }

    override fun m(): Int {
        return (delegate as H_2).d
    }

    /**
     * Kind 23 only: the map is read at two levels, descriptor first and then key, and the result
     * is null when either level is missing.
     */
    fun lookup(descriptor: Y6.g_2, key: c7.n_2?): Any? {
        val map = (delegate as ConcurrentHashMap<Any, Any>)[descriptor] as Map<Any?, Any?>?
        return map?.get(key)
    }

    /**
     * Returns null when reading is disabled for the request, when there is no cache, or when the
     * cached entry fails the hardware or size checks.
     */
    fun getCacheValue(request: Z2.g_2, key: U2.a_2, size: a3.g_2, scale: a3.f_2): U2.b_2? {
        val readEnabled = request.i.a
        var result: U2.b_2? = null
        if (!readEnabled) {
            return null
        }
        val cache = (delegate as L2.w_2).a.c.value as U2.c_2?
        val cached: U2.b_2?
        if (cache != null) {
            // Under cache.c, the strong cache is tried first. Then the key's weak list is scanned
            // for the first entry whose image is still reachable, and weakCache.c() runs after
            // that scan.
            cached = synchronized(cache.c) {
                var hit: U2.b_2? = cache.a.g(key)
                if (hit == null) {
                    val weakCache = cache.b
                    val list = (weakCache.c as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                    hit = null
                    if (list != null) {
                        for (i in 0 until list.size) {
                            val entry = list[i] as U2.e_2
                            val image = entry.a.get() as L2.l_2?
                            val candidate = if (image != null) U2.b_2(image, entry.b) else null
                            if (candidate != null) {
                                hit = candidate
                                break
                            }
                        }
                        weakCache.c()
                    }
                }
                // Drop entries whose image can no longer be used.
                if (hit != null && !hit.a.a()) {
                    // JVM monitors are reentrant, so taking cache.c again inside the outer block
                    // does not block.
                    synchronized(cache.c) {
                        cache.a.f(key)
                        (cache.b.c as LinkedHashMap<Any?, Any?>).remove(key)
                    }
                }
                hit
            }
        } else {
            cached = null
        }
        if (cached != null) {
            val image = cached.a
            val bitmapImage = image as? L2.a_2
            var sizeMatches = true
            var valid = false
            val usable: Boolean
            // A hardware bitmap counts only when the request allows hardware bitmaps. A null
            // config is treated as ARGB_8888, which always counts.
            if (bitmapImage != null) {
                val config = bitmapImage.a.config
                usable = !((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE &&
                    !(p_2.d(request, Z2.i_2.h) as Boolean))
            } else {
                usable = true
            }
            if (usable) {
                // An entry without the is_sampled extra is taken as not sampled.
                val isSampled = (cached.b["coil#is_sampled"] as? Boolean) ?: false
                run check@{
                    // For the size a3.g_2.c, only an entry that was not sampled matches.
                    if (size == a3.g_2.c) {
                        if (isSampled) {
                            sizeMatches = false
                        }
                    } else {
                        // A transformed entry matches only when its recorded size string equals
                        // size.toString(), the string newCacheKey stores at this key.
                        val transformationSize = key.b["coil#transformation_size"] as String?
                        if (transformationSize != null) {
                            sizeMatches = transformationSize == size.toString()
                        } else {
                            val width = image.width
                            val height = image.height
                            val widthDimension = size.a
                            // An unbounded dimension counts as Int.MAX_VALUE.
                            var dstHeight = Int.MAX_VALUE
                            val dstWidth = if (widthDimension is a3.a_2) widthDimension.a else Int.MAX_VALUE
                            val heightDimension = size.b
                            if (heightDimension is a3.a_2) {
                                dstHeight = heightDimension.a
                            }
                            val multiplier = q4.a_2.Q(width, height, dstWidth, dstHeight, scale)
                            val inexact = request.q == a3.d_2.INEXACT
                            // With an inexact request, a multiplier above 1 is capped at 1. The
                            // entry matches if either dimension lands within 1 of its target. For
                            // example, multiplier 0.5 on a 200×100 image gives a width of 100,
                            // which matches a target width of 100.
                            if (inexact) {
                                val clamped = if (multiplier > 1.0) 1.0 else multiplier
                                if (Math.abs(dstWidth - width * clamped) <= 1.0 ||
                                    Math.abs(dstHeight - clamped * height) <= 1.0
                                ) {
                                    return@check
                                }
                            } else if ((q4.a_2.c0(dstWidth) || Math.abs(dstWidth - width) <= 1) &&
                                (q4.a_2.c0(dstHeight) || Math.abs(dstHeight - height) <= 1)
                            ) {
                                return@check
                            }
                            // && binds tighter than ||. So the entry is rejected only when an
                            // exact request has a multiplier other than 1, or when a sampled image
                            // would need a multiplier above 1. An inexact request with multiplier
                            // 0.8 on an unsampled image therefore still matches.
                            if (multiplier != 1.0 && !inexact || multiplier > 1.0 && isSampled) {
                                sizeMatches = false
                            }
                        }
                    }
                }
                valid = sizeMatches
            }
            if (valid) {
                result = cached
            }
        }
        return result
    }

    /**
     * Kind 16 reports nothing on dismissal.
     */
    override fun onAdDismissed() {
        when (kind) {
            15 -> {
                val callback: MediationAdCallback? = (delegate as P4.c_2).e
                callback?.onAdClosed()
            }
            16 -> {
            }
            else -> {
                val callback: MediationAdCallback? = (delegate as P4.n_2).e
                callback?.onAdClosed()
            }
        }
    }

    override fun onAdEnd(baseAd: x_2) {
    }

    /**
     * The SDK error is converted and handed to the adapter's listener as a load failure, but only
     * while that listener is set.
     */
    override fun onAdFailedToLoad(baseAd: x_2, error: B0_2) {
        val adError: AdError = VungleMediationAdapter.getAdError(error)
        adError.toString()
        val adapter = delegate as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdFailedToLoad(adapter, adError)
        }
    }

    override fun onAdFailedToPlay(baseAd: x_2, error: B0_2) {
        VungleMediationAdapter.getAdError(error).toString()
    }

    override fun onAdImpression(baseAd: x_2) {
    }

    override fun onAdLeftApplication(baseAd: x_2) {
        val adapter = delegate as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdLeftApplication(adapter)
        }
    }

    override fun onAdLoaded(baseAd: x_2) {
        val adapter = delegate as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdLoaded(adapter)
        }
    }

    /**
     * Kind 15 and the default kind report the ad as opened and then record an impression; kind 16
     * only records an impression.
     */
    override fun onAdShowed() {
        when (kind) {
            15 -> {
                val adapter = delegate as P4.c_2
                val callback: MediationAdCallback? = adapter.e
                if (callback != null) {
                    callback.onAdOpened()
                    adapter.e.reportAdImpression()
                }
            }
            16 -> {
                val callback: MediationAdCallback? = (delegate as P4.l_2).g
                callback?.reportAdImpression()
            }
            else -> {
                val adapter = delegate as P4.n_2
                val callback: MediationAdCallback? = adapter.e
                if (callback != null) {
                    callback.onAdOpened()
                    adapter.e.reportAdImpression()
                }
            }
        }
    }

    override fun onAdStart(baseAd: x_2) {
    }

    /**
     * Builds an AdError from code 105 and the SDK's message, and fails initialization with that
     * error's message.
     */
    override fun onInitFail(message: String?) {
        val adError: AdError = a.a_2.Q(105, message)
        (delegate as InitializationCompleteCallback).onInitializationFailed(adError.message)
        adError.toString()
    }

    override fun onInitSuccess() {
        (delegate as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * Unwraps the message and wraps each of its ports. When m_2.a.b() holds, the payload is read
     * by type; otherwise the old data field is used. The message is forwarded with a reply peer
     * only when it could be converted.
     */
    override fun onPostMessage(
        view: WebView?,
        message: InvocationHandler?,
        sourceOrigin: Uri?,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler?
    ) {
        val webMessage = v7.b_2.S(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports = webMessage.ports
        val portArray = arrayOfNulls<j5.f_2>(ports.size)
        for (i in ports.indices) {
            val port = j5.f_2(17, false)
            port.b = v7.b_2.S(WebMessagePortBoundaryInterface::class.java, ports[i]) as WebMessagePortBoundaryInterface
            portArray[i] = port
        }
        val compatMessage: w2.c_2?
        if (m_2.a.b()) {
            val payload = v7.b_2.S(
                WebMessagePayloadBoundaryInterface::class.java,
                webMessage.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            val type = payload.type
            // Type 0 carries a string, type 1 an array buffer.
            compatMessage = if (type != 0) {
                // A payload type other than 0 or 1 yields null, and the message is dropped without
                // being forwarded.
                if (type != 1) {
                    null
                } else {
                    w2.c_2(payload.asArrayBuffer)
                }
            } else {
                w2.c_2(payload.asString)
            }
        } else {
            compatMessage = w2.c_2(webMessage.data)
        }
        if (compatMessage != null) {
            val proxy: IsomorphicObjectBoundaryInterface =
                v7.b_2.S(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            val peer = proxy.getOrCreatePeer(p4.m_2(proxy, 1)) as h_2
            (delegate as w2.d_2).onPostMessage(view, compatMessage, sourceOrigin, isMainFrame, peer)
        }
    }

    /**
     * The reward is converted and passed to the rewarded callback only when that callback is set.
     */
    override fun onUserEarnedReward(item: PAGRewardItem?) {
        val reward = H2.j(item, 18)
        val callback: MediationRewardedAdCallback? = (delegate as P4.n_2).e
        callback?.onUserEarnedReward(reward)
    }

    override fun onUserEarnedRewardFail(code: Int, message: String?) {
        t_2.O0(code, "Failed to reward user: $message").toString()
    }

    /**
     * The forward counterpart of h. With b=3, c=5, d=8: 2 stays 2, 3 becomes 4, 5 becomes 7, 8
     * becomes 10, and 9 is clamped to 10. Within that range h undoes it, for example h(7) = 5.
     */
    override fun p(offset: Int): Int {
        var result = offset
        val mapping = delegate as H0_2
        if (result >= mapping.b) {
            if (result < mapping.c) {
                result++
            } else {
                val last = mapping.d
                result = if (result <= last) {
                    result + 2
                } else {
                    last + 2
                }
            }
        }
        return result
    }

    /**
     * When the loader's c() is 1, returns a state that is already true. Otherwise it creates a
     * state holding false and registers an X0.f_2 with the loader, passing that state and this.
     */
    fun createLoadedState(): R0_2 {
        val loader = K1.i_2.a()
        val state: R0_2
        if (loader.c() == 1) {
            state = X0.j(true)
        } else {
            val mutableState = T.b_2.u(false)
            loader.h(X0.f_2(mutableState, this))
            state = mutableState
        }
        return state
    }

    /**
     * Walks the keyers in order. Each keyer whose predicate accepts the data tries to make a key,
     * and the first key that is not null wins. Null is returned when no keyer produces one.
     */
    fun newCacheKey(request: Z2.g_2, data: Any?, options: Z2.n_2, eventListener: L2.h_2?): U2.a_2? {
        var extras = request.d
        val keyers: List<*> = (delegate as L2.w_2).c.c
        val size = keyers.size
        var i = 0
        var cacheKey: String? = null
        while (i < size) {
            val pair = keyers[i] as m6.k_2
            val keyer = pair.a as S2.a_2
            if ((pair.b as kotlin.jvm.internal.e_2).g(data)) {
                when (keyer.a) {
                    0 -> {
                        val uri = data as D_2
                        // Only resource URIs get a key from keyer 0. The interpolation prints the
                        // masked mode in decimal: a uiMode of 0x21 gives the suffix ":32".
                        if (uri.c == "android.resource") {
                            val configuration: Configuration = options.a.resources.configuration
                            c3.i_2.a
                            // Resources can differ between day and night mode.
                            cacheKey = "$uri:${configuration.uiMode and 0x30}"
                        } else {
                            cacheKey = null
                        }
                    }
                    1 -> {
                        val uri = data as D_2
                        val scheme = uri.c
                        // Keyer 1 keys only URIs with no scheme or the file scheme that also carry
                        // e. Asset files, and options whose p_2.e check is false, get no key.
                        if (scheme != null && scheme != "file" || uri.e == null) {
                            cacheKey = null
                        } else {
                            c3.i_2.a
                            if (uri.c == "file" && n6.l_2.L0(p_2.g(uri)) == "android_asset" ||
                                !(p_2.e(options, Z2.h_2.b) as Boolean)
                            ) {
                                cacheKey = null
                            } else {
                                val path = p_2.f(uri)
                                if (path != null) {
                                    t7.B_2.b
                                    val filePath = q.a_2.p(path, false)
                                    val metadata = options.f.g(filePath)
                                    // The key is the URI, a dash, and the g value of the file's
                                    // metadata.
                                    cacheKey = "$uri-${metadata.g as Long?}"
                                } else {
                                    cacheKey = null
                                }
                            }
                        }
                    }
                    else -> cacheKey = (data as D_2).a
                }
                if (cacheKey != null) {
                    break
                }
            }
            i++
        }
        if (cacheKey == null) {
            return null
        }
        val transformationsKey = Z2.i_2.a
        // Each transformation adds its cacheKey under its index, for example transformation_0 and
        // transformation_1, followed by the requested size. The same data with other
        // transformations or at another size therefore gets a separate key.
        if (!(p_2.d(request, transformationsKey) as List<*>).isEmpty()) {
            val mutableExtras = n6.z_2.C0(extras)
            val transformations = p_2.d(request, transformationsKey) as List<*>
            transformations.forEachIndexed { index, transformation ->
                mutableExtras.put("coil#transformation_$index", (transformation as coil3.transform.Transformation).cacheKey)
            }
            mutableExtras.put("coil#transformation_size", options.b.toString())
            extras = mutableExtras
        }
        return U2.a_2(cacheKey, extras)
    }

    /**
     * Passes the visibility change straight to the AutofillManager in delegate.
     */
    fun notifyVisibility(view: View, visibility: Int, isVisible: Boolean) {
        (delegate as AutofillManager).notifyViewVisibilityChanged(view, visibility, isVisible)
    }

    fun noOp() {}

    /**
     * Chooses the Cursor handle when the P0.L_2 check passes and the Selection handle otherwise,
     * then hands the choice to delegate.
     */
    fun updateHandleState(textValue: U0.y_2, position: Long, isStart: Boolean, adjustment: i1_2) {
        val handle = if (P0.L_2.b(P_2.a(delegate as P_2, textValue, position, isStart, false, adjustment, false))) {
            Q_2.Cursor
        } else {
            Q_2.Selection
        }
        (delegate as P_2).n(handle)
    }
}
