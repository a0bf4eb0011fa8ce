/*
 * Function2 that redraws a text label from captured modifier, text, width, height, color and
 * style. The variant decides between the compact and the regular label helper in FormValueHelpers.
 * Both paths pass identical arguments.
 */
package app.form;

import app.widgets.FormValueHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvoiceFieldLambda implements Function2 {
    /**
     * 0 selects FormLabelCompact, and any other value selects FormLabel.
     */
    public final int variant;
    public final long color;
    public final int changed;
    public final int $$default;
    public final int height;
    public final f0.s_2 modifier;
    public final a1.l_2 style;
    public final String text;
    public final int width;

    public InvoiceFieldLambda(f0.s_2 modifier, String text, int width, int height, long color, a1.l_2 style, int changed, int $$default, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.text = text;
        this.width = width;
        this.height = height;
        this.color = color;
        this.style = style;
        this.changed = changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                T.o_2 composer = (T.o_2) obj;
                // Sets bit 0 of the captured flags before T.b_2.B converts them. $$default is
                // forwarded unchanged.
                int flags = T.b_2.B(this.changed | 1);
                a1.l_2 style = this.style;
                int i = this.$$default;
                FormValueHelpers.FormLabelCompact(this.modifier, this.text, this.width, this.height, this.color, style, composer, flags, i);
                return Unit.INSTANCE;
            }
            default: {
                T.o_2 composer = (T.o_2) obj;
                int flags = T.b_2.B(this.changed | 1);
                a1.l_2 style = this.style;
                int i = this.$$default;
                // Same arguments as the compact branch, with only the target helper changed.
                FormValueHelpers.FormLabel(this.modifier, this.text, this.width, this.height, this.color, style, composer, flags, i);
                return Unit.INSTANCE;
            }
        }
    }
}
