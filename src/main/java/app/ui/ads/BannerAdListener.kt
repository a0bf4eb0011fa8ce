package app.ui.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** What the banner's AdView reports: onLoaded when an ad is shown, onFailed when none could load. */
class BannerAdListener(
    private val onLoaded: () -> Unit,
    private val onFailed: () -> Unit,
) : AdListener() {
    override fun onAdLoaded() = onLoaded()

    override fun onAdFailedToLoad(error: LoadAdError) = onFailed()
}
