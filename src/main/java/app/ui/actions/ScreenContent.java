/*
 * Chooses one of four calls each time it is invoked with an o_2 composer and a Number. The kind
 * fixed at construction picks the call, and the shared instances FIRST to FOURTH carry kinds 0 to
 * 3.
 */
package app.ui.actions;

import Q.z1_2;

import f0.p_2;

import forms.FormValueHelpers;

import m6.A_2;

import T.o_2;

public final class ScreenContent implements A6.e_2 {
    public static final ScreenContent FIRST = new ScreenContent(0);
    public static final ScreenContent SECOND = new ScreenContent(1);
    public static final ScreenContent THIRD = new ScreenContent(2);
    public static final ScreenContent FOURTH = new ScreenContent(3);
    public final int kind;

    public ScreenContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                o_2 composer = (o_2) obj;
                // Skip rule shared by every case: S() replaces the call only when the Number's low
                // two bits equal 2 and composer.C() returns true. For example, 6 & 3 = 2 can skip,
                // while 7 & 3 = 3 always makes the call.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    // Cases 0 and 1 both call z1_2.a with a resource from v7.b_2.g0. Case 0 passes
                    // 30, 0L and a final 8, where case 1 passes 24, a value from
                    // FormValueHelpers.resolveColor and 0.
                    z1_2.a(v7.b_2.g0(2131165372, composer),
                            null,
                            androidx.compose.foundation.layout.c_2.q(p_2.a, 30),
                            0L,
                            composer,
                            432,
                            8);
                } else {
                    composer.S();
                }
                return A_2.a;

            case 1:
                o_2 composer2 = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.C()) {
                    z1_2.a(v7.b_2.g0(2131165399, composer2),
                            null,
                            androidx.compose.foundation.layout.c_2.q(p_2.a, 24),
                            FormValueHelpers.resolveColor(2131034142, composer2),
                            composer2,
                            432,
                            0);
                } else {
                    composer2.S();
                }
                return A_2.a;

            case 2: {
                o_2 composer3 = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.C()) {
                    composer3.S();
                } else {
                    // Kind 2 and the default both call FormValueHelpers.formText with text from
                    // z2.t_2.e1, differing only in the resource id.
                    FormValueHelpers.formText(null,
                            z2.t_2.e1(2131755193, composer3),
                            false,
                            0, 0, 0L, null, composer3, 0, 509);
                }
                return A_2.a;
            }

            // Every kind other than 0, 1 and 2 lands here, so FOURTH and any unexpected kind share
            // this output.
            default: {
                o_2 composer4 = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.C()) {
                    composer4.S();
                } else {
                    FormValueHelpers.formText(null,
                            z2.t_2.e1(2131755159, composer4),
                            false,
                            0, 0, 0L, null, composer4, 0, 509);
                }
                return A_2.a;
            }
        }
    }
}
