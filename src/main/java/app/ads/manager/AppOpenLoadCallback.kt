/*
 * Receives the result of AppOpenAdManager.loadAd. A failure only clears the shared loading flag. A
 * success stores the ad, clears the flag and stamps the manager's loadTime, which starts the
 * four-hour reuse window.
 */
package app.ads.manager

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenLoadCallback(val manager: AppOpenAdManager) :
    AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppOpenAdManager.isLoading = false
        loadAdError.message
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        AppOpenAdManager.appOpenAd = ad
        AppOpenAdManager.isLoading = false
        manager.loadTime = Date().time
    }
}
