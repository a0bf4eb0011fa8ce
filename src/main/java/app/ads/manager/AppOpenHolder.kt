package app.ads.manager

import android.content.Context
import ads.AdsManager
import app.onboarding.GetStartedParams
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The splash app-open ad (Remote Config Splash_AppOpen) of an AdsManager: loaded once ads may be
 * shown and, through AppOpenRefreshCallback, shown as soon as it arrives while the get-started
 * screen whose [getStartedParams] it holds has not moved on.
 */
class AppOpenHolder {
    var appOpenAd: AppOpenAd? = null
    var isLoading: Boolean = false

    /** True from the start of a load until it fails or the loaded ad has been shown. */
    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The get-started screen waiting for the ad; null shows nothing on load. */
    var getStartedParams: GetStartedParams? = null

    fun load(context: Context) {
        if (isLoading || appOpenAd != null) return
        isLoading = true
        loadingFlow.value = true
        AppOpenAd.load(context, AD_UNIT_ID, AdRequest.Builder().build(), AppOpenRefreshCallback(this, context))
    }

    companion object {
        const val AD_UNIT_ID = "ca-app-pub-0000000000000000/4444444444"
    }
}

private val holders = WeakHashMap<AdsManager, AppOpenHolder>()

/** The splash app-open ad of this AdsManager (the lead may make it a member: `val appOpenLoader = AppOpenHolder()`). */
val AdsManager.appOpenLoader: AppOpenHolder
    get() = synchronized(holders) { holders.getOrPut(this) { AppOpenHolder() } }

/** The splash app-open ad of the get-started screen's view model. */
val GetStartedVm.appOpenLoader: AppOpenHolder
    get() = appOpenSplashAdManager.appOpenLoader
