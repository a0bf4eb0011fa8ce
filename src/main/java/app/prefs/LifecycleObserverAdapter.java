/*
 * Connects a lifecycle object to the Startable contract. start() passes this adapter to the
 * lifecycle's a method, and stop() passes it to b. Each e callback emits null into resultFlow.
 * execute waits on the lifecycle through Waiter and lets a suspension pass through to the caller.
 */
package app.prefs;

import app.coroutines.Emitter;

import app.image.ScreenLambda;

import androidx.lifecycle.u_2;
import androidx.lifecycle.z_2;

import app.ui.util2.Waiter;

import app.lang.Unit;

import app.intrinsics.IntrinsicsKt;

public final class LifecycleObserverAdapter implements Startable, androidx.lifecycle.f_2 {
    public final u_2 lifecycle;
    public final Emitter resultFlow;

    public LifecycleObserverAdapter(u_2 lifecycle, Emitter emitter) {
        this.lifecycle = lifecycle;
        this.resultFlow = emitter;
    }

    @Override
    public final Object execute(ScreenLambda continuation) {
        // A COROUTINE_SUSPENDED result is returned unchanged so the caller suspends too; any other
        // result means the wait finished, and Unit is returned in its place.
        Object await = Waiter.await(this.lifecycle, continuation);
        if (await == IntrinsicsKt.COROUTINE_SUSPENDED) {
            return await;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void e(z_2 owner) {
        // Emits null into resultFlow each time this callback runs; the owner argument is not used.
        this.resultFlow.emit(null);
    }

    @Override
    public final void start() {
        this.lifecycle.a(this);
    }

    @Override
    public final void stop() {
        this.lifecycle.b(this);
    }
}
