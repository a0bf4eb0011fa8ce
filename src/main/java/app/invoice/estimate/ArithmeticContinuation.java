package app.invoice.estimate;

/**
 * Coroutine continuation for two-amount arithmetic, selected by mode:
 * 0 = percentage of the first amount, 1 = difference clamped to zero (zero when the second
 * amount is not positive), otherwise the plain difference.
 */
public final class ArithmeticContinuation extends s6.i_2 implements A6.f_2 {

    public double D$0;
    public double D$1;
    public final int mode;

    public ArithmeticContinuation(int i, q6.d_2 completion, int i2) {
        super(i, completion);
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A fresh instance keeps this mode and gets the two amounts, so the formula follows the
        // mode of the object invoke was called on.
        int i = this.mode;
        double d1 = ((Number) obj).doubleValue();
        double d2 = ((Number) obj2).doubleValue();
        q6.d_2 completion = (q6.d_2) obj3;
        switch ( i) {
            case 0: {
                ArithmeticContinuation cu = new ArithmeticContinuation(3, completion, 0);
                cu.D$0 = d1;
                cu.D$1 = d2;
                return cu.invokeSuspend(m6.A_2.a);
            }
            case 1: {
                ArithmeticContinuation cu = new ArithmeticContinuation(3,  completion, 1);
                cu.D$0 = d1;
                cu.D$1 = d2;
                return cu.invokeSuspend(m6.A_2.a);
            }
            default: {
                ArithmeticContinuation cu = new ArithmeticContinuation(3, completion, 2);
                cu.D$0 = d1;
                cu.D$1 = d2;
                return cu.invokeSuspend(m6.A_2.a);
            }
        }
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        double result = 0.0d;
        switch (this.mode){
            case 0: {
                m6.a_2.e(obj);
                double d = this.D$0;
                double d2 = this.D$1;
                // Worked numbers: 200 with 15 gives 30. A second amount of 0 gives 0.0.
                double percentage = d2 != 0.0d ? d * d2 / 100 : result;
                return new Double(percentage);
            }
            case 1: {
                m6.a_2.e(obj);
                double d3 = this.D$0;
                double d4 = this.D$1;
                // A second amount of zero or below gives 0.0, even when the first amount is
                // positive.
                if (d4 > 0.0d) {
                    double difference = d3 - d4;
                    // Worked numbers: 50 - 80 = -30, which is returned as 0.0; 80 - 50 returns 30.
                    if (!(difference < 0.0d)) {
                        result = difference;
                    }
                }
                return new Double(result);
            }
            default: {
                m6.a_2.e(obj);
                // Unlike mode 1 this is not clamped: 50 - 80 returns -30.
                return new Double(this.D$0 - this.D$1);
            }
        }
    }
}
