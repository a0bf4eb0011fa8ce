/*
 * Coroutine body that calls the analytics function once with a fixed event string and completes
 * without suspending. create builds a fresh copy holding the same function for each run.
 */
package app.ui;

import app.functions.Function1;
import app.functions.Function2;

import app.coroutines.CoroutineScope;

import app.lang.ResultKt;
import app.lang.Unit;

import app.continuation.Continuation;

import app.suspend.SuspendLambda;

public final class VisibilityEffect extends SuspendLambda implements Function2 {
    public final Function1 analytics;

    public VisibilityEffect(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.analytics = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VisibilityEffect(this.analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance for the given scope and continuation and runs its body straight
        // away; Unit is returned whatever the body gives.
        VisibilityEffect visibilityEffect = (VisibilityEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        visibilityEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before the event is sent.
        ResultKt.throwOnFailure(obj);
        // The event string is the only argument; whatever the function returns is ignored.
        this.analytics.invoke("create_product_screen_visible");
        return Unit.INSTANCE;
    }
}
