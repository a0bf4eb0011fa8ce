/*
 * Sends the fixed event string "create_business_screen_visible" to the stored onEvent handler.
 * invoke first calls create, which builds a new instance sharing the same handler. It then runs
 * invokeSuspend on that copy, which returns A_2.a.
 */
package app.ui.actions;

import M6.w_2;

import m6.A_2;

import q6.d_2;

public final class BusinessScreenEffect extends s6.i_2 implements A6.e_2 {
    public final A6.c_2 onEvent;

    public BusinessScreenEffect(A6.c_2 x, d_2 continuation) {
        super(2, continuation);
        this.onEvent = x;
    }

    @Override
    public final Object invokeSuspend(Object endClient) {
        m6.a_2.e(endClient);
        onEvent.invoke("create_business_screen_visible");
        return A_2.a;
    }

    @Override
    public final d_2 create(Object firstClient, d_2 continuation) {
        return new BusinessScreenEffect(onEvent, continuation);
    }

    @Override
    public final Object invoke(Object firstClient, Object frames) {
        return ((BusinessScreenEffect) create((w_2) firstClient, (d_2) frames)).invokeSuspend(A_2.a);
    }
}
