package app.lifecycle

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.manager.AppOpenAdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Observes the whole process (ProcessLifecycleOwner). Kind 4, the one AppOpenAdManager registers:
 * each return of the app to the foreground shows the held app-open ad, or loads one for the next
 * return. Nothing shows for premium users, while Remote Config's Resume_AppOpen is off, on the
 * screens StartupFlagSetter marks (AppOpenAdManager.flow) or while another full-screen ad shows.
 */
class AppLifecycleObserver(val manager: AppOpenAdManager, val kind: Int) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        val activity = manager.currentActivity ?: return
        if (manager.isPremium || !manager.remoteConfigManager.resumeAppOpen) return
        if (AppOpenAdManager.flow || AppOpenAdManager.isShowingAd) return
        val ad = AppOpenAdManager.appOpenAd
        if (ad == null) {
            manager.loadAd(activity)
            return
        }
        ad.fullScreenContentCallback = ResumeAdCallback(manager, activity)
        AppOpenAdManager.isShowingAd = true
        ad.show(activity)
    }

    /** Drops the shown ad and loads the next one, whether it was dismissed or failed to show. */
    private class ResumeAdCallback(val manager: AppOpenAdManager, val activity: Activity) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() = done()
        override fun onAdFailedToShowFullScreenContent(adError: AdError) = done()

        private fun done() {
            AppOpenAdManager.appOpenAd = null
            AppOpenAdManager.isShowingAd = false
            manager.loadAd(activity)
        }
    }
}
