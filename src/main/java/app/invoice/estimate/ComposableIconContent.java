/*
 * Draws one fixed piece of UI for each instance. Kind 0 draws an image from painterFromRes. Kinds
 * 1 to 3 draw a label whose text comes from z2.t_2.e1. Kind 4 draws a tinted image, and kinds 5 to
 * 8 draw the same dot shape. The nine shared constants cover kinds 0 to 8, and invoke picks the
 * branch from kind on every call with a composer and an int. Every branch first tests that int and
 * composer.C(), and may call composer.S() instead of drawing.
 */
package app.invoice.estimate;

import A6.e_2;
import Q.z1_2;
import T.o_2;
import androidx.compose.foundation.layout.c_2;
import app.components.FormValueHelpers;
import app.globals.ViewModelProviderUtils;
import f0.p_2;
import m6.A_2;

public final class ComposableIconContent implements e_2 {
    public static final ComposableIconContent ICON = new ComposableIconContent(0);
    public static final ComposableIconContent FIRST_TEXT = new ComposableIconContent(1);
    public static final ComposableIconContent SECOND_TEXT = new ComposableIconContent(2);
    public static final ComposableIconContent THIRD_TEXT = new ComposableIconContent(3);
    public static final ComposableIconContent TINTED_ICON = new ComposableIconContent(4);
    public static final ComposableIconContent FIRST_DOT = new ComposableIconContent(5);
    public static final ComposableIconContent SECOND_DOT = new ComposableIconContent(6);
    public static final ComposableIconContent THIRD_DOT = new ComposableIconContent(7);
    public static final ComposableIconContent FOURTH_DOT = new ComposableIconContent(8);
    /**
     * Chooses the switch branch in invoke. It is set once in the constructor and never changes, so
     * an instance always draws the same content.
     */
    public final int kind;

    /**
     * The constructor is public, so kinds other than 0 to 8 can be made. Any of them reaches the
     * default branch and draws the dot.
     */
    public ComposableIconContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // The int is masked with 3. Only when the low two bits equal 2 and composer.C() is
                // true does the branch call composer.S() and draw nothing. For example, 6 (binary
                // 110) masks to 2 and may skip, while 7 masks to 3 and always draws.
                if ((intValue & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    f0.s_2 iconModifier = c_2.q(p_2.a, 24);
                    z1_2.a(ViewModelProviderUtils.painterFromRes(2131165399, composer), null, iconModifier, 0L, composer, 432, 8);
                }
                return A_2.a;
            case 1:
                if ((intValue & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    // Kinds 1, 2 and 3 make the same label call and differ only in the resource id
                    // passed to z2.t_2.e1.
                    FormValueHelpers.label(null, z2.t_2.e1(2131755144, composer), false, 0, 0, 0L, null, composer, 0, 509);
                }
                return A_2.a;
            case 2:
                if ((intValue & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    FormValueHelpers.label(null, z2.t_2.e1(2131755175, composer), false, 0, 0, 0L, null, composer, 0, 509);
                }
                return A_2.a;
            case 3:
                if ((intValue & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    FormValueHelpers.label(null, z2.t_2.e1(2131755159, composer), false, 0, 0, 0L, null, composer, 0, 509);
                }
                return A_2.a;
            case 4:
                if ((intValue & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    // Differs from kind 0 in three ways: it passes 30 to c_2.q instead of 24, it
                    // passes a colour from FormValueHelpers.colorFromRes where kind 0 passes 0L,
                    // and its last argument is 0 rather than 8.
                    z1_2.a(ViewModelProviderUtils.painterFromRes(2131165364, composer), null, c_2.q(p_2.a, 30), FormValueHelpers.colorFromRes(2131034142, composer), composer, 432, 0);
                }
                return A_2.a;
            case 5:
                if ((intValue & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    // Kinds 5, 6, 7 and every other kind build the same modifier chain and colour,
                    // so all four dots look alike. Each branch holds its own copy of the call, so
                    // editing one branch does not change the others.
                    A.r_2.a(androidx.compose.foundation.a_2.a(a.a_2.A(c_2.i(c_2.u(androidx.compose.foundation.layout.a_2.i(p_2.a, 8), 50), 5), H.e_2.a(50)), FormValueHelpers.colorFromRes(2131034145, composer), m0.D_2.a), composer, 0);
                }
                return A_2.a;
            case 6:
                if ((intValue & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    A.r_2.a(androidx.compose.foundation.a_2.a(a.a_2.A(c_2.i(c_2.u(androidx.compose.foundation.layout.a_2.i(p_2.a, 8), 50), 5), H.e_2.a(50)), FormValueHelpers.colorFromRes(2131034145, composer), m0.D_2.a), composer, 0);
                }
                return A_2.a;
            case 7:
                if ((intValue & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    A.r_2.a(androidx.compose.foundation.a_2.a(a.a_2.A(c_2.i(c_2.u(androidx.compose.foundation.layout.a_2.i(p_2.a, 8), 50), 5), H.e_2.a(50)), FormValueHelpers.colorFromRes(2131034145, composer), m0.D_2.a), composer, 0);
                }
                return A_2.a;
            default:
                if ((intValue & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    A.r_2.a(androidx.compose.foundation.a_2.a(a.a_2.A(c_2.i(c_2.u(androidx.compose.foundation.layout.a_2.i(p_2.a, 8), 50), 5), H.e_2.a(50)), FormValueHelpers.colorFromRes(2131034145, composer), m0.D_2.a), composer, 0);
                }
                return A_2.a;
        }
    }
}
