package app.onboarding;

import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm;
import com.applovin.impl.D0_2;

import continuation.Continuation;
import coroutines.CoroutineScope;
import lang.ResultKt;
import lang.Unit;
import listeners.TaskFailureListener;
import app.remoteconfig.RemoteConfigManager;

public final class RemoteConfigFetchCoroutine extends suspend.SuspendLambda implements functions.Function2 {

    public final GetStartedVm viewModel;
    public final ConsentFlow handler;
    public final actions.ActionTag settings;

    public RemoteConfigFetchCoroutine(GetStartedVm viewModel, ConsentFlow handler, actions.ActionTag settings, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.handler = handler;
        this.settings = settings;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConsentFlow handler = this.handler;
        actions.ActionTag settings = this.settings;
        return new RemoteConfigFetchCoroutine(viewModel, handler, settings, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RemoteConfigFetchCoroutine coroutine = (RemoteConfigFetchCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        RemoteConfigManager manager = viewModel.remoteConfigManager;
        ConsentFlow flow;
        ActionRunner onSuccess = new ActionRunner(flow = this.handler);
        ActionRunner onFailure = new ActionRunner(flow, this.settings);
        manager.remoteConfig.fetchAndActivate().addOnCompleteListener(new D0_2(manager, onSuccess, onFailure, 12)).addOnFailureListener(new TaskFailureListener(onFailure, 23));
        return Unit.INSTANCE;
    }
}
