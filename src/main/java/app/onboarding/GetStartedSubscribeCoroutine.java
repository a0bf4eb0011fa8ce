/*
 * Coroutine body that subscribes the consent handler to the view model's in-app purchase manager,
 * wrapped in an AdCallbackWrapper. invoke builds a fresh copy through create, runs that copy's
 * body once with Unit, and returns Unit. The body has no suspension point, so it finishes within
 * that single call.
 */
package app.onboarding;

import app.ads.AdCallbackWrapper;

import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GetStartedSubscribeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GetStartedVm viewModel;
    public final ConsentResultHandler handler;

    public GetStartedSubscribeCoroutine(GetStartedVm get_started, ConsentResultHandler function, Continuation completion) {
        super(2, completion);
        this.viewModel = get_started;
        this.handler = function;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new GetStartedSubscribeCoroutine(viewModel, handler, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The cast throws ClassCastException if scope is not a CoroutineScope. Otherwise the value
        // goes unused, because create ignores its first argument.
        GetStartedSubscribeCoroutine coroutine = (GetStartedSubscribeCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the result holds a failure, in which case no subscription
        // is made.
        ResultKt.throwOnFailure(result);
        viewModel.getInAppPurchaseManager().subscribe(new AdCallbackWrapper(handler, 22));
        return Unit.INSTANCE;
    }
}
