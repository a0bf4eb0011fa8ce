package app.onboarding

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ads.manager.InterstitialAdState
import app.ads.manager.appOpenLoader
import com.lorririo.invoicemaker.ui.MainActivity
import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The splash ad once consent is settled (ConsentResultHandler2): nothing unless ads were allowed
 * ([consented]) and the user is not premium ([flag], or the stored flag). With Remote Config's
 * Splash_AppOpen on, the splash app-open ad loads and shows itself on arrival while [state] (the
 * screen has moved on) is false; else with Inter_Splash on, an interstitial loads and shows if it
 * arrives within [WAIT_MILLIS] and [state] is still false. [pendingState] is true while the
 * interstitial is on its way or showing.
 */
class InterstitialAdLoader(
    private val consented: Boolean,
    private val context: Context,
    private val viewModel: GetStartedVm,
    private val flag: Boolean,
    private val state: MutableState<*>,
    private val activity: MainActivity,
    private val onStart: () -> Any?,
    private val onPrivacy: () -> Any?,
    private val onRetry: () -> Any?,
    private val pendingState: MutableState<*>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val config = viewModel.remoteConfigManager
        val premium = flag || viewModel.datastoreManager.readPreference(false, "is_premium_user").first()
        if (!consented || premium) return
        if (config.splashAppOpen) {
            val loader = viewModel.appOpenLoader
            loader.getStartedParams = GetStartedParams(state, viewModel, activity, onStart, onPrivacy, onRetry, pendingState)
            loader.load(context)
        } else if (config.interSplash) {
            val pending = pendingState as MutableState<Boolean>
            pending.value = true
            InterstitialAdState.load(context, 0)
            withTimeoutOrNull(WAIT_MILLIS) {
                while (InterstitialAdState.isAdLoading) delay(100)
            }
            if (InterstitialAdState.isAdLoaded && !(state.value as Boolean)) {
                InterstitialAdState.showAd({ pending.value = false }, activity, true, false, false)
            } else {
                pending.value = false
            }
        }
    }

    companion object {
        const val WAIT_MILLIS = 5_000L
    }
}
