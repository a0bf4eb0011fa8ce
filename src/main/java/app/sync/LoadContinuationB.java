package app.sync;

import R2.h_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Saved state of the suspending static h_2.a call. */
public final class LoadContinuationB extends ContinuationImpl {
    public Object payload;
    public L2.f_2 stateC;
    public Z2.n_2 stateF;
    public Q2.i_2 stateB;
    public h_2 stateA;
    public int index;
    public L2.h_2 stateG;
    /**
     * invokeSuspend sets the sign bit to mark a resume; the other fields hold saved state between
     * suspensions.
     */
    public int label;
    public Object result;
    public Z2.g_2 stateD;
    public final h_2 owner;

    public LoadContinuationB(h_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the label so the call knows it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // This is a static call: owner goes first and the six argument slots are null on resume.
        return h_2.a(this.owner, null, null, null, null, null, null, this);
    }
}
