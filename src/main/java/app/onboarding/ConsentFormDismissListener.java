/*
 * Reacts to the consent form closing by checking whether the current consent allows ad requests.
 * If it does, it launches AdsInitializer on a new IO-backed coroutine scope, passing the
 * application, the completion handler and the AdsManager. Otherwise it reports false to the
 * completion handler at once. The FormError argument is never read, so a dismissal caused by a
 * form error takes the same path, decided only by canRequestAds.
 */
package app.onboarding;

import android.app.Application;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ads.AdsManager;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentInformation consentInfo;
    public final ConsentResultHandler onComplete;
    public final Application application;
    public final AdsManager settings;

    public ConsentFormDismissListener(ConsentInformation consentInfo, ConsentResultHandler onComplete, Application application, AdsManager settings) {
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
        if (canShowAds) {
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            // onComplete is handed to AdsInitializer rather than invoked here, so this listener
            // never calls it on this path. The new scope is not stored, and launch returns without
            // waiting for the job.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdsInitializer(this.application, this.onComplete, this.settings, null));
        } else {
            // Consent does not allow ad requests, so the handler receives false and no ad setup
            // starts.
            this.onComplete.invoke(Boolean.FALSE);
        }
    }
}
