/*
 * Coroutine body that reports the event name get_started_screen_visible to its Function1 callback.
 * invoke builds a fresh copy through create, runs it once with Unit, and returns Unit. The body
 * never suspends.
 */
package app.onboarding;

import continuation.Continuation;
import coroutines.CoroutineScope;
import lang.ResultKt;
import lang.Unit;

public final class GetStartedVisibleCoroutine extends suspend.SuspendLambda implements functions.Function2 {

    public final functions.Function1 callback;

    public GetStartedVisibleCoroutine(functions.Function1 callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new GetStartedVisibleCoroutine(callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The cast fails with ClassCastException for a non-CoroutineScope argument, even though
        // create does not use the value.
        GetStartedVisibleCoroutine coroutine = (GetStartedVisibleCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The callback receives only the event name, and its return value is discarded.
        callback.invoke("get_started_screen_visible");
        return Unit.INSTANCE;
    }
}
