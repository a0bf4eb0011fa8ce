/*
 * Supplies the starting value for one of many pieces of state, chosen by kind. Most kinds give
 * b_2.u(Boolean.FALSE) and a few give strings or TRUE. Kind 7 gives A_2.a and kind 22 gives a new
 * c0_2(1).
 */
package app.invoice.estimate;

import A6.a_2;
import T.b_2;
import T.c0_2;
import m6.A_2;

public final class DefaultValueProvider implements a_2 {
    /**
     * Selects the branch in invoke. Negative kinds and kinds of 28 or more fall to the default
     * FALSE branch.
     */
    public final int kind;

    public DefaultValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return b_2.u(Boolean.FALSE);
            case 1:
                return b_2.u(Boolean.FALSE);
            case 2:
                return b_2.u(Boolean.FALSE);
            case 3:
                return b_2.u(Boolean.FALSE);
            case 4:
                return b_2.u(Boolean.FALSE);
            case 5:
                return b_2.u(Boolean.TRUE);
            case 6:
                return b_2.u(Boolean.FALSE);
            case 7:
                return A_2.a;
            case 8:
                return b_2.u(Boolean.FALSE);
            case 9:
                return b_2.u(Boolean.FALSE);
            case 10:
                return b_2.u(Boolean.FALSE);
            case 11:
                return b_2.u(Boolean.FALSE);
            case 12:
                return b_2.u(Boolean.FALSE);
            case 13:
                return b_2.u(Boolean.FALSE);
            case 14:
                return b_2.u(Boolean.FALSE);
            case 15:
                return b_2.u(Boolean.FALSE);
            case 16:
                return b_2.u("0");
            case 17:
                return b_2.u("");
            case 18:
                return b_2.u("1");
            case 19:
                return b_2.u("");
            case 20:
                return b_2.u("");
            case 21:
                return b_2.u("1");
            case 22:
                // Kind 22 is the only kind that does not go through b_2.u; it returns a new c0_2
                // built from 1.
                return new c0_2(1);
            case 23:
                return b_2.u("");
            case 24:
                return b_2.u("0");
            case 25:
                return b_2.u(Boolean.FALSE);
            case 26:
                return b_2.u(Boolean.FALSE);
            case 27:
                return b_2.u(Boolean.FALSE);
            case 28:
                return b_2.u(Boolean.FALSE);
            default:
                return b_2.u(Boolean.FALSE);
        }
    }
}
