/*
 * Writes the result of an interstitial load into the shared InterstitialAdState. A success stores
 * the ad and marks it loaded. A failure clears the ad and both flags. checkState picks a branch,
 * but 0 and every other value run the same assignments.
 */
package app.ads.manager

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    val context: Context,
    val checkState: Int
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (checkState) {
            0 -> {
                error.message
                InterstitialAdState.interstitialAd = null
                InterstitialAdState.isAdLoaded = false
                // isAdLoading is cleared on failure too, so the next dismissal check in the show
                // callbacks can start a fresh request.
                InterstitialAdState.isAdLoading = false
            }

            else -> {
                error.message
                InterstitialAdState.interstitialAd = null
                InterstitialAdState.isAdLoaded = false
                InterstitialAdState.isAdLoading = false
            }
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        when (checkState) {
            0 -> {
                InterstitialAdState.isAdLoading = false
                InterstitialAdState.interstitialAd = ad
                // With isAdLoaded set, the dismissal callbacks request no new load while this ad
                // waits to be shown.
                InterstitialAdState.isAdLoaded = true
            }

            else -> {
                InterstitialAdState.isAdLoading = false
                InterstitialAdState.interstitialAd = ad
                InterstitialAdState.isAdLoaded = true
            }
        }
    }
}
