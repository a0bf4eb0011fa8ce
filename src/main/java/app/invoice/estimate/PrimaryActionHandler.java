/*
 * Renders one of two AppHelpers sheets when invoked with a composer and an Integer. Mode 0 calls
 * showPaymentMethodSheet and any other mode calls showPaymentStatusSheet. Both get the same
 * captured flag, three callbacks and confirm function.
 */
package app.invoice.estimate;

import app.autofill.AppHelpers;

/**
 * Composable content lambda that forwards its captured arguments to one of two composables,
 * selected by mode.
 */
public final class PrimaryActionHandler implements A6.e_2 {
    public final int mode;
    public final boolean enabled;
    public final A6.a_2 onFirst;
    public final A6.a_2 onSecond;
    public final A6.a_2 onThird;
    public final A6.c_2 onConfirm;


    /**
     * The last parameter, i2, is the mode; the three A6.a_2 arguments map in order to onFirst,
     * onSecond and onThird.
     */
    public PrimaryActionHandler(boolean z, A6.a_2 action, A6.a_2 action2, A6.a_2 action3, A6.c_2 function1,int i, int i2){
        this.mode=i2;
        this.enabled=z;
        this.onFirst=action;
        this.onSecond=action2;
        this.onThird=action3;
        this.onConfirm=function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode){
            case 0:
                T.o_2 composer = (T.o_2) obj;
                ((Integer) obj2).getClass();
                // The Integer cast just before this throws on a non-Integer second argument; the
                // key passed on comes from T.b_2.B(1), not from that argument.
                final int key = T.b_2.B(1);
                AppHelpers.showPaymentMethodSheet(this.enabled, this.onFirst, this.onSecond, this.onThird,this.onConfirm , composer, key);
                return m6.A_2.a;
            default:
                T.o_2 composer2 = (T.o_2) obj;
                ((Integer) obj2).getClass();
                final int key2 = T.b_2.B(1);
                AppHelpers.showPaymentStatusSheet(this.enabled, this.onFirst, this.onSecond, this.onThird,this.onConfirm , composer2, key2);
                return m6.A_2.a;

        }

    }

}
