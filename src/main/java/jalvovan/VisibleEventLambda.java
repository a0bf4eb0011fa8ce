package jalvovan;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.Function1;
import functions.Function2;

import lang.Results;
import lang.Unit;

import suspend.SuspendLambda;

/**
 * Coroutine body that reports the screen-visible event once per run and never suspends.
 */
public final class VisibleEventLambda extends SuspendLambda implements Function2 {
    public final Function1 onEvent;

    public VisibleEventLambda(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.onEvent = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VisibleEventLambda(this.onEvent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        VisibleEventLambda visibleEventLambda = (VisibleEventLambda) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result is dropped and Unit returned, which holds only because invokeSuspend never
        // suspends.
        visibleEventLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        this.onEvent.invoke("invoice_setting_screen_visible");
        return Unit.INSTANCE;
    }
}
