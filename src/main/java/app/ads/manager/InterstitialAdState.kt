package app.ads.manager

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The one interstitial the app holds, shared by the load and show callbacks, and the counter that
 * spaces interstitials out: it cycles 0, 1 ... adCounterLimit, 0, and an interstitial is shown when
 * it stands at adCounterLimit. Premium users and switched-off placements never see one: their
 * action runs at once.
 */
object InterstitialAdState {

    var interstitialAd: InterstitialAd? = null
    var isAdLoaded: Boolean = false
    var isAdLoading: Boolean = false
    var adCounter: Int = 0

    /** Remote Config's "Inter_Counter" (RemoteConfigManager.interCounter), set at ads init. */
    var adCounterLimit: Int = 2

    /** The same flags under the names ActionRunnable uses. */
    var loaded: Boolean
        get() = isAdLoaded
        set(value) {
            isAdLoaded = value
        }
    var loading: Boolean
        get() = isAdLoading
        set(value) {
            isAdLoading = value
        }

    const val AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111"

    /** Loads the next interstitial unless one is held or already loading. */
    fun load(context: Context, checkState: Int) {
        if (!isAdLoaded && !isAdLoading) {
            isAdLoading = true
            InterstitialAd.load(context, AD_UNIT_ID, AdRequest.Builder().build(), InterstitialLoadCallback(context, checkState))
        }
    }

    /**
     * Shows the held interstitial every time (no counter) and runs [action] when it is dismissed;
     * with none held, runs [action] at once and loads one for next time. [isEveryTime] true lets
     * the dismissal load the next one.
     */
    fun showAd(action: () -> Any?, activity: Activity, adEnabled: Boolean, isPremium: Boolean, isEveryTime: Boolean = true) {
        val ad = interstitialAd
        if (isPremium || !adEnabled) {
            action()
        } else if (ad != null) {
            show(ad, activity, InterstitialShowCallback({ action() }, activity, true, isEveryTime, isPremium))
        } else {
            action()
            load(activity, 0)
        }
    }

    /**
     * The counted interstitial (tab changes, closing the premium screen): shown when the counter
     * stands at adCounterLimit and one is held; otherwise the counter steps on and [action] runs.
     */
    fun showInterstitial(action: () -> Any?, activity: Activity, adEnabled: Boolean, isPremium: Boolean) {
        val ad = interstitialAd
        if (isPremium || !adEnabled) {
            action()
        } else if (ad != null && adCounter >= adCounterLimit) {
            show(ad, activity, InterstitialReloadCallback({ action() }, activity, true, false))
        } else {
            adCounter = if (adCounter >= adCounterLimit) 0 else adCounter + 1
            action()
            load(activity, 1)
        }
    }

    /**
     * Shows the held interstitial if there is one; otherwise [fallback] runs instead (it loads one
     * itself, as ActionRunnable case 18 does). [canReload] lets the dismissal load the next one.
     */
    fun showInterstitialWithFallback(fallback: () -> Any?, activity: Activity, adEnabled: Boolean, isPremium: Boolean, canReload: Boolean) {
        val ad = interstitialAd
        if (!isPremium && adEnabled && ad != null) {
            show(ad, activity, InterstitialReloadCallback({ fallback() }, activity, canReload, false))
        } else {
            fallback()
        }
    }

    private fun show(ad: InterstitialAd, activity: Activity, callback: com.google.android.gms.ads.FullScreenContentCallback) {
        // The ad is used up by showing it: the callbacks may load the next one.
        isAdLoaded = false
        ad.fullScreenContentCallback = callback
        AppOpenAdManager.isShowingAd = true
        ad.show(activity)
    }
}
