/*
 * Draws one labelled button from the values captured at construction: kind 0 passes them to
 * InvoiceUiHelpers.LabelledButtonCompact and every other kind to
 * InvoiceUiHelpers.LabelledButtonTall. invoke is the Function2 entry point that receives the
 * composer and the caller's change flags, and it always returns Unit.INSTANCE.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import a.InvoiceUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes the compact or the tall labelled button depending on kind
public final class ActionContent implements Function2 {
    /**
     * Fixed for the object's lifetime, so one instance always draws the same variant; a negative
     * kind also takes the tall branch.
     */
    public final   int kind;
    public final Modifier modifier;
    public final   String label;
    /**
     * The four colors are raw long values handed unchanged to whichever button is drawn.
     */
    public final   long background;
    public final   long contentColor;
    public final   long borderColor;
    public final   long shadowColor;
    public final   boolean enabled;
    public final   Function0 onClick;

    public ActionContent(Modifier modifier, String label, long background, long contentColor,
                         long borderColor, long shadowColor, boolean enabled, Function0 onClick,
                         int changedFlags, int kind) {
        // 0 = compact
        // anything else = tall
         this.kind        = kind;
         this.modifier    = modifier;
         this.label       = label;
         this.background  = background;
         this.contentColor= contentColor;
         this.borderColor = borderColor;
         this.shadowColor = shadowColor;
         this.enabled     = enabled;
         this.onClick     = onClick;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        // Both branches pass the same eight captured values in the same order and differ only in
        // the helper they call.
        return switch (kind) {
            case 0 -> {
                ((Number) changedArg).intValue();
                int updateChangedFlags = T.b_2.B(1);
                boolean enabled = this.enabled;
                Function0 onClick = this.onClick;
                InvoiceUiHelpers.LabelledButtonCompact(
                        modifier, label, background, contentColor, borderColor,
                        shadowColor, enabled, onClick,
                        composer, updateChangedFlags);
                yield Unit.INSTANCE;
            }
            default -> {
                ((Number) changedArg).intValue();
                int updateChangedFlags = T.b_2.B(1);
                boolean enabled = this.enabled;
                Function0 onClick = this.onClick;
                InvoiceUiHelpers.LabelledButtonTall(
                        modifier, label, background, contentColor, borderColor,
                        shadowColor, enabled, onClick,
                        composer, updateChangedFlags);
                yield Unit.INSTANCE;
            }
        };
    }
}
