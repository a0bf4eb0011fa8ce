/*
 * Runs one of three calculations on two numbers through Kotlin's suspend-lambda machinery without
 * ever suspending. invoke unpacks the two Number arguments and the Continuation, copies the
 * operands into a new instance of the same mode, and calls its invokeSuspend at once; that call's
 * boxed Double is the return value. The instance invoke is called on keeps its own D$0 and D$1
 * untouched.
 */
package app.invoice.estimate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Coroutine continuation for two-amount arithmetic, selected by mode:
 * 0 = percentage of the first amount, 1 = difference clamped to zero (zero when the second
 * amount is not positive), otherwise the plain difference.
 */
public final class ArithmeticContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public double D$0;
    public double D$1;
    public final int mode;

    /**
     * i is the arity handed to SuspendLambda; invoke always passes 3, and i2 fixes the
     * calculation.
     */
    public ArithmeticContinuation(int i, Continuation completion, int i2) {
        super(i, completion);
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        double d1 = ((Number) obj).doubleValue();
        double d2 = ((Number) obj2).doubleValue();
        Continuation completion = (Continuation) obj3;
        // Any mode other than 0 and 1 becomes mode 2 on the new instance, which invokeSuspend
        // handles in its default branch as the plain difference.
        switch ( i) {
            case 0: {
                ArithmeticContinuation cu = new ArithmeticContinuation(3, completion, 0);
                cu.D$0 = d1;
                cu.D$1 = d2;
                return cu.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                ArithmeticContinuation cu = new ArithmeticContinuation(3,  completion, 1);
                cu.D$0 = d1;
                cu.D$1 = d2;
                return cu.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ArithmeticContinuation cu = new ArithmeticContinuation(3, completion, 2);
                cu.D$0 = d1;
                cu.D$1 = d2;
                return cu.invokeSuspend(Unit.INSTANCE);
            }
        }
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        double result = 0.0d;
        switch (this.mode){
            case 0: {
                ResultKt.throwOnFailure(obj);
                double d = this.D$0;
                double d2 = this.D$1;
                // For 200 and 15 this yields 30; a zero second operand returns 0.0 without
                // multiplying.
                double percentage = d2 != 0.0d ? d * d2 / 100 : result;
                return new Double(percentage);
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                double d3 = this.D$0;
                double d4 = this.D$1;
                // For 50 and 80 the difference of -30 is clamped to 0; for 50 and 0 the result is
                // 0, not 50.
                if (d4 > 0.0d) {
                    double difference = d3 - d4;
                    if (!(difference < 0.0d)) {
                        result = difference;
                    }
                }
                return new Double(result);
            }
            default: {
                ResultKt.throwOnFailure(obj);
                // No clamping here: 50 and 80 give -30.
                return new Double(this.D$0 - this.D$1);
            }
        }
    }
}
