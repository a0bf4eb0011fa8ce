/*
 * Function2 that redraws an amount field from values captured at creation. When called with a
 * composer, it forwards every captured value to FormValueHelpers.FormAmountField, with the
 * composer and recomputed flags added after the style. It returns Unit.
 */
package app.form;

import app.widgets.FormValueHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountFieldLambda implements Function2 {
    public final boolean enabled;
    public final long color;
    public final boolean showHint;
    public final boolean isRequired;
    public final int size;
    /**
     * Flag word captured from the first call. It is adjusted before being passed on.
     */
    public final int changed;
    /**
     * Second flag word, passed through untouched as the final argument.
     */
    public final int $$changed;
    public final int count;
    public final f0.s_2 modifier;
    public final a1.l_2 style;
    public final String text;

    public AmountFieldLambda(f0.s_2 modifier, boolean enabled, String text, int size, boolean showHint, boolean isRequired, int count, long color, a1.l_2 style, int changed, int $$changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.size = size;
        this.showHint = showHint;
        this.isRequired = isRequired;
        this.count = count;
        this.color = color;
        this.style = style;
        this.changed = changed;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.o_2 composer = (T.o_2) obj;
        // Sets bit 0 of the captured flags before T.b_2.B converts them. $$changed is not altered.
        int flags = T.b_2.B(this.changed | 1);
        a1.l_2 style = this.style;
        int i = this.$$changed;
        // Arguments follow the constructor order, with the composer placed between style and the
        // flags.
        FormValueHelpers.FormAmountField(this.modifier, this.enabled, this.text, this.size, this.showHint, this.isRequired, this.count, this.color, style, composer, flags, i);
        return Unit.INSTANCE;
    }
}
