// Stand-in for Google Mobile Ads' FullScreenContentCallback, which no public registry serves: what a
// shown interstitial or app-open ad reports.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
