/*
 * Handles a load started for an AppOpenHolder, whose loadingFlow stays true until the load ends
 * without showing an ad. On success the ad is stored on the holder. If getStartedParams is set and
 * its state is false, the ad held by the host's loader is shown on the params' activity with an
 * AppOpenShowCallback.
 */
package app.ads.manager

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenRefreshCallback(

    val manager: AppOpenHolder,
    val context: Context,
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.isLoading = false
        manager.loadingFlow.value = false
        loadAdError.message
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.isLoading = false
        val params = manager.getStartedParams
        // state.value is cast to Boolean, so it must hold a Boolean or the cast throws
        // ClassCastException.
        if (params != null && !(params.state.value as Boolean)) {
            val loader = params.host.appOpenLoader
            val activity = params.activity
            val currentAd = loader.appOpenAd
            // Show the freshly loaded ad right away if nothing else is loading
            if (currentAd != null && !loader.isLoading) {
                currentAd.setFullScreenContentCallback(AppOpenShowCallback(loader))
                loader.appOpenAd?.show(activity)
                // Cleared after show so the loader no longer offers the ad it just displayed.
                loader.appOpenAd = null
            }
        } else {
            // Not shown, so no dismiss will end loadingFlow: it ends here.
            manager.loadingFlow.value = false
        }
    }
}
