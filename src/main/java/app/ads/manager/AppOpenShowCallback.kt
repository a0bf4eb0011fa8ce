package app.ads.manager

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** What the shown splash app-open ad reports: while it shows no other full-screen ad starts. */
class AppOpenShowCallback(private val loader: AppOpenHolder) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        AppOpenAdManager.isShowingAd = true
    }

    override fun onAdDismissedFullScreenContent() = done()

    override fun onAdFailedToShowFullScreenContent(adError: AdError) = done()

    private fun done() {
        AppOpenAdManager.isShowingAd = false
        loader.appOpenAd = null
        loader.loadingFlow.value = false
    }
}
