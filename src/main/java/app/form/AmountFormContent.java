/*
 * Hands b3_2.b a modifier, a shape value, colors derived from the google_white resource and an
 * inner DiscountFieldCard that holds this object's title, four shared states, click action, limit
 * and onCalculated callback. The states are passed by reference, so the inner content and whoever
 * built this object work on the same holders. invoke returns Unit.INSTANCE whether it draws or
 * skips.
 */
package app.form;

import Q.b3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import widgets.FormValueHelpers;

// Card hosting the amount entry content
public final class AmountFormContent implements Function2 {
    public final   String title;
    public final   MutableState textState;
    public final   MutableState typeState;
    public final   MutableState amountState;
    public final   MutableState flagState;
    public final   Function0 onClick;
    public final   double limit;
    public final   Function2 onCalculated;

    public AmountFormContent(String title, MutableState textState, MutableState typeState,
                             MutableState amountState, MutableState flagState, Function0 onClick,
                             double limit, Function2 onCalculated) {
        this.title      = title;
        this.textState  = textState;
        this.typeState  = typeState;
        this.amountState= amountState;
        this.flagState  = flagState;
        this.onClick    = onClick;
        this.limit      = limit;
        this.onCalculated = onCalculated;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when the low two bits of changedArg equal 2 and the composer allows skipping.
        // A changedArg of 2 or 6 can skip, while 0, 1 or 3 always run the body.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            H.d_2 shapeRoundedCorners = H.e_2.c(10);
            Q.A_2 colors =
                    b3_2.j(
                            FormValueHelpers.readColor(R.color.google_white, composer), composer);
            Modifier modifier = androidx.compose.foundation.layout.c_2.g(Modifier.Companion, 1.0f);
            // The locals are copied in a different order from the fields, but DiscountFieldCard
            // receives them in declaration order, from title through onCalculated.
            double limit = this.limit;
            Function2 onCalculated = this.onCalculated;
            String title = this.title;
            MutableState textState = this.textState;
            MutableState typeState = this.typeState;
            MutableState amountState = this.amountState;
            MutableState flagState = this.flagState;
            Function0 onClick = this.onClick;
            b3_2.b(modifier, shapeRoundedCorners, colors, null, null,
                    b0.i_2.d(984925930, new DiscountFieldCard(title, textState, typeState, amountState, flagState, onClick, limit, onCalculated), composer),
                    composer, 196614, 24);
        }
        return Unit.INSTANCE;
    }
}
