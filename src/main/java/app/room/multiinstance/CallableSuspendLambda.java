/*
 * Suspend block that runs a Callable and returns its value as the block's own result; create binds
 * the same callable to a new continuation, and invoke starts that copy with m6.A_2.a.
 */
package app.room.multiinstance;

import q6.d_2;

import java.util.concurrent.Callable;

public final class CallableSuspendLambda extends s6.i_2 implements A6.e_2 {
    public final Callable<Object> $callable;

    public CallableSuspendLambda(Callable<Object> callable, d_2 continuation) {
        super(2, continuation);
        this.$callable = callable;
    }

    public final d_2 create(Object value, d_2 continuation) {
        return new CallableSuspendLambda(this.$callable, continuation);
    }

    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CallableSuspendLambda) create(coroutineScope, (d_2) continuation)).invokeSuspend(m6.A_2.a);
    }

    public final Object invokeSuspend(Object result) {
        // Any Throwable, checked ones included, is rethrown unchanged through sneakyThrow, so
        // callers see the callable's own exception rather than a wrapper.
        try {
            m6.a_2.e(result);
            return this.$callable.call();
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the outer throw is never reached and only lets
            // the method end without a return value.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
