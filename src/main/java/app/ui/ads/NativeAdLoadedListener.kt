package app.ui.ads

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.nativead.NativeAd

/** Puts the loaded native ad into the slot's state, which binds it (ScreenLambda mode 1). */
class NativeAdLoadedListener(private val nativeAdState: MutableState<*>) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        @Suppress("UNCHECKED_CAST")
        (nativeAdState as MutableState<NativeAd?>).value = nativeAd
    }
}
