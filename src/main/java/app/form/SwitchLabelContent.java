/*
 * Draws the current value of one shared state: kind 0 hands it to Y0.a.a as a Boolean, and any
 * other kind hands it to FormValueHelpers.FormLabel as a String. The state is read during
 * composition on each run, and invoke returns Unit.INSTANCE whether it draws or skips.
 */
package app.form;

import Q.Y0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import widgets.FormValueHelpers;

// Renders a boolean control or a text label depending on kind
public final class SwitchLabelContent implements Function2 {
    /**
     * Must hold a Boolean when kind is 0 and a String otherwise, or the cast in invoke throws
     * ClassCastException.
     */
    public final   MutableState valueState;
    public final   int kind;

    public SwitchLabelContent(MutableState valueState, int kind) {
        // 0 = boolean control, anything else = label
        this.kind  = kind;
        this.valueState = valueState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0 -> { // boolean control
                Composer composer = (Composer) composerArg;
                // Both branches skip only when the low two bits of changedArg are 2 and the
                // composer allows it; 6 may skip, 1 never does.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MutableState valueState = this.valueState;
                    Y0.a.a((Boolean) valueState.getValue(),
                            null, composer, 0);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            default -> { // label
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MutableState valueState = this.valueState;
                    FormValueHelpers.FormLabel(
                            null, (String) valueState.getValue(), 0, 0L, null, composer, 0, 61);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
