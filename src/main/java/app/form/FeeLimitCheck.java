/*
 * Reads the amount text and the discount type from shared states each time it runs, so it uses the
 * latest input rather than values from construction time. flagState is the only state written
 * here, and only ever with TRUE.
 */
package app.form;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import enums.DiscountType;

// Flags flat amounts above the limit, otherwise passes the discount type and amount on
public final class FeeLimitCheck implements Function0 {
    public final   double limit;
    public final   Function2 onCalculated;
    public final   MutableState amountState;
    public final   MutableState typeState;
    public final   MutableState flagState;

    public FeeLimitCheck(double limit, Function2 onCalculated, MutableState amountState,
                  MutableState typeState, MutableState flagState) {
        this.limit = limit;
        this.onCalculated = onCalculated;
        this.amountState = amountState;
        this.typeState = typeState;
        this.flagState = flagState;
    }


    @Override
    public Object invoke() {
        Double parsed = StringsKt.toDoubleOrNull((String) this.amountState.getValue());
        // Text that does not parse counts as 0.0. With a limit of 100, a flat amount of "150" sets
        // the flag and skips onCalculated, and "100" is passed on because the test is strict. A
        // percentage of "150" is also passed on, since the limit applies only to flat amounts.
        double amount = parsed != null ? parsed.doubleValue() : 0.0d;
        MutableState typeState = this.typeState;
        if (((DiscountType) typeState.getValue()) == DiscountType.FLAT_AMOUNT && amount > this.limit) {
            this.flagState.setValue(Boolean.TRUE);
        } else {
            DiscountType discountType = (DiscountType) typeState.getValue();
            this.onCalculated.invoke(discountType, Double.valueOf(amount));
        }
        return Unit.INSTANCE;
    }
}
