package R;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation that resumes the suspending w_2.b call. */
public final class ResumeContinuation extends ContinuationImpl {
    /**
     * Only invokeSuspend sets the sign bit of label, which flags a resumed call.
     */
    public int label;
    public Object result;
    public w_2 state;
    public final w_2 owner;

    public ResumeContinuation(w_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the label so the call knows it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // The argument slots are null here; the resumed call takes its state from this object.
        return this.owner.b(null, null, this);
    }
}
