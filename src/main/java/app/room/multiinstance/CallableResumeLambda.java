/*
 * Suspend block that runs a Callable and sends its outcome to a captured M6.h_2 through resumeWith
 * instead of returning it. A normal result is passed directly. A Throwable is first wrapped by
 * m6.a_2.b. The block itself returns m6.A_2.a.
 */
package app.room.multiinstance;

import q6.d_2;

import java.util.concurrent.Callable;

public final class CallableResumeLambda extends s6.i_2 implements A6.e_2 {
    public final Callable<Object> $callable;
    public final M6.h_2 $continuation;

    public CallableResumeLambda(Callable<Object> callable, M6.h_2 continuation, d_2 completion) {
        super(2, completion);
        this.$callable = callable;
        this.$continuation = continuation;
    }

    public final d_2 create(Object value, d_2 completion) {
        return new CallableResumeLambda(this.$callable, this.$continuation, completion);
    }

    public final Object invoke(Object coroutineScope, Object completion) {
        return ((CallableResumeLambda) create(coroutineScope, (d_2) completion)).invokeSuspend(m6.A_2.a);
    }

    public final Object invokeSuspend(Object result) {
        M6.h_2 continuation = this.$continuation;
        m6.a_2.e(result);
        // Catching Throwable sends errors, not just exceptions, to the continuation, so none
        // escape this block.
        try {
            continuation.resumeWith(this.$callable.call());
        } catch (Throwable throwable) {
            continuation.resumeWith(m6.a_2.b(throwable));
        }
        return m6.A_2.a;
    }
}
