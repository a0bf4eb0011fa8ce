package app.sync;

import R2.h_2;
import R2.k_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Saved state of the suspending k_2.a call. */
public final class LoadContinuationJ extends ContinuationImpl {
    public h_2 stateB;
    public k_2 state;
    /**
     * invokeSuspend sets the sign bit to flag a resume of k_2.a.
     */
    public int label;
    public Object result;
    public final k_2 owner;

    public LoadContinuationJ(k_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the label so the call knows it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // k_2.a takes only the continuation, so all state travels in these fields.
        return this.owner.a(this);
    }
}
