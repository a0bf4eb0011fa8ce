package R;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation that resumes the suspending w_2.a call. */
public final class ResumeWithArgsContinuation extends ContinuationImpl {
    /**
     * invokeSuspend stores the result and sets the sign bit of label before reentering w_2.a.
     */
    public int label;
    public Object result;
    public w_2 state;
    public final w_2 owner;

    public ResumeWithArgsContinuation(w_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the label so the call knows it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // All three argument slots are null; only this continuation carries state.
        return this.owner.a(null, null, null, this);
    }
}
