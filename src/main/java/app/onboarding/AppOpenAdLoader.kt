package app.onboarding

import android.app.Application
import ads.AdsManager
import app.ads.manager.AppOpenAdManager
import app.ads.manager.InterstitialAdState
import datastore.DatastoreManager

/**
 * The ad setup AdsInitializer runs on the main thread once the SDK may be used: the interstitial
 * counter takes Remote Config's Inter_Counter, and the app-open ad shown on return to the app
 * (AppOpenAdManager) is created, once per process, and loads its first ad.
 */
class AppOpenAdLoader(adsManager: AdsManager, application: Application) {

    init {
        InterstitialAdState.adCounterLimit = adsManager.remoteConfigManager.interCounter
        if (!AppOpenAdManager.isInitialized) {
            AppOpenAdManager.isInitialized = true
            AppOpenAdManager(application, DatastoreManager(application), adsManager.remoteConfigManager)
                .loadAd(application)
        }
    }
}
