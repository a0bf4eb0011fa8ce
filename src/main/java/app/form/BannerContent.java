/*
 * Draws a labelled button through InvoiceUiHelpers.LabelledButtonStyled with the modifier, label,
 * four long colors, enabled flag and click action captured at construction, then returns
 * Unit.INSTANCE.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import a.InvoiceUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes the styled labelled button
public final class BannerContent implements Function2 {
    public final   String label;
    public final Modifier modifier;
    public final long color;
    public final long textColor;
    public final long backgroundColor;
    public final long borderColor;
    public final   boolean enabled;
    public final   Function0 onClick;
    /**
     * Set from the constructor's last parameter and passed unchanged as the helper's last
     * argument, after the composer and the derived flags.
     */
    public final   int flags;

    /**
     * The constructor takes the modifier before the label, while the fields declare label first.
     */
    public BannerContent(Modifier modifier, String label, long color, long textColor,
                         long backgroundColor, long borderColor, boolean enabled, Function0 onClick,
                         int changedFlags, int flags) {
        this.modifier  = modifier;
        this.label     = label;
        this.color     = color;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.enabled   = enabled;
        this.onClick   = onClick;
        this.flags     = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Derived from the constant 1 on every call. changedArg is only cast, and a non-Number
        // value throws ClassCastException.
        int updatedFlags = T.b_2.B(1);
        int flags = this.flags;
        InvoiceUiHelpers.LabelledButtonStyled(this.modifier, this.label, this.color, this.textColor, this.backgroundColor, this.borderColor, this.enabled, this.onClick, composer, updatedFlags, flags);
        return Unit.INSTANCE;
    }
}
