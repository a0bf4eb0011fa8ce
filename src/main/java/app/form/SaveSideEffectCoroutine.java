/*
 * Suspend lambda run as a side effect with a boolean, a k0.o_2 and an optional f1_2. When enabled,
 * it calls the k0.o_2 with a new k0.l_2(1, 3) and then calls b on the callback. When disabled it
 * only returns Unit.
 */
package app.form;

import F0.f1_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveSideEffectCoroutine extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public final k0.o_2 focusState;
    public final f1_2 callback;

    public SaveSideEffectCoroutine(boolean enabled, k0.o_2 focusState, f1_2 callback, Continuation completion) {
        // Arity 2 matches the CoroutineScope and Continuation parameters of invoke.
        super(2, completion);
        this.enabled = enabled;
        this.focusState = focusState;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each start gets a fresh instance with the same three values and the new completion.
        return new SaveSideEffectCoroutine(this.enabled, this.focusState, this.callback, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly on the fresh instance and returns Unit, not the body's result.
        SaveSideEffectCoroutine coroutine = (SaveSideEffectCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Resuming with a failure result rethrows it before any work is done.
        ResultKt.throwOnFailure(obj);
        if (this.enabled) {
            k0.o_2 defaultInstance = k0.o_2.b;
            // Runs before the callback, so the k0.o_2 call always comes first.
            this.focusState.a(new k0.l_2(1, 3));
            f1_2 controller = this.callback;
            // A null callback is skipped. A non-null one must also be an F0.y0_2, or the cast
            // throws ClassCastException.
            if (controller != null) {
                ((F0.y0_2) controller).b();
            }
        }
        return Unit.INSTANCE;
    }
}
