/*
 * Builds one of two screen bodies inside b3_2.b, chosen by kind, which each constructor fixes: the
 * String constructor sets kind 0, and the MutableState-and-Function2 constructor sets kind 1.
 * value and content are stored under general types and cast back in invoke according to kind, so
 * their types always match the constructor that set kind. Both branches share the same shape,
 * colors and modifier setup and wrap a ScreenContentLambda, and invoke returns Unit.INSTANCE in
 * every case.
 */
package app.form;

import Q.b3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import widgets.FormValueHelpers;

// Card hosting screen content
// kind 0: the value is a string and the content a Function1
// kind 1: the value is a state holder and the content a Function2
public final class DialogContent implements Function2 {
    public final   int kind;
    public final   MutableState state;
    public final   Function0 onClick;
    public final   Object value;
    public final   Function content;

    public DialogContent(MutableState state, MutableState value, Function0 onClick,
                  Function2 content) {
        this.kind = 1;
        this.state   = state;
        this.value   = value;
        this.onClick = onClick;
        this.content = content;
    }

    public DialogContent(String value, MutableState state, Function0 onClick, Function1 content) {
        this.kind = 0;
        this.value   = value;
        this.state   = state;
        this.onClick = onClick;
        this.content = content;
    }


    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Arrow cases do not fall through, so case 0 ends without reaching case 1. The
        // constructors only ever set kind to 0 or 1.
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                // Skips only when the low two bits of changedArg equal 2 and the composer allows
                // it. For example, 6 & 3 is 2, so 6 may skip, while 3 always draws.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    H.d_2 shapeRoundedCorners = H.e_2.c(10);
                    Q.A_2 colors = b3_2.j(
                            FormValueHelpers.readColor(R.color.google_white, composer), composer);
                    Modifier modifier = androidx.compose.foundation.layout.c_2.g(Modifier.Companion, 1.0f);
                    Function0 onClick = this.onClick;
                    Function1 content = (Function1) this.content;
                    String text = (String) this.value;
                    MutableState state = this.state;
                    b3_2.b(modifier, shapeRoundedCorners, colors, null, null,
                            b0.i_2.d(-49744748, new ScreenContentLambda(text, state, onClick, content), composer), composer, 196614, 24);
                }
            }
            case 1 -> {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    H.d_2 shapeRoundedCorners = H.e_2.c(10);
                    Q.A_2 colors = b3_2.j(
                            FormValueHelpers.readColor(R.color.google_white, composer), composer);
                    Modifier modifier = androidx.compose.foundation.layout.c_2.g(Modifier.Companion, 1.0f);
                    Function0 onClick = this.onClick;
                    Function2 content = (Function2) this.content;
                    MutableState state = this.state;
                    MutableState valueState = (MutableState) this.value;
                    // Kind 1 uses the five-argument ScreenContentLambda constructor with the extra
                    // int 2. It passes the state holder first and the value holder second, the
                    // reverse of kind 0's text-then-state order.
                    b3_2.b(modifier, shapeRoundedCorners, colors, null, null,
                            b0.i_2.d(-1632516356, new ScreenContentLambda(state, valueState, onClick, content, 2), composer), composer, 196614, 24);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
