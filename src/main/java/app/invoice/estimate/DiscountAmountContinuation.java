/*
 * Computes a discount from a base amount, a DiscountType and a value, returning a boxed Double
 * without suspending. invoke copies its three inputs into a new instance and runs invokeSuspend on
 * it immediately, and the result depends only on those three fields.
 */
package app.invoice.estimate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import enums.DiscountType;
import kotlin.jvm.functions.Function4;

/**
 * Coroutine continuation that computes a discount amount from a base amount, a discount type
 * (percentage vs flat amount) and a discount value.
 */
public final class DiscountAmountContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public double D$0;
    public DiscountType discountType;
    public double D$2;

    public DiscountAmountContinuation(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        double amount = ((Number) obj).doubleValue();
        DiscountType discountType = (DiscountType) obj2;
        double doubleValue2 = ((Number) obj3).doubleValue();
        // Arity 4 counts the three inputs plus the Continuation.
        DiscountAmountContinuation discountamountcontinuation = new DiscountAmountContinuation(4, (Continuation) obj4);
        discountamountcontinuation.D$0 = amount;
        discountamountcontinuation.discountType = discountType;
        discountamountcontinuation.D$2 = doubleValue2;
        return discountamountcontinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        double amount = D$0;
        DiscountType discountType = this.discountType;
        double value = D$2;
        double result = 0.0d;
        // A zero value returns 0.0 for every type, and a type that is neither PERCENTAGE nor
        // FLAT_AMOUNT, including null, also yields 0.0.
        if (value != 0.0d) {
            if (discountType == DiscountType.PERCENTAGE) {
                // An amount of 250 with PERCENTAGE and 10 gives 25; with FLAT_AMOUNT and 10 the
                // result is 10 whatever the amount.
                result = (amount * value) / 100;
            } else if (discountType == DiscountType.FLAT_AMOUNT) {
                result = value;
            }
        }
        return new Double(result);
    }
}
