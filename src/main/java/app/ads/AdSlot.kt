package app.ads

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.premium.PremiumState
import app.ui.binding.NativeAdBinding
import app.ui.navigation.ScreenLambda

/** The native-ad slot of the exit dialog and the language screen. */
object AdSlot {

    /**
     * Draws res/layout/native_ad.xml and binds a native ad into it (ScreenLambda mode 1 requests
     * the ad and binds it once it is in [onHang]). Premium users see nothing.
     *
     * @param onHang the slot's ad: a state holding the loaded NativeAd, null until one is loaded
     * @param onVanish the slot's loading flag: true once a request has been sent
     * @param onShow called when the slot is done (its time is up, or the ad was closed)
     * @param onDismiss called when no ad could be loaded
     */
    @Composable
    fun show(
        adUnitId: String,
        onHang: MutableState<*>,
        onVanish: MutableState<*>,
        onShow: () -> Any?,
        onDismiss: () -> Any?,
    ) {
        val premium by PremiumState.state.collectAsState()
        if (premium.isPremium) return
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val bindAd = remember(adUnitId) { ScreenLambda(context, onHang, onVanish, adUnitId, onShow, onDismiss, scope) }
        AndroidView(
            factory = { NativeAdBinding.inflate(LayoutInflater.from(it), null, false).root },
            modifier = Modifier.fillMaxWidth(),
            update = { bindAd(NativeAdBinding.bind(it)) },
        )
    }
}
