package app.invoice.estimate;

/**
 * Coroutine continuation that combines four amounts as {@code D$0 - D$1 + D$2 + D$3},
 * clamped to zero.
 */
public final class DueAmountContinuation extends s6.i_2 implements A6.h_2 {
    public double D$0;
    public double D$1;
    public double D$2;
    public double D$3;

    public DueAmountContinuation(int i, q6.d_2 completion) {
        super(i, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m6.a_2.e(obj);
        // Worked numbers: 100 - 30 + 5 + 10 = 85.
        double value = ((D$0 - D$1) + D$2) + D$3;
        // 20 - 50 + 0 + 0 = -30, which is returned as 0.0.
        if (value < 0.0d) {
            value = 0.0d;
        }
        return new Double(value);
    }
}
