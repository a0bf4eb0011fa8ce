package app.onboarding;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.J_2;

import com.applovin.impl.E_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.Map;

import lang.Unit;
import manager.AdsManager;
import work.TaskExecutor;
import app.work2.Logger2;

/**
 * One class serves three separate callbacks. The five constructor slots hold different types for
 * each use, and each method casts them to its own roles. Calling a method on an instance built for
 * another use throws ClassCastException.
 */
public final class ConsentFlowCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, Continuation, androidx.concurrent.futures.l_2 {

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
     * Hands the completer to a runnable on the given executor and returns at once, without waiting
     * for the runnable.
     */
    @Override
    public Object b(androidx.concurrent.futures.k_2 completer) {
        functions.Action block = (functions.Action) this.activity;
        J_2 consent = (J_2) this.listener;
        Logger2 executorService = (Logger2) this.consentInfo;
        String resolver = (String) this.callback;
        E_2 runnable = new E_2(executorService, resolver, block, consent, completer, 3);
        ((TaskExecutor) this.executor).execute(runnable);
        return Unit.INSTANCE;
    }

    /**
     * Consent info is current. The form is shown only if required, and the dismiss listener
     * decides what happens next.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        Activity target = (Activity) this.executor;
        ConsentInformation info = (ConsentInformation) this.consentInfo;
        ConsentResultHandler2 handler = (ConsentResultHandler2) this.callback;
        Application application = (Application) this.activity;
        AdsManager settings = (AdsManager) this.listener;
        ConsentFormDismissListener consentFormDismissListener = new ConsentFormDismissListener(info, handler, application, settings);
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(target, consentFormDismissListener);
    }

    /**
     * Passes the finished task, as the last argument, to the fetch handler together with the other
     * stored values.
     */
    @Override
    public Object then(Task task) {
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.executor;
        Task firebaseInstalations = (Task) this.consentInfo;
        Task firebaseRemoteConfig = (Task) this.callback;
        Date currentTime = (Date) this.activity;
        Map customSignals = (Map) this.listener;
        return ConfigFetchHandler.a(configFetchHandler, firebaseInstalations, firebaseRemoteConfig, currentTime, customSignals, task);
    }
}
