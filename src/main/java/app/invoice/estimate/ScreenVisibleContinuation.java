/*
 * Reports a screen-visible event by calling the captured Function1 with the fixed string
 * "create_inv_est_screen_visible". invoke builds a fresh copy through create and runs its
 * invokeSuspend straight away, so each invocation triggers exactly one callback call.
 */
package app.invoice.estimate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine continuation for screen-visibility tracking.
 */
public final class ScreenVisibleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onScreenVisible;

    public ScreenVisibleContinuation(Function1 onScreenVisible, Continuation completion) {
        super(2,  completion);
        this.onScreenVisible = onScreenVisible;

    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is ignored; only the callback and the new completion are carried
        // over.
        return new ScreenVisibleContinuation( onScreenVisible, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ScreenVisibleContinuation) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The callback's return value is discarded, and Unit is returned.
        this.onScreenVisible.invoke("create_inv_est_screen_visible");
        return Unit.INSTANCE;
    }
}
