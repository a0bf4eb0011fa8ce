package app.invoice.estimate;

/**
 * Coroutine continuation for screen-visibility tracking.
 */
public final class ScreenVisibleContinuation extends s6.i_2 implements A6.e_2 {
    public final A6.c_2 onScreenVisible;

    /**
     * The arity passed to the superclass is 2, matching the two arguments invoke takes.
     */
    public ScreenVisibleContinuation(A6.c_2 onScreenVisible, q6.d_2 completion) {
        super(2,  completion);
        this.onScreenVisible = onScreenVisible;

    }

    @Override
    public final q6.d_2 create(Object obj, q6.d_2 completion) {
        // The first argument is ignored; only the captured callback carries over to the new
        // instance.
        return new ScreenVisibleContinuation( onScreenVisible, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ScreenVisibleContinuation) create((M6.w_2) o, (q6.d_2) o1)).invokeSuspend(m6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m6.a_2.e(obj);
        // Each run sends this same fixed string to the callback.
        this.onScreenVisible.invoke("create_inv_est_screen_visible");
        return m6.A_2.a;
    }
}
