/*
 * Keeps an owner, a collector, the last result and a label between resumptions. invokeSuspend
 * stores the result, sets the label's sign bit (1 becomes -2147483647) and passes itself to
 * w0.c_2.k0.
 */
package coroutines.state;

import app.coroutine.ScreenLambda;

import q6.d_2;

import t7.i_2;

public final class SuspendingContinuation extends s6.c_2 {
    public ScreenLambda owner;
    public i_2 collector;
    public Object result;
    public int label;

    public SuspendingContinuation(d_2 completion) {
        super(completion);
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return w0.c_2.k0(null, this);
    }
}
