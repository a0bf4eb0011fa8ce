package app.ui.ads

import android.view.View
import app.ui.binding.NativeAdBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * What the native-ad request reports. A failure empties the slot's views and calls
 * [failureCallback]; a closed ad calls [adCallback]. The loaded ad itself arrives through
 * NativeAdLoadedListener.
 */
class NativeAdListener(
    private val adCallback: Function0<*>,
    private val binding: NativeAdBinding,
    private val failureCallback: Function0<*>,
) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        binding.loadingIndicator.visibility = View.GONE
        binding.adContent.visibility = View.GONE
        failureCallback.invoke()
    }

    override fun onAdClosed() {
        adCallback.invoke()
    }
}
