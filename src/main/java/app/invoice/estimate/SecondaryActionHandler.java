/*
 * Draws one list item through AppHelpers, passing the captured position, callback and f0.s_2 state
 * plus the composer. Mode 0 calls paymentMethodItem and any other mode calls showCategoryItem.
 */
package app.invoice.estimate;

import app.autofill.AppHelpers;

/**
 * Composable content lambda that forwards its captured arguments to one of two composables,
 * selected by mode.
 */
public final class SecondaryActionHandler implements A6.e_2 {
    public final int mode;
    public final int position;
    public final A6.a_2 callback;
    public final f0.s_2 state;


    /**
     * The mode is the last parameter, so position comes first and the mode fifth.
     */
    public SecondaryActionHandler(int position, A6.a_2 callback, f0.s_2 state, int unused, int mode){
        this.mode=mode;
        this.position=position;
        this.callback=callback;
        this.state=state;

    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Both casts run before the mode switch, so a wrong argument type fails in either mode.
        T.o_2 composer = (T.o_2) composerObj;
        ((Integer) changedObj).getClass();
        switch (this.mode){

            case 0:
                final int key = T.b_2.B(1);
                AppHelpers.paymentMethodItem(this.position, this.callback, this.state, composer, key);
                return m6.A_2.a;
            default:
                final int ck = T.b_2.B(1);
                AppHelpers.showCategoryItem(this.position, this.callback, this.state, composer, ck);
                return m6.A_2.a;
        }

    }
}
