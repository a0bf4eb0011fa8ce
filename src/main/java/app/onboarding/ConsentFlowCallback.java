package app.onboarding;

import android.app.Activity;
import android.app.Application;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import ads.AdsManager;

/**
 * One class serves three separate callbacks. The five constructor slots hold different types for
 * each use, and each method casts them to its own roles. Calling a method on an instance built for
 * another use throws ClassCastException.
 * Here it is the UMP consent listener; the other two (a CallbackToFutureAdapter resolver and a
 * Remote Config Task continuation) are library kinds, kept in ConsentFlowCallbackLibrary.java.
 */
public final class ConsentFlowCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final Object executor;
    public final Object consentInfo;
    public final Object callback;
    public final Object activity;
    public final Object listener;

    public ConsentFlowCallback(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.executor = obj;
        this.consentInfo = obj2;
        this.callback = obj3;
        this.activity = obj4;
        this.listener = obj5;
    }

    /**
     * Consent info is current. The form is shown only if required, and the dismiss listener
     * decides what happens next.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        Activity target = (Activity) this.executor;
        ConsentInformation info = (ConsentInformation) this.consentInfo;
        ConsentResultHandler handler = (ConsentResultHandler) this.callback;
        Application application = (Application) this.activity;
        AdsManager settings = (AdsManager) this.listener;
        ConsentFormDismissListener consentFormDismissListener = new ConsentFormDismissListener(info, handler, application, settings);
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(target, consentFormDismissListener);
    }
}
