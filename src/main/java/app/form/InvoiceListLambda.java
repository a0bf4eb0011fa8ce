/*
 * Function2 that draws a card through b3_2.b, choosing its look by variant. The card's content is
 * an InvoiceListContent built from the captured items, selected state, total, select callback and
 * edit state, given the same variant number. Variants 0 and 2 share modifier, colors and elevation
 * and differ only in the key passed to b0.i_2.d. Variant 1 uses a shape, colors from b3_2.j and no
 * elevation.
 */
package app.form;

import Q.b3_2;

import app.widgets.FormValueHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvoiceListLambda implements Function2 {
    /**
     * Forwarded unchanged to InvoiceListContent. None of the captured values are read here beyond
     * that.
     */
    public final long total;
    /**
     * 0, 1 or anything else, with the default branch drawn like variant 0.
     */
    public final int variant;
    public final List items;
    public final Function1 onSelect;
    public final T.X_2 selectedState;
    public final T.X_2 editState;

    public InvoiceListLambda(List list, T.X_2 mutableState, long total, Function1 function1, T.X_2 mutableState2, int variant) {
        this.variant = variant;
        this.items = list;
        this.selectedState = mutableState;
        this.total = total;
        this.onSelect = function1;
        this.editState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                T.o_2 composer = (T.o_2) obj;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    // Modifier chain starts from f0.p_2.a and adds c_2.g with 1.0, then c_2.c with
                    // 0.7. It finishes with a_2.a, which takes one resolveColor value and
                    // H.e_2.c(15).
                    f0.s_2 cardModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.g(f0.p_2.a, 1.0f), 0.7f), FormValueHelpers.resolveColor(2131034141, composer), H.e_2.c(15));
                    long containerColor = FormValueHelpers.resolveColor(2131034158, composer);
                    long contentColor = FormValueHelpers.resolveColor(2131034142, composer);
                    long defaultColor = m0.p_2.g;
                    // Container and content colors come from resolveColor. The last two slots both
                    // get m0.p_2.g.
                    Q.A_2 colors = new Q.A_2(containerColor, contentColor, defaultColor, defaultColor);
                    // Elevation comes from b3_2.k(5, 62). Only variants 0 and 2 pass one.
                    Q.B_2 elevation = b3_2.k(5, 62);
                    Function1 onSelect = this.onSelect;
                    T.X_2 editState = this.editState;
                    List items = this.items;
                    T.X_2 selectedState = this.selectedState;
                    long total = this.total;
                    // The content lambda is wrapped by b0.i_2.d under a fixed key. The trailing
                    // integers differ per variant and must stay paired with the null or non-null
                    // slots chosen here.
                    b3_2.b(cardModifier, null, colors, elevation, null, b0.i_2.d(-1761396682, new InvoiceListContent(items, selectedState, total, onSelect, editState, 0), composer), composer, 196608, 18);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                T.o_2 composer = (T.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    // Variant 1 passes a shape made by H.e_2.c(10) where the other variants pass
                    // null.
                    H.d_2 shape = H.e_2.c(10);
                    // Colors come from b3_2.j with a single resolved color, not from a direct
                    // Q.A_2 build.
                    Q.A_2 colors = b3_2.j(FormValueHelpers.resolveColor(2131034158, composer), composer);
                    // Applies only c_2.c(0.7) to f0.p_2.a, with no full-width step and no a_2.a
                    // step.
                    f0.s_2 cardModifier = androidx.compose.foundation.layout.c_2.c(f0.p_2.a, 0.7f);
                    T.X_2 editState = this.editState;
                    List items = this.items;
                    T.X_2 selectedState = this.selectedState;
                    long total = this.total;
                    Function1 onSelect = this.onSelect;
                    // Elevation is null here, and the trailing integers 196614 and 24 belong to
                    // this choice of arguments.
                    b3_2.b(cardModifier, shape, colors, null, null, b0.i_2.d(2030719015, new InvoiceListContent(items, selectedState, total, onSelect, editState, 1), composer), composer, 196614, 24);
                }
                return Unit.INSTANCE;
            }
            default: {
                T.o_2 composer = (T.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    // Matches variant 0 step for step. The key and content variant below are the
                    // only differences.
                    f0.s_2 cardModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.g(f0.p_2.a, 1.0f), 0.7f), FormValueHelpers.resolveColor(2131034141, composer), H.e_2.c(15));
                    long containerColor = FormValueHelpers.resolveColor(2131034158, composer);
                    long contentColor = FormValueHelpers.resolveColor(2131034142, composer);
                    long defaultColor = m0.p_2.g;
                    Q.A_2 colors = new Q.A_2(containerColor, contentColor, defaultColor, defaultColor);
                    Q.B_2 elevation = b3_2.k(5, 62);
                    Function1 onSelect = this.onSelect;
                    T.X_2 editState = this.editState;
                    List items = this.items;
                    T.X_2 selectedState = this.selectedState;
                    long total = this.total;
                    // The content is built with variant 2, so InvoiceListContent can treat it
                    // apart from variant 0.
                    b3_2.b(cardModifier, null, colors, elevation, null, b0.i_2.d(-1387848791, new InvoiceListContent(items, selectedState, total, onSelect, editState, 2), composer), composer, 196608, 18);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
