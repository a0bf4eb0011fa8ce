package app.onboarding

import android.app.Application
import ads.AdsManager as AdManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Initializes the Mobile Ads SDK and runs the ad setup.
 */
class AdsInitializer(
    private val application: Application,
    private val onComplete: ConsentResultHandler,
    private val preferences: AdManager,
) : suspend (CoroutineScope) -> Unit {

    /** As ConsentFormDismissListener builds it, to launch as a coroutine; the continuation is unused. */
    constructor(application: Application, onComplete: ConsentResultHandler, preferences: AdManager, continuation: Continuation<*>?) :
        this(application, onComplete, preferences)

    /** Run as a launched coroutine: the same as [initialize]. */
    override suspend fun invoke(scope: CoroutineScope) = initialize()

    /**
     * Initializes MobileAds, runs the ad setup on the main dispatcher and then reports completion.
     */
    suspend fun initialize() {
        // Initialization starts here, and the loader below is created without waiting for the
        // listener's callback.
        MobileAds.initialize(application, AdsInitListener())
        withContext(Dispatchers.Main) {
            AppOpenAdLoader(preferences, application)
        }
        // This runs only after the main-dispatcher block returns, and it always reports true.
        onComplete.invoke(true)
    }
}
