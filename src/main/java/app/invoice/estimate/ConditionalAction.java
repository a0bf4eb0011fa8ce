package app.invoice.estimate;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Sets the error flag when the text is blank, otherwise runs the action.
 */
public final class ConditionalAction implements Function0 {
    /**
     * mode is stored, but both branches below do the same thing.
     */
    public final int mode;
    public final String text;
    public final Function0 action;
    public final MutableState mutableState;

    public ConditionalAction(String str, Function0 action, MutableState mutableState, int i) {
        this.mode = i;
        this.text = str;
        this.action = action;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The error flag and the action exclude each other. When the text is blank,
                // the action is not run and the flag is only ever set to TRUE here.
                if (StringsKt.isBlank(this.text)) {
                    this.mutableState.setValue(Boolean.TRUE);
                } else {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (StringsKt.isBlank(this.text)) {
                    this.mutableState.setValue(Boolean.TRUE);
                } else {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
