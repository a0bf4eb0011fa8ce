/*
 * Draws a labelled button through InvoiceUiHelpers.LabelledButtonWithColors using eight values
 * captured at construction plus two ints, flags and mask. Each invoke passes the composer, a flags
 * value derived from this.flags and the unchanged mask, then returns Unit.INSTANCE.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import a.InvoiceUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes the labelled button with its colors
public final class ActionWrapper implements Function2 {
    public final Modifier modifier;
    public final   String label;
    /**
     * The colors are raw long values passed on as given.
     */
    public final   long background;
    public final   long contentColor;
    public final   long borderColor;
    public final   long shadowColor;
    public final   boolean enabled;
    public final   Function0 onClick;
    public final   int flags;
    /**
     * Handed on untouched as the helper's last argument.
     */
    public final   int mask;

    public ActionWrapper(Modifier modifier, String label, long background, long contentColor,
                         long borderColor, long shadowColor, boolean enabled, Function0 onClick,
                         int flags, int mask) {
        this.modifier    = modifier;
        this.label       = label;
        this.background  = background;
        this.contentColor= contentColor;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
        this.enabled     = enabled;
        this.onClick     = onClick;
        this.flags       = flags;
        this.mask        = mask;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on before T.b_2.B sees the value: flags 4 becomes 5, and flags 1 or 5
        // stay as they are. changedArg does not enter the result.
        int updateChangedFlags = T.b_2.B(this.flags | 1);
        int mask = this.mask;
        InvoiceUiHelpers.LabelledButtonWithColors(
                modifier, label, background, contentColor,
                borderColor, shadowColor, enabled, onClick,
                composer, updateChangedFlags, mask);
        return Unit.INSTANCE;
    }
}
