/*
 * Shows a counter of the form "length / limit" and colors it by whether the text is longer than
 * the limit. Both branches build the same string and choose between the same two color resources.
 * They differ only in the group keys given to ComposeMemo.groupedColorResource, and each key is
 * picked together with its color so each outcome has its own key.
 */
package app.form;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.c_2;
import app.compose.ComposeMemo;
import app.modifier.BaseModifier;
import app.modifier.Modifier;
import app.ui.Function2;
import app.widgets.FormValueHelpers;

public final class CharCounterText implements Function2 {
    /**
     * Only 0 has its own branch; any other value takes the default branch, which differs from case
     * 0 only in its group keys.
     */
    public final int kind;
    /**
     * This must be non-null, because intValue() is called on it; it also appears in the label as
     * its decimal string.
     */
    public final Integer maxLength;
    /**
     * This must be non-null; its length() is both shown in the counter and compared with the
     * limit.
     */
    public final String text;

    public CharCounterText(String str, Integer num, int i) {
        this.kind = i;
        this.text = str;
        this.maxLength = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.o_2 composer = (T.o_2) obj;
        switch (this.kind) {
            case 0:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    break;
                } else {
                    Modifier modifier = a_2.m(c_2.g(BaseModifier.INSTANCE, 1.0f), 0.0f, 0.0f, 0.0f, 3, 7);
                    String str = this.text;
                    // For example, text "hello" with maxLength 3 gives "5 / 3". Because 5 > 3, the
                    // over-limit color is taken.
                    String counter = str.length() + " / " + this.maxLength;
                    // The counter switches color once the text exceeds the limit.
                    int groupKey;
                    int colorRes;
                    // The test is strictly greater, so text of exactly maxLength characters still
                    // gets the normal color.
                    if (str.length() > this.maxLength.intValue()) {
                        groupKey = -458893569;
                        colorRes = 2131034155;
                    } else {
                        groupKey = -458892357;
                        colorRes = 2131034148;
                    }
                    // groupKey and colorRes always change together, so the key passed here tells
                    // which color branch ran.
                    long color = ComposeMemo.groupedColorResource(composer, groupKey, colorRes, composer, false);
                    // The same modifier, built by a_2.m with 3 and 7 as its last arguments, and
                    // the same trailing values 6 and 314 are used in both branches.
                    FormValueHelpers.simpleText(modifier, counter, 0, 6, color, null, composer, 6, 314);
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    break;
                } else {
                    Modifier modifier2 = a_2.m(c_2.g(BaseModifier.INSTANCE, 1.0f), 0.0f, 0.0f, 0.0f, 3, 7);
                    String str2 = this.text;
                    String counter2 = str2.length() + " / " + this.maxLength;
                    int groupKey2;
                    int colorRes2;
                    // This matches the test in case 0, with group keys -1451463417 and -1451462205
                    // in place of the case 0 pair.
                    if (str2.length() > this.maxLength.intValue()) {
                        groupKey2 = -1451463417;
                        colorRes2 = 2131034155;
                    } else {
                        groupKey2 = -1451462205;
                        colorRes2 = 2131034148;
                    }
                    long color2 = ComposeMemo.groupedColorResource(composer, groupKey2, colorRes2, composer, false);
                    FormValueHelpers.simpleText(modifier2, counter2, 0, 6, color2, null, composer, 6, 314);
                    break;
                }
        }
        return m6.A_2.a;
    }
}
