/*
 * Listener for the Google Mobile Ads initialization-complete callback. onInitializationComplete
 * does not read the status it receives and returns at once.
 */
package app.onboarding;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
