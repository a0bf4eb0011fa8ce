/*
 * Composable content bodies chosen by index. Indices 0 to 2 render drawable icons, 3 and 4 render
 * a string resource as text, and any other index renders a clipped, coloured, centred wrapper.
 * Each body takes the Composer and an integer of change flags, and does nothing when the flags and
 * the composer allow the group to be skipped. The five shared instances use indices 0 to 4, so the
 * default branch runs only for an instance built with another index.
 */
package app.ui;

import app.functions.Function2;

import app.widgets.Wrapper;

import app.material.Icon;

import app.autofill.AppHelpers;

import app.ui.res.ViewModelProviderUtils;

import app.ui.forms.FormValueHelpers;

import a.InvoiceUiHelpers;

import app.shapes.Dp;

import androidx.compose.foundation.layout.c_2;

import app.modifier.AlignmentKt;
import app.modifier.Modifier;
import app.modifier.Modifiers;

import app.graphics.Colors;
import app.graphics.ShapeDefaults;

import app.lang.Unit;

import app.runtime.Composer;

public final class ComposableSlot implements Function2 {
    public static final ComposableSlot smallIcon = new ComposableSlot(0);
    public static final ComposableSlot mediumIcon = new ComposableSlot(1);
    public static final ComposableSlot largeIcon = new ComposableSlot(2);
    public static final ComposableSlot bodyText = new ComposableSlot(3);
    public static final ComposableSlot label = new ComposableSlot(4);
    /**
     * Chooses which body invoke runs; it is fixed for the life of the instance.
     */
    public final int index;

    public ComposableSlot(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // If the low two bits of the flags equal 2 and the composer reports that it is
                // skipping, the group is skipped and nothing is emitted; for example, flags 6
                // gives 6 & 3 = 2. Every other combination draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Renders a drawable resource with null as the second argument, a modifier
                    // from c_2.q with 20, the Colors.tint colour and 3504 as the flags.
                    Modifier modifier = c_2.q(Modifiers.Default, 20);
                    Icon.render(ViewModelProviderUtils.getDrawableRes(2131165380, composer), null, modifier, Colors.tint, composer, 3504, 0);
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // Like case 0 but with 30 for c_2.q, a tint argument of 0L and 8 as the last
                    // argument.
                    Modifier modifier2 = c_2.q(Modifiers.Default, 30);
                    Icon.render(ViewModelProviderUtils.getDrawableRes(2131165372, composer2), null, modifier2, 0L, composer2, 432, 8);
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    // The tint comes from a colour resource looked up through the composer instead
                    // of a constant.
                    Modifier modifier3 = c_2.q(Modifiers.Default, 24);
                    Icon.render(ViewModelProviderUtils.getDrawableRes(2131165399, composer3), null, modifier3, FormValueHelpers.colorResource(2131034142, composer3), composer3, 432, 0);
                    break;
                }
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                    break;
                } else {
                    // Renders a string resource as text, with every other argument fixed. Cases 3
                    // and 4 differ only in the string resource id.
                    FormValueHelpers.renderText(null, AppHelpers.getStringRes(2131755193, composer4), false, 0, 0, 0L, null, composer4, 0, 509);
                    break;
                }
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.isSkipping()) {
                    composer5.skipToGroupEnd();
                    break;
                } else {
                    FormValueHelpers.renderText(null, AppHelpers.getStringRes(2131755159, composer5), false, 0, 0, 0L, null, composer5, 0, 509);
                    break;
                }
            default:
                Composer composer6 = (Composer) obj;
                // The default branch uses the same skip test as the numbered cases.
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.isSkipping()) {
                    composer6.skipToGroupEnd();
                    break;
                } else {
                    // The modifier chain is built from Modifiers.Default outward. The innermost
                    // calls take 8, 50 and 5, then the result is clipped to a 50 dp shape, passed
                    // to a_2.a with a colour resource and a rectangle shape, and finally aligned
                    // to CENTER before Wrapper renders it.
                    Wrapper.render(androidx.compose.foundation.layout.b_2.a.a(androidx.compose.foundation.a_2.a(InvoiceUiHelpers.clipToShape(c_2.i(c_2.u(androidx.compose.foundation.layout.a_2.i(Modifiers.Default, 8), 50), 5), Dp.dp(50)), FormValueHelpers.colorResource(2131034145, composer6), ShapeDefaults.rectangle), AlignmentKt.CENTER), composer6, 0);
                    break;
                }
        }
        // Every branch returns Unit; the body's only output is what it emits through the composer.
        return Unit.INSTANCE;
    }
}
