package app.ads.manager

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The interstitial the screens share. Only what the shell's tab clicks need is written here (issue
 * 14 owns the rest: loading, the counter, the reload callbacks): with ads on, a user who is not
 * premium and an ad held, the ad shows and the action runs when it closes; otherwise the action runs
 * at once.
 */
object InterstitialAdState {
    var interstitialAd: InterstitialAd? = null
    var isAdLoaded = false
    var isAdLoading = false
    var adCounter = 0
    var adCounterLimit = 0

    fun showInterstitial(action: () -> Unit, activity: Activity, adEnabled: Boolean, isPremium: Boolean) {
        val ad = interstitialAd
        if (!adEnabled || isPremium || ad == null) {
            action()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = done()
            override fun onAdFailedToShowFullScreenContent(adError: AdError) = done()
            private fun done() {
                interstitialAd = null
                isAdLoaded = false
                action()
            }
        }
        ad.show(activity)
    }

    /** The same; the last flag (show every time) only matters to the reload issue 14 writes. */
    fun showInterstitialWithFallback(
        action: () -> Unit,
        activity: Activity,
        adEnabled: Boolean,
        isPremium: Boolean,
        everyTime: Boolean,
    ) = showInterstitial(action, activity, adEnabled, isPremium)
}
