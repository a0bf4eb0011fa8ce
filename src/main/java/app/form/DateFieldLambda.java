/*
 * Function2 that redraws a date field by passing the captured text, size, color and style, plus
 * the composer, to FormValueHelpers.FormDateField.
 */
package app.form;

import app.widgets.FormValueHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateFieldLambda implements Function2 {
    public final long color;
    public final int size;
    public final a1.l_2 style;
    public final String text;

    /**
     * Only four values are kept. The changed argument is not stored.
     */
    public DateFieldLambda(String text, int size, long color, a1.l_2 style, int changed) {
        this.text = text;
        this.size = size;
        this.color = color;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.o_2 composer = (T.o_2) obj;
        // Flags always come from the constant 7, not from anything captured.
        int flags = T.b_2.B(7);
        long j = this.color;
        a1.l_2 style = this.style;
        FormValueHelpers.FormDateField(this.text, this.size, j, style, composer, flags);
        return Unit.INSTANCE;
    }
}
