/*
 * Shows a clear icon button only while the given text is non-empty. Pressing it runs a
 * VisibilityCallback that sends an empty string to the stored callback. That VisibilityCallback is
 * created only when the check before it passes, and is otherwise reused. Kind 0 uses
 * FormComposables.clearIcon and VisibilityCallback kind 0. Every other kind uses
 * clearIconSecondary and VisibilityCallback kind 1, both of which send the same empty string.
 */
package app.form;

import app.material.MaterialComponents;
import app.ui.Action;
import app.ui.Function1;
import app.ui.Function2;

public final class OptionalSheetContent implements Function2 {
    /**
     * Only 0 has its own case; any other value takes the default branch.
     */
    public final int kind;
    /**
     * The clear button calls this, through VisibilityCallback, with an empty string.
     */
    public final Function1 onDismiss;
    /**
     * This must be non-null; only its length is read, to decide whether the button is drawn.
     */
    public final String text;

    public OptionalSheetContent(int i, String str, Function1 function1) {
        this.kind = i;
        this.text = str;
        this.onDismiss = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.o_2 composer = (T.o_2) obj;
        switch (this.kind) {
            case 0:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    break;
                } else if (this.text.length() > 0) {
                    // composer.X here and composer.q(false) below enclose the remembered action;
                    // each branch uses its own key for X.
                    composer.X(428512878);
                    Function1 function1 = this.onDismiss;
                    boolean changed = composer.h(function1);
                    Object remembered = composer.M();
                    // Reuse the remembered click handler unless the callback changed.
                    if (changed || remembered == T.k_2.a) {
                        remembered = new VisibilityCallback(0, function1);
                        composer.i0(remembered);
                    }
                    Action action = (Action) remembered;
                    composer.q(false);
                    // The action is cast from the stored object, so a value saved by i0 must
                    // always be a VisibilityCallback.
                    MaterialComponents.iconButton(action, null, false, null, FormComposables.clearIcon, composer, 196608, 30);
                    break;
                }
                break;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                    break;
                } else if (this.text.length() > 0) {
                    // The same steps as case 0, with key -1624448062, VisibilityCallback kind 1
                    // and the secondary icon.
                    composer.X(-1624448062);
                    Function1 function12 = this.onDismiss;
                    boolean changed2 = composer.h(function12);
                    Object remembered2 = composer.M();
                    if (changed2 || remembered2 == T.k_2.a) {
                        remembered2 = new VisibilityCallback(1, function12);
                        composer.i0(remembered2);
                    }
                    Action action2 = (Action) remembered2;
                    composer.q(false);
                    MaterialComponents.iconButton(action2, null, false, null, FormComposables.clearIconSecondary, composer, 196608, 30);
                    break;
                }
                break;
        }
        return m6.A_2.a;
    }
}
