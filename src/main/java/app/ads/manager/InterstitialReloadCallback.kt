/*
 * Full-screen callback for an interstitial. When the ad closes or fails to show, it drops the ad,
 * runs onDismiss, clears AppOpenAdManager.isShowingAd and advances the shared adCounter. After a
 * dismissal it may request a replacement ad, which InterstitialLoadCallback (checkState 1) writes
 * back into InterstitialAdState.
 */
package app.ads.manager

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialReloadCallback(
    val onDismiss: () -> Unit,
    val activity: Activity,
    val canReload: Boolean,
    val isEveryTime: Boolean
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()

        InterstitialAdState.interstitialAd = null
        onDismiss.invoke()
        AppOpenAdManager.isShowingAd = false

        // adCounter rises by one per closed ad and returns to 0 on the call where it equals
        // adCounterLimit. With a limit of 3, it runs 0, 1, 2, 3, 0.
        when (InterstitialAdState.adCounter) {
            InterstitialAdState.adCounterLimit -> InterstitialAdState.adCounter = 0

            else -> {
                InterstitialAdState.adCounter += 1
            }
        }
        // Reloads only when canReload is true and isEveryTime is false. InterstitialShowCallback
        // reloads in the opposite isEveryTime case.
        if (canReload && (!isEveryTime)) {
            if (!InterstitialAdState.isAdLoaded && !InterstitialAdState.isAdLoading) {
                // Set before the request so that another dismissal does not start a second load
                // while this one runs.
                InterstitialAdState.isAdLoading = true
                InterstitialAd.load(
                    activity,
                    "ca-app-pub-0000000000000000/2222222222",
                    AdRequest.Builder().build(),
                    InterstitialLoadCallback(activity, 1)
                )
            } else if (InterstitialAdState.isAdLoaded) {
                // When an ad is already loaded, no request is made and only the loading flag is
                // cleared.
                InterstitialAdState.isAdLoading = false
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)

        InterstitialAdState.interstitialAd = null
        AppOpenAdManager.isShowingAd = false
        onDismiss.invoke()
        // A failed show advances the counter just as a dismissal does, but never requests a new
        // ad.
        when (InterstitialAdState.adCounter) {
            InterstitialAdState.adCounterLimit -> InterstitialAdState.adCounter = 0
            else -> {
                InterstitialAdState.adCounter += 1
            }
        }
    }
}
