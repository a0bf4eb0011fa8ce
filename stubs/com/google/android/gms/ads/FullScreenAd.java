// Helper of the Google Mobile Ads stand-ins, not an SDK class: what the InterstitialAd and AppOpenAd
// stand-ins share. A load reports through the main Looper; show reports shown, then dismissed, to the
// FullScreenContentCallback, and a second show a failure to show. Draws nothing.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.function.Supplier;

public abstract class FullScreenAd {

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    /** Fails when the unit id is empty, else reports the ad newAd makes as loaded. */
    protected static <AdT> void load(String adUnitId, AdLoadCallback<AdT> callback, Supplier<AdT> newAd) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Missing ad unit id.", "com.google.android.gms.ads"));
            } else {
                callback.onAdLoaded(newAd.get());
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        boolean again = shown;
        shown = true;
        if (callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (again) {
            main.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad was already shown.", "com.google.android.gms.ads")));
        } else {
            main.post(callback::onAdShowedFullScreenContent);
            main.post(callback::onAdDismissedFullScreenContent);
        }
    }
}
