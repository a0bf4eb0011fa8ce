package app.invoice.estimate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

/**
 * Coroutine continuation that combines four amounts as {@code D$0 - D$1 + D$2 + D$3},
 * clamped to zero.
 */
public final class DueAmountContinuation extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public double D$0;
    public double D$1;
    public double D$2;
    public double D$3;

    public DueAmountContinuation(int i, Continuation completion) {
        super(i, completion);
    }

    /**
     * Takes the four amounts and the continuation; a new instance per call, like
     * DiscountAmountContinuation.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        DueAmountContinuation dueAmountContinuation = new DueAmountContinuation(5, (Continuation) obj5);
        dueAmountContinuation.D$0 = ((Number) obj).doubleValue();
        dueAmountContinuation.D$1 = ((Number) obj2).doubleValue();
        dueAmountContinuation.D$2 = ((Number) obj3).doubleValue();
        dueAmountContinuation.D$3 = ((Number) obj4).doubleValue();
        return dueAmountContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Worked numbers: 100 - 30 + 5 + 10 = 85.
        double value = ((D$0 - D$1) + D$2) + D$3;
        // 20 - 50 + 0 + 0 = -30, which is returned as 0.0.
        if (value < 0.0d) {
            value = 0.0d;
        }
        return new Double(value);
    }
}
