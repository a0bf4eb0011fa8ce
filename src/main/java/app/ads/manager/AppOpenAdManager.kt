/*
 * Manages the app-open ad and the state the ad callbacks share. On construction it registers
 * itself for activity lifecycle callbacks and adds an observer to the process lifecycle. loadAd
 * starts a request whose result AppOpenLoadCallback writes back: the ad goes into the companion's
 * appOpenAd and the time into this instance's loadTime. The activity callbacks track the current
 * activity and refresh isPremium on each resume. The interstitial callbacks clear the companion's
 * isShowingAd flag.
 */
package app.ads.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import app.lifecycle.AppLifecycleObserver
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import datastore.DatastoreManager
import app.remoteconfig.RemoteConfigManager

class AppOpenAdManager(
    app: Application,
    val datastoreManager: DatastoreManager,
    val remoteConfigManager: RemoteConfigManager
) : Application.ActivityLifecycleCallbacks {
    val scope = CoroutineScope(Dispatchers.IO)
    var currentActivity: Activity? = null
    var isPremium: Boolean = false
    /**
     * Epoch milliseconds of the last successful load, written by AppOpenLoadCallback and compared
     * in loadAd.
     */
    var loadTime: Long = 0
    val adUnitId = "ca-app-pub-0000000000000000/3333333333"

    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this, 4))
    }

    /**
     * The age limit is 4 * 60 * 60 * 1000 = 14,400,000 ms. An ad loaded 3 hours ago blocks a new
     * request, while one loaded 5 hours ago lets a new load replace it.
     */
    fun loadAd(context: Context) {

        // Do not load while loading, or while a cached ad is younger than four hours.

        if (isLoading || (appOpenAd != null && Date().time - loadTime < 4 * 60 * 60 * 1 * 1000)) {

            return
        }

        // Set before the request so that a second call returns early while this load runs. The
        // load callback clears it on both success and failure.
        isLoading = true

        val request = AdRequest.Builder().build()

        AppOpenAd.load(context, adUnitId, request, AppOpenLoadCallback(this))
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Only the first created activity is taken here. Later activities become current through
        // onActivityStarted.
        if (currentActivity == null) {
            currentActivity = activity
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // While isShowingAd is set, a started activity does not replace currentActivity.
        if (!isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Reads the stored flag on the IO scope, defaulting to false, and keeps only the first
        // value emitted.
        scope.launch {
            isPremium = datastoreManager.readPreference(false, "is_premium_user").first()
        }
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        scope.cancel()
    }

    companion object {
        var appOpenAd: AppOpenAd? = null
        var isInitialized: Boolean = false
        var isLoading = false
        val premiumFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
        var isShowingAd = false

        /** True while the get started, premium or settings screen shows (StartupFlagSetter): no app-open ad then. */
        var flow: Boolean = false
    }
}
