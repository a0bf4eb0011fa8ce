/*
 * Wraps the invoice form in a card. It holds six T.X_2 states, a save action, a FormStyle and an
 * event callback, and passes all of them unchanged into a ComposableSlot used as the card body.
 * The card uses Shapes.roundedInt(10) and card colors built from a single color resource.
 */
package app.form;

import androidx.compose.foundation.layout.c_2;
import app.invoice.models.FormStyle;
import app.material.MaterialComponents;
import app.modifier.BaseModifier;
import app.runtime.ComposableLambdas;
import app.shape.Shapes;
import app.ui.Action;
import app.ui.Function1;
import app.ui.Function2;
import app.widgets.FormValueHelpers;

public final class InvoiceFormContent implements Function2 {
    public final T.X_2 amountState;
    public final T.X_2 dateState;
    public final Function1 onEvent;
    public final Action onSave;
    public final T.X_2 discountState;
    public final T.X_2 taxState;
    public final T.X_2 shippingState;
    public final FormStyle formStyle;
    public final T.X_2 nameState;

    /**
     * The states are stored in argument order as name, amount, date, discount, tax and shipping.
     * ComposableSlot receives them in that same order, so swapped arguments here would swap the
     * form fields without any error.
     */
    public InvoiceFormContent(T.X_2 mutableState, T.X_2 mutableState2, T.X_2 mutableState3, T.X_2 mutableState4, T.X_2 mutableState5, T.X_2 mutableState6, Action action, FormStyle formStyle, Function1 function1) {
        this.nameState = mutableState;
        this.amountState = mutableState2;
        this.dateState = mutableState3;
        this.discountState = mutableState4;
        this.taxState = mutableState5;
        this.shippingState = mutableState6;
        this.onSave = action;
        this.formStyle = formStyle;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.o_2 composer = (T.o_2) obj;
        // When the low two bits of the second argument are 2 and composer.C() returns true, only
        // composer.S() runs and the card is not built.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.S();
        } else {
            // 1347372764 is this body's key for ComposableLambdas.create. The trailing 196614 and
            // 24 match the values used by ActionButtonRow for the same kind of card.
            MaterialComponents.card(c_2.g(BaseModifier.INSTANCE, 1.0f), Shapes.roundedInt(10), MaterialComponents.cardColors(FormValueHelpers.colorResource(2131034141, composer), composer), null, null, ComposableLambdas.create(1347372764, new ComposableSlot(this.nameState, this.amountState, this.dateState, this.discountState, this.taxState, this.shippingState, this.onSave, this.formStyle, this.onEvent), composer), composer, 196614, 24);
        }
        return m6.A_2.a;
    }
}
