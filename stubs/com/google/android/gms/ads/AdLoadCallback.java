// Stand-in for Google Mobile Ads' AdLoadCallback, which no public registry serves: what a full-screen
// ad's load reports, the loaded ad or the error.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
