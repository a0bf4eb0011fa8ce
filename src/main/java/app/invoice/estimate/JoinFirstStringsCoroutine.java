/*
 * Runs as a coroutine body whose only work is one string step on Compose state. It is started
 * through invoke with a scope and a continuation.
 */
package app.invoice.estimate;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Writes the result of removePrefix on the first and second texts into resultText. Every copy made by
 * create shares the same three state objects.
 */
public final class JoinFirstStringsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState firstText;
    public final MutableState secondText;
    public final MutableState resultText;

    public JoinFirstStringsCoroutine(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.firstText = mutableState;
        this.secondText = mutableState2;
        this.resultText = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JoinFirstStringsCoroutine(this.firstText, this.secondText, this.resultText, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy with create and runs its body at once. The state values are
        // read when invoke is called, not when the instance was made.
        JoinFirstStringsCoroutine joinFirstStringsCoroutine = (JoinFirstStringsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        joinFirstStringsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any state is read or written.
        ResultKt.throwOnFailure(obj);
        // Both states must hold Strings, or the casts fail. removePrefix drops the second text
        // from the front only when the first text starts with it. For example, "INV-12" with
        // "INV-" gives "12", while "EST-5" with "INV-" stays "EST-5".
        this.resultText.setValue(StringsKt.removePrefix((String) this.firstText.getValue(), (String) this.secondText.getValue()));
        return Unit.INSTANCE;
    }
}
