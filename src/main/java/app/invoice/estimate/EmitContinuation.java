package app.invoice.estimate;

/**
 * Continuation for a suspended {@code emit} call on the flow collector.
 */
public final class EmitContinuation extends s6.c_2 {
    /**
     * emit receives this object, so it can read result and label from it.
     */
    public Object result;
    public int label;
    public final F1.t_2 flow;

    public EmitContinuation(F1.t_2 flow, q6.d_2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
