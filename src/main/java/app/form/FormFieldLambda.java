/*
 * Function2 that redraws a text form field from captured values. When called with a composer, it
 * passes all fourteen field values, the composer and three flag words to
 * FormValueHelpers.FormTextField, then returns Unit.
 */
package app.form;

import app.widgets.FormValueHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldLambda implements Function2 {
    public final boolean enabled;
    public final long textColor;
    public final Integer iconRes;
    /**
     * First flag word. Bit 0 is set on it before it is passed on.
     */
    public final int changed;
    /**
     * Passed through unchanged as the last argument.
     */
    public final int $$changed1;
    /**
     * Second flag word. It is converted without setting bit 0.
     */
    public final int changedTwo;
    public final boolean showAmountIcon;
    public final String title;
    public final Function1 onValueChange;
    public final f0.p_2 modifier;
    public final String hint;
    public final String suffix;
    public final boolean isError;
    public final String errorText;
    public final int minLines;
    public final int maxLines;
    public final boolean singleLine;

    public FormFieldLambda(String title, Function1 onValueChange, f0.p_2 modifier, String hint, long textColor, int minLines, int maxLines, boolean singleLine, boolean enabled, Integer iconRes, boolean showAmountIcon, String suffix, boolean isError, String errorText, int changed, int changedTwo, int $$changed1) {
        this.title = title;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.hint = hint;
        this.textColor = textColor;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.showAmountIcon = showAmountIcon;
        this.suffix = suffix;
        this.isError = isError;
        this.errorText = errorText;
        this.changed = changed;
        this.changedTwo = changedTwo;
        this.$$changed1 = $$changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.o_2 composer = (T.o_2) obj;
        // Only the first word gets bit 0 set. Both then go through T.b_2.B.
        int flags = T.b_2.B(this.changed | 1);
        int flags2 = T.b_2.B(this.changedTwo);
        String str = this.errorText;
        int i = this.$$changed1;
        // Field values follow the constructor order, and the composer and flags come after
        // errorText.
        FormValueHelpers.FormTextField(this.title, this.onValueChange, this.modifier, this.hint, this.textColor, this.minLines, this.maxLines, this.singleLine, this.enabled, this.iconRes, this.showAmountIcon, this.suffix, this.isError, str, composer, flags, flags2, i);
        return Unit.INSTANCE;
    }
}
