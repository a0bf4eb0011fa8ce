/*
 * Writes a fixed value into typeState and then into flagState when invoked, with both values
 * picked by the kind set at construction. typeState has to accept both DiscountType and
 * ContactType values, because kinds 0 and 1 store a DiscountType and every other kind stores a
 * ContactType.
 */
package app.form;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.ContactType;
import enums.DiscountType;

// Sets the type state to a fixed value and updates the flag state
public final class TypeSelectionAction implements Function0 {
    // 0: percentage discount, flag cleared
    // 1: flat amount discount, flag cleared
    // 2 and 4: phone, flag set
    // anything else: mobile, flag set
    public final   int kind;
    public final   MutableState typeState;
    public final   MutableState flagState;

    public TypeSelectionAction(MutableState typeState, MutableState flagState, int kind) {
        this.kind      = kind;
        this.typeState = typeState;
        this.flagState = flagState;
    }

    @Override
    public Object invoke() {
        // Kinds 2 and 4 make the same writes, and kind 3 matches the default branch. Every branch
        // writes the type before the flag, and nothing is read from either state.
        return switch (kind) {
            case 0 -> {
                this.typeState.setValue(DiscountType.PERCENTAGE);
                this.flagState.setValue(Boolean.FALSE);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                this.typeState.setValue(DiscountType.FLAT_AMOUNT);
                this.flagState.setValue(Boolean.FALSE);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                this.typeState.setValue(ContactType.PHONE);
                this.flagState.setValue(Boolean.TRUE);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                this.typeState.setValue(ContactType.MOBILE);
                this.flagState.setValue(Boolean.TRUE);
                yield Unit.INSTANCE;
            }
            case 4 -> {
                this.typeState.setValue(ContactType.PHONE);
                this.flagState.setValue(Boolean.TRUE);
                yield Unit.INSTANCE;
            }
            default -> {
                this.typeState.setValue(ContactType.MOBILE);
                this.flagState.setValue(Boolean.TRUE);
                yield Unit.INSTANCE;
            }
        };
    }
}
