/*
 * Passes b3_2.b a modifier, a shape value, colors derived from the google_white resource and an
 * inner DiscountCardContent. That inner content is built from this object's label, text and error
 * states, click action, maxValue and onValueChange, and invoke returns Unit.INSTANCE.
 */
package app.form;

import Q.b3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import widgets.FormValueHelpers;

// Card hosting the labelled text field content
public final class LabeledTextField implements Function2 {
    public final   String label;
    /**
     * textState and errorState are shared by reference with the inner content, so a value written
     * to either holder is seen by every holder of the same reference.
     */
    public final MutableState textState;
    public final MutableState errorState;
    public final Function0 onClick;
    public final   double maxValue;
    public final   Function1 onValueChange;

    public LabeledTextField(String label, MutableState textState, MutableState errorState,
                            Function0 onClick, double maxValue, Function1 onValueChange) {
        this.label = label;
        this.textState = textState;
        this.errorState = errorState;
        this.onClick = onClick;
        this.maxValue = maxValue;
        this.onValueChange = onValueChange;
    }


    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skipped only when the low two bits of changedArg equal 2 and the composer allows
        // skipping; 6 qualifies, 3 does not.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            H.d_2 shapeRoundedCorners = H.e_2.c(10);
            Q.A_2 colors = b3_2.j(
                    FormValueHelpers.readColor(R.color.google_white, composer), composer);
            Modifier modifier = androidx.compose.foundation.layout.c_2.g(Modifier.Companion, 1.0f);
            // Each field is copied into a local before the call. The values are fixed at
            // construction, so changing maxValue or onValueChange needs a new LabeledTextField.
            double maxValue = this.maxValue;
            Function1 onValueChange = this.onValueChange;
            String label = this.label;
            MutableState textState = this.textState;
            MutableState errorState = this.errorState;
            Function0 onClick = this.onClick;
            b3_2.b(modifier, shapeRoundedCorners, colors, null, null,
                    b0.i_2.d(588437379, new DiscountCardContent(label, textState, errorState, onClick, maxValue, onValueChange), composer),
                    composer, 196614, 24);
        }
        return Unit.INSTANCE;
    }
}
