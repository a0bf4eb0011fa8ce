// Library kinds of ConsentFlowCallback, moved here unchanged: a CallbackToFutureAdapter resolver
// (androidx.concurrent.futures; WorkManager's launchOperation) and a Firebase Remote Config internal
// Task continuation (ConfigFetchHandler). The real libraries provide them; this file stays out of
// the build.
package app.onboarding;

import androidx.lifecycle.J_2;

import com.applovin.impl.E_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.Map;

import lang.Unit;
import work.TaskExecutor;
import app.work2.Logger2;

public final class ConsentFlowCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, Continuation, androidx.concurrent.futures.l_2 {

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
