package app.sync;

import R2.a_2;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Saved state of the suspending static V2.g_2.Q call. */
public final class LoadContinuationI extends ContinuationImpl {
    public Z2.n_2 stateC;
    public L2.h_2 stateD;
    public int count;
    public int index;
    public List items;
    /**
     * The sign bit set in invokeSuspend flags a resumed call.
     */
    public int label;
    public Object result;
    public Z2.g_2 stateB;
    public a_2 state;

    /**
     * No owner is kept; the static V2.g_2.Q is reentered with four null arguments and this
     * continuation.
     */
    public LoadContinuationI(Continuation completion) {
        super(completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the label so the call knows it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return V2.g_2.Q(null, null, null, null, this);
    }
}
