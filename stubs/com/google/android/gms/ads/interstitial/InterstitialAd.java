// Stand-in for Google Mobile Ads' InterstitialAd, which no public registry serves: loads through the
// main Looper; show reports shown, then dismissed, to its FullScreenContentCallback (see FullScreenAd);
// draws nothing.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        load(adUnitId, callback, InterstitialAd::new);
    }
}
