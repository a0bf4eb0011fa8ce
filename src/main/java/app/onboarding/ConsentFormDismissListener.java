package app.onboarding;

import android.app.Application;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import coroutines.BuildersKt;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import manager.AdsManager;
import scheduling.DefaultDispatcher;
import scheduling.IoDispatcher;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentInformation consentInfo;
    public final ConsentResultHandler2 onComplete;
    public final Application application;
    public final AdsManager settings;

    public ConsentFormDismissListener(ConsentInformation consentInfo, ConsentResultHandler2 onComplete, Application application, AdsManager settings) {
        this.consentInfo = consentInfo;
        this.onComplete = onComplete;
        this.application = application;
        this.settings = settings;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        boolean canShowAds = false;
        if (this.consentInfo.canRequestAds()) {
            this.consentInfo.canRequestAds();
            canShowAds = true;
        }
        // If ads may be requested, initialization starts on a background IO scope and onComplete
        // is handed to it. Otherwise onComplete gets false right away.
        if (canShowAds) {
            DefaultDispatcher dispatcher = Dispatchers.defaultDispatcher;
            CoroutineScope scope = BuildersKt.createScope(IoDispatcher.instance);
            BuildersKt.launch(scope, null, null, new AdsInitializer(this.application, this.onComplete, this.settings, null), 3);
        } else {
            this.onComplete.invoke(Boolean.FALSE);
        }
    }
}
