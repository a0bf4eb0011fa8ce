// Stand-in for Google Mobile Ads' AdListener, which no public registry serves: what a banner or a
// native ad load reports.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The user came back from the ad's landing page (the stand-ins never open one). */
    public void onAdClosed() {
    }
}
