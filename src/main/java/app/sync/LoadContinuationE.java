package app.sync;

import R2.h_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Saved state of the suspending h_2.c call. */
public final class LoadContinuationE extends ContinuationImpl {
    public Object payload;
    public L2.f_2 stateB;
    public Z2.n_2 stateE;
    public h_2 stateA;
    public int index;
    public L2.h_2 stateF;
    /**
     * invokeSuspend sets the sign bit before reentering h_2.c.
     */
    public int label;
    public Object result;
    public Z2.g_2 stateC;
    public final h_2 owner;

    public LoadContinuationE(h_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the label so the call knows it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // The five argument slots are null on resume; the call reads its progress from the fields
        // here.
        return this.owner.c(null, null, null, null, null, this);
    }
}
