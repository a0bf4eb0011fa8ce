/*
 * Renders a card for one CardData entry and hands the entry, the shared T.X_2 state, a color value
 * and a selection callback to ActionCardContent as the card body. The same radius is used for the
 * shape given to the a_2.a background call and for the card's own shape. The card colors are an
 * explicit CardColorSet made from two color resources plus Colors.DEFAULT for the remaining two
 * slots, and elevation comes from cardElevation(5, 62).
 */
package app.form;

import androidx.compose.foundation.a_2;
import androidx.compose.foundation.layout.c_2;
import app.data.CardData;
import app.graphics.Colors;
import app.material.CardColorSet;
import app.material.MaterialComponents;
import app.modifier.BaseModifier;
import app.modifier.Modifier;
import app.runtime.ComposableLambdas;
import app.shape.RoundedCornerShape;
import app.shape.Shapes;
import app.ui.Function1;
import app.ui.Function2;
import app.widgets.FormValueHelpers;

public final class BankInfoCard implements Function2 {
    public final CardData bankInfo;
    public final long cardColor;
    public final Function1 onSelect;
    /**
     * Not read here; it is passed through so ActionCardContent can work with the same state
     * object.
     */
    public final T.X_2 selectedState;

    public BankInfoCard(CardData cardData, T.X_2 mutableState, long j, Function1 function1) {
        this.bankInfo = cardData;
        this.selectedState = mutableState;
        this.cardColor = j;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.o_2 composer = (T.o_2) obj;
        // If the low two bits of the second argument are 2 and composer.C() returns true, the card
        // is not rebuilt; only composer.S() runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.S();
        } else {
            Modifier modifier = c_2.w(c_2.g(BaseModifier.INSTANCE, 1.0f), 3);
            long background = FormValueHelpers.colorResource(2131034141, composer);
            // One radius feeds two separate shape objects, backgroundShape for the modifier and
            // shape for the card, so change both through this value to keep the outlines matching.
            float radius = 15;
            RoundedCornerShape backgroundShape = Shapes.rounded(radius);
            RoundedCornerShape shape = Shapes.rounded(radius);
            long containerColor = FormValueHelpers.colorResource(2131034158, composer);
            long contentColor = FormValueHelpers.colorResource(2131034142, composer);
            long defaultColor = Colors.DEFAULT;
            // cardColor is not applied to this card; it only reaches ActionCardContent, and 196608
            // and 16 are the trailing values for this card call.
            MaterialComponents.card(a_2.a(modifier, background, backgroundShape), shape, new CardColorSet(containerColor, contentColor, defaultColor, defaultColor), MaterialComponents.cardElevation(5, 62), null, ComposableLambdas.create(-20260247, new ActionCardContent(this.bankInfo, this.selectedState, this.cardColor, this.onSelect), composer), composer, 196608, 16);
        }
        return m6.A_2.a;
    }
}
