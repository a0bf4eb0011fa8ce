/*
 * Reads the input text when invoked and either reports the parsed number to onInvalid or sets
 * validated to TRUE. It never resets validated to FALSE.
 */
package app.form;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// Reports input values below the threshold, otherwise marks the input as validated
public final class ThresholdValidator implements Function0<Unit> {
    public final double threshold;
    public final Function1 onInvalid;
    public final MutableState input;
    public final MutableState validated;

    public ThresholdValidator(double threshold, Function1 onInvalid, MutableState input,
                              MutableState validated) {
        this.threshold = threshold;
        this.onInvalid = onInvalid;
        this.input = input;
        this.validated = validated;
    }


    @Override
    public Unit invoke() {
        Double parsed = StringsKt.toDoubleOrNull((String) this.input.getValue());
        // Unparseable text counts as 0.0. With a threshold of 10, "5" and "abc" call onInvalid
        // with 5.0 and 0.0, while "10" passes because the test is strict.
        double value = parsed != null ? parsed.doubleValue() : 0.0d;
        if (value < this.threshold) {
            this.onInvalid.invoke(Double.valueOf(value));
        } else {
            this.validated.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
