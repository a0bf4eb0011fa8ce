/*
 * Loads a Vungle interstitial for an app-open slot on behalf of VungleAppOpenAdLoader: loadAd
 * builds an AdConfig from the server bundle and the loader's configuration, and onAdFailedToLoad
 * passes failures to the loader's callback.
 */
package app.ads.vungleappopen

import android.content.Context
import android.os.Bundle
import app.ads.common.AdLoadCallback
import com.google.android.gms.ads.AdError
import com.vungle.ads.AdConfig
import com.vungle.ads.InterstitialAd

class VungleAppOpenLoader(
    private val loader: VungleAppOpenAdLoader,
    private val serverParams: Bundle,
    private val context: Context,
    private val adUnitId: String?,
) : AdLoadCallback {
    override fun onAdFailedToLoad(error: AdError) {
        error.toString()
        loader.callback.onFailure(error)
    }

    override fun loadAd() {
        val loader = loader
        val config = loader.configuration

        val builder = AdConfig()

        if (serverParams.containsKey("adOrientation")) {
            builder.adOrientation = serverParams.getInt("adOrientation", 2)
        }

        loader.applyConfiguration(builder, config)

        // The listener and appOpenAd are set before load so the loader already holds the ad when
        // its callbacks fire; a null adUnitId throws NullPointerException at the !! here.
        InterstitialAd(context, adUnitId!!, builder).apply {
            setAdListener(loader)
            loader.appOpenAd = this
            load(loader.buildAdRequest(config))
        }
    }
}
