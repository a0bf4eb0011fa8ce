/*
 * Callback that writes three states at once, according to kind: an int code into state, a
 * localised string into titleState, and false into messageState. Kind 0 writes code 1 and the
 * first string. Any other kind writes code 2 and the second string.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlin.Unit;

import enums.DiscountType;

public final class ErrorMessageAction implements Function0 {
    public final Context context;
    public final MutableIntState state;
    public final MutableState titleState;
    public final MutableState messageState;
    /**
     * 0 selects the first branch; every other value selects the default branch.
     */
    public final int kind;

    public ErrorMessageAction(Context context, MutableIntState mutableIntState, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.context = context;
        this.state = mutableIntState;
        this.titleState = mutableState;
        this.messageState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableIntState mutableIntState = this.state;
        Context context = this.context;
        MutableState mutableState = this.titleState;
        MutableState mutableState2 = this.messageState;
        switch (this.kind) {
            case 0:
                DiscountType.Companion companion = DiscountType.Companion;
                // The int state is written first, then the title, then the flag, so all three
                // change within one call.
                mutableIntState.setIntValue(1);
                // The string is resolved through the Context each time the callback runs, so it
                // follows the current resource configuration.
                mutableState.setValue(context.getString(2131755413));
                // Both branches set messageState to Boolean.FALSE, so after either call it holds
                // false.
                mutableState2.setValue(Boolean.FALSE);
                return unit;
            default:
                DiscountType.Companion companion2 = DiscountType.Companion;
                mutableIntState.setIntValue(2);
                mutableState.setValue(context.getString(2131755212));
                mutableState2.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
