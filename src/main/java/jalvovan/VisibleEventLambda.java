/*
 * Coroutine body that reports the event "invoice_setting_screen_visible" through a callback once
 * each time it runs.
 */
package jalvovan;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VisibleEventLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Callback that receives the event name as its only argument.
     */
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
        // create copies the callback into a new instance, so every invocation sends its own event
        // even when reused.
        VisibleEventLambda visibleEventLambda = (VisibleEventLambda) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        visibleEventLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The event is sent synchronously inside the coroutine; if the callback throws, the
        // exception escapes this body.
        this.onEvent.invoke("invoice_setting_screen_visible");
        return Unit.INSTANCE;
    }
}
