/*
 * Returns, boxed as a Float, the number read from the held state through getValue() each time it
 * is invoked.
 */
package app.form;

import kotlin.jvm.functions.Function0;

// Returns the value of a float state holder
public final class FloatStateGetter implements Function0 {
    public final   int kind;
    public final h3.h_2 floatState;

    public FloatStateGetter(h3.h_2 floatState, int kind) {
        this.kind = kind;
        this.floatState = floatState;
    }

    @Override
    public Object invoke() {
        // Both branches are identical, so kind does not change the result.
        switch (kind) {
            case 0 -> {
                h3.h_2 state = this.floatState;
                return Float.valueOf(
                        ((Number) state.getValue()).floatValue());
            }
            default -> {
                h3.h_2 state = this.floatState;
                return Float.valueOf(
                        ((Number) state.getValue()).floatValue());
            }
        }
    }
}
