/*
 * Passes b3_2.b a modifier, a shape value, colors derived from the google_white resource and an
 * inner AdCardContent that carries every captured value, then returns Unit.INSTANCE.
 */
package app.form;

import Q.b3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import widgets.FormValueHelpers;

// Card wrapping the form content
public final class FormContent implements Function2 {
    /**
     * expanded and checked are plain booleans fixed at construction, so the inner content sees a
     * change in them only when a new FormContent is built. The four MutableState fields are shared
     * holders passed by reference.
     */
    public final   boolean expanded;
    public final   MutableState state;
    public final   boolean checked;
    public final   MutableState startDate;
    public final   MutableState endDate;
    public final   MutableState picker;
    public final   Function0 onDismiss;
    public final   Function0 onConfirm;

    public FormContent(boolean expanded, MutableState state, boolean checked, MutableState startDate,
                MutableState endDate, MutableState picker,
                Function0 onDismiss, Function0 onConfirm) {
        this.expanded  = expanded;
        this.state     = state;
        this.checked   = checked;
        this.startDate = startDate;
        this.endDate   = endDate;
        this.picker    = picker;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }


    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips when the low two bits of changedArg are 2 and the composer allows skipping, as
        // with 2 or 6. Values 0, 1 and 3 always draw.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            H.d_2 shapeRoundedCorners = H.e_2.c(10);
            Q.A_2 colors = b3_2.j(
                    FormValueHelpers.readColor(R.color.google_white, composer), composer);
            Modifier modifier = androidx.compose.foundation.layout.c_2.g(Modifier.Companion, 1.0f);
            boolean expanded = this.expanded;
            MutableState state = this.state;
            boolean checked = this.checked;
            final MutableState startDate = this.startDate;
            final MutableState endDate = this.endDate;
            MutableState picker = this.picker;
            Function0 onDismiss = this.onDismiss;
            Function0 onConfirm = this.onConfirm;
            // The AdCardContent arguments follow the field order, with the two date states before
            // picker and onDismiss before onConfirm.
            b3_2.b(modifier, shapeRoundedCorners, colors, null, null,
                    b0.i_2.d(838173713, new AdCardContent(expanded, state, checked, startDate, endDate, picker, onDismiss, onConfirm), composer),
                    composer, 196614, 24);
        }
        return Unit.INSTANCE;
    }
}
