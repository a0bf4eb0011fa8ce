package app.sync;

import R2.h_2;
import R2.k_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Saved state of the suspending h_2.d call. */
public final class LoadContinuationF extends ContinuationImpl {
    public k_2 state;
    /**
     * The sign bit, set only in invokeSuspend, tells h_2.d that it is resuming.
     */
    public int label;
    public Object result;
    public final h_2 owner;

    public LoadContinuationF(h_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the label so the call knows it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Its single argument slot is null on resume.
        return this.owner.d(null, this);
    }
}
