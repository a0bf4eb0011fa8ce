/*
 * Draws one string in one of five looks, chosen by kind. Several kinds share a look: 1 and 6; 2
 * and 5; 3, 4 and 7; and 8 with every value not listed. Kinds 0, 1 and 6 use FormValueHelpers.text
 * with an a_2.m modifier ending in 5 and 13. Kinds 2 and 5 use simpleText with an a_2.m modifier
 * ending in 3 and 7 and a different color resource. The remaining kinds pass a null modifier.
 */
package app.form;

import androidx.compose.foundation.layout.a_2;
import app.graphics.Colors;
import app.modifier.BaseModifier;
import app.ui.Function2;
import app.widgets.FormValueHelpers;

public final class InvoiceLabelContent implements Function2 {
    /**
     * Only 0–8 have their own cases; any other value, including negatives, renders exactly like
     * kind 8.
     */
    public final int kind;
    public final String text;

    public InvoiceLabelContent(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.o_2 composer = (T.o_2) obj;
        // Each branch skips drawing when the composer reports that nothing changed.
        switch (this.kind) {
            case 0:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    break;
                } else {
                    // Kind 0 differs from kinds 1 and 6 only in using Colors.DEFAULT instead of a
                    // color resource and 12582918 instead of 6 as the first trailing value.
                    FormValueHelpers.text(a_2.m(BaseModifier.INSTANCE, 0.0f, 5, 0.0f, 0.0f, 13), this.text, false, 0, 0, Colors.DEFAULT, null, composer, 12582918, 380);
                    break;
                }
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    break;
                } else {
                    // Kind 6 repeats this call exactly.
                    FormValueHelpers.text(a_2.m(BaseModifier.INSTANCE, 0.0f, 5, 0.0f, 0.0f, 13), this.text, false, 0, 0, FormValueHelpers.colorResource(2131034145, composer), null, composer, 6, 380);
                    break;
                }
            case 2:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    break;
                } else {
                    // This is the only look that uses simpleText, with an a_2.m modifier ending in
                    // 3 and 7 and the trailing values 6 and 378; kind 5 repeats it.
                    FormValueHelpers.simpleText(a_2.m(BaseModifier.INSTANCE, 0.0f, 0.0f, 0.0f, 3, 7), this.text, 0, 0, FormValueHelpers.colorResource(2131034155, composer), null, composer, 6, 378);
                    break;
                }
            case 3:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    break;
                } else {
                    // A null modifier with Colors.DEFAULT and the values 12582912 and 381; kinds 4
                    // and 7 repeat this call exactly.
                    FormValueHelpers.text(null, this.text, false, 0, 0, Colors.DEFAULT, null, composer, 12582912, 381);
                    break;
                }
            case 4:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    break;
                } else {
                    FormValueHelpers.text(null, this.text, false, 0, 0, Colors.DEFAULT, null, composer, 12582912, 381);
                    break;
                }
            case 5:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    break;
                } else {
                    FormValueHelpers.simpleText(a_2.m(BaseModifier.INSTANCE, 0.0f, 0.0f, 0.0f, 3, 7), this.text, 0, 0, FormValueHelpers.colorResource(2131034155, composer), null, composer, 6, 378);
                    break;
                }
            case 6:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    break;
                } else {
                    FormValueHelpers.text(a_2.m(BaseModifier.INSTANCE, 0.0f, 5, 0.0f, 0.0f, 13), this.text, false, 0, 0, FormValueHelpers.colorResource(2131034145, composer), null, composer, 6, 380);
                    break;
                }
            case 7:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    break;
                } else {
                    FormValueHelpers.text(null, this.text, false, 0, 0, Colors.DEFAULT, null, composer, 12582912, 381);
                    break;
                }
            case 8:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    break;
                } else {
                    // The color argument here is 0L instead of Colors.DEFAULT, with trailing
                    // values 0 and 509; the default branch makes the same call.
                    FormValueHelpers.text(null, this.text, false, 0, 0, 0L, null, composer, 0, 509);
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    break;
                } else {
                    FormValueHelpers.text(null, this.text, false, 0, 0, 0L, null, composer, 0, 509);
                    break;
                }
        }
        return m6.A_2.a;
    }
}
