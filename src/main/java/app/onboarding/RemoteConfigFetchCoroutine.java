/*
 * Coroutine body that starts a Remote Config fetch-and-activate through the view model's
 * RemoteConfigManager and routes the outcome to the ConsentFlow. It wraps the flow in two
 * ActionRunner instances, one of kind 0 and one of kind 1 that carries settings, and hands them to
 * the task listeners. The body returns Unit right after registering the listeners, so the fetch
 * completes later on the task and not inside this coroutine.
 */
package app.onboarding;

import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import listeners.TaskFailureListener;
import app.remoteconfig.RemoteConfigManager;

public final class RemoteConfigFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GetStartedVm viewModel;
    public final ConsentFlow handler;
    public final Object settings;

    public RemoteConfigFetchCoroutine(GetStartedVm viewModel, ConsentFlow handler, Object settings, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.handler = handler;
        this.settings = settings;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConsentFlow handler = this.handler;
        Object settings = this.settings;
        return new RemoteConfigFetchCoroutine(viewModel, handler, settings, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The cast throws ClassCastException for a non-CoroutineScope argument, and create does
        // not use the value.
        RemoteConfigFetchCoroutine coroutine = (RemoteConfigFetchCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        RemoteConfigManager manager = viewModel.getRemoteConfigManager();
        ConsentFlow flow;
        ActionRunner onSuccess = new ActionRunner(flow = this.handler);
        ActionRunner onFailure = new ActionRunner(flow, this.settings);
        // Both listeners are registered on the same task. A Task calls its complete listeners on
        // both success and failure, so a failed fetch reaches RemoteConfigCompleteListener as well
        // as TaskFailureListener, and onFailure is given to both.
        manager.getRemoteConfig().fetchAndActivate().addOnCompleteListener(new RemoteConfigCompleteListener(manager, onSuccess, onFailure)).addOnFailureListener(new TaskFailureListener(onFailure, 23));
        return Unit.INSTANCE;
    }
}
