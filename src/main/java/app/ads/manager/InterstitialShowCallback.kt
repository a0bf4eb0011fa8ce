/*
 * Full-screen callback for an interstitial, used when reloading follows every display. Closing or
 * failing to show drops the ad, runs onDismiss, clears AppOpenAdManager.isShowingAd and advances
 * the shared adCounter. After a dismissal it may request a replacement, reported back through
 * InterstitialLoadCallback with checkState 0.
 */
package app.ads.manager

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialShowCallback(
    val onDismiss: () -> Unit,
    val activity: Activity,
    val canReload: Boolean,
    val isEveryTime: Boolean,
    val isPremium: Boolean
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        InterstitialAdState.interstitialAd = null
        onDismiss.invoke()
        AppOpenAdManager.isShowingAd = false

        // Same wrap as the reload callback: the counter counts up per closed ad and drops to 0
        // when it equals adCounterLimit.
        when (InterstitialAdState.adCounter) {
            InterstitialAdState.adCounterLimit -> InterstitialAdState.adCounter = 0
            else -> {
                InterstitialAdState.adCounter += 1
            }
        }
        // Requires isEveryTime and a false isPremium. isPremium is fixed when the callback is
        // built, so a later premium change does not affect an existing callback.
        if (canReload && isEveryTime && (!isPremium)) {
            if (!InterstitialAdState.isAdLoaded && !InterstitialAdState.isAdLoading) {
                // Marked before the request so that overlapping dismissals start only one load.
                InterstitialAdState.isAdLoading = true
                InterstitialAd.load(
                    activity,
                    "ca-app-pub-0000000000000000/1111111111",
                    AdRequest.Builder().build(),
                    InterstitialLoadCallback(activity, 0)
                )
            } else if (InterstitialAdState.isAdLoaded) {
                InterstitialAdState.isAdLoading = false
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        // A failed show clears the same shared state and advances adCounter, with no reload.
        InterstitialAdState.interstitialAd = null
        AppOpenAdManager.isShowingAd = false
        onDismiss.invoke()
        when (InterstitialAdState.adCounter) {
            InterstitialAdState.adCounterLimit -> InterstitialAdState.adCounter = 0
            else -> {
                InterstitialAdState.adCounter += 1
            }
        }
    }
}
