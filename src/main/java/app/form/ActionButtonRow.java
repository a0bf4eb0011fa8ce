/*
 * Draws a card with rounded corners (Shapes.roundedInt(10)) and a container color from one color
 * resource, with a VariantCardContent built from the two actions as its body. The kind fixed at
 * construction picks only the VariantCardContent variant (0, 1 or 2) and the key passed to
 * ComposableLambdas.create. Shape, colors, modifier and the trailing 196614 and 24 values are the
 * same in every branch. Every path returns m6.A_2.a.
 */
package app.form;

import androidx.compose.foundation.layout.c_2;
import app.material.CardColorSet;
import app.material.MaterialComponents;
import app.modifier.BaseModifier;
import app.runtime.ComposableLambdas;
import app.shape.RoundedCornerShape;
import app.shape.Shapes;
import app.ui.Action;
import app.ui.Function2;
import app.widgets.FormValueHelpers;

public final class ActionButtonRow implements Function2 {
    /**
     * Only 0 and 1 have their own branches; any other value, including negatives, reaches the
     * default branch and builds variant 2.
     */
    public final int kind;
    public final Action onCancel;
    public final Action onConfirm;

    /**
     * The arguments are stored in a different order from the fields: the first action becomes
     * onCancel, the second onConfirm, and the int is last.
     */
    public ActionButtonRow(Action action, Action action2, int i) {
        this.kind = i;
        this.onCancel = action;
        this.onConfirm = action2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.o_2 composer = (T.o_2) obj;
        switch (this.kind) {
            case 0:
                // When the low two bits of the second argument equal 2 and composer.C() returns
                // true, only composer.S() runs and no card is built in this pass.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    break;
                } else {
                    RoundedCornerShape shape = Shapes.roundedInt(10);
                    CardColorSet colors = MaterialComponents.cardColors(FormValueHelpers.colorResource(2131034141, composer), composer);
                    // Both actions go unchanged into VariantCardContent with variant 0, and
                    // 1383737702 is this branch's key for ComposableLambdas.create.
                    MaterialComponents.card(c_2.g(BaseModifier.INSTANCE, 1.0f), shape, colors, null, null, ComposableLambdas.create(1383737702, new VariantCardContent(this.onCancel, this.onConfirm, 0), composer), composer, 196614, 24);
                    break;
                }
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    break;
                } else {
                    RoundedCornerShape shape2 = Shapes.roundedInt(10);
                    CardColorSet colors2 = MaterialComponents.cardColors(FormValueHelpers.colorResource(2131034141, composer), composer);
                    // This is the same card as case 0; only the key 719124901 and variant 1
                    // differ.
                    MaterialComponents.card(c_2.g(BaseModifier.INSTANCE, 1.0f), shape2, colors2, null, null, ComposableLambdas.create(719124901, new VariantCardContent(this.onCancel, this.onConfirm, 1), composer), composer, 196614, 24);
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    break;
                } else {
                    RoundedCornerShape shape3 = Shapes.roundedInt(10);
                    CardColorSet colors3 = MaterialComponents.cardColors(FormValueHelpers.colorResource(2131034141, composer), composer);
                    // This is the fallback for every other kind, using key -1866272217 and variant
                    // 2.
                    MaterialComponents.card(c_2.g(BaseModifier.INSTANCE, 1.0f), shape3, colors3, null, null, ComposableLambdas.create(-1866272217, new VariantCardContent(this.onCancel, this.onConfirm, 2), composer), composer, 196614, 24);
                    break;
                }
        }
        return m6.A_2.a;
    }
}
