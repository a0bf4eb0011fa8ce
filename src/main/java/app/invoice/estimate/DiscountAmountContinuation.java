package app.invoice.estimate;

/**
 * Coroutine continuation that computes a discount amount from a base amount, a discount type
 * (percentage vs flat amount) and a discount value.
 */
public final class DiscountAmountContinuation extends s6.i_2 implements A6.g_2 {
    public double D$0;
    public v3.DiscountType discountType;
    public double D$2;

    public DiscountAmountContinuation(int i, q6.d_2 completion) {
        super(i, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        double amount = ((Number) obj).doubleValue();
        v3.DiscountType discountType = (v3.DiscountType) obj2;
        double doubleValue2 = ((Number) obj3).doubleValue();
        // A new instance is made per call with arity 4, so concurrent calls do not share the D$0,
        // discountType or D$2 fields.
        DiscountAmountContinuation discountamountcontinuation = new DiscountAmountContinuation(4, (q6.d_2) obj4);
        discountamountcontinuation.D$0 = amount;
        discountamountcontinuation.discountType = discountType;
        discountamountcontinuation.D$2 = doubleValue2;
        return discountamountcontinuation.invokeSuspend(m6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m6.a_2.e(obj);
        double amount = D$0;
        v3.DiscountType discountType = this.discountType;
        double value = D$2;
        double result = 0.0d;
        // A zero discount value always yields 0.0, whatever the type.
        if (value != 0.0d) {
            if (discountType == v3.DiscountType.PERCENTAGE) {
                // Worked numbers: amount 1000 with value 10 gives 100.
                result = (amount * value) / 100;
            } else if (discountType == v3.DiscountType.FLAT_AMOUNT) {
                // The flat value is returned as is, even when it exceeds the amount.
                result = value;
            }
        }
        return new Double(result);
    }
}
