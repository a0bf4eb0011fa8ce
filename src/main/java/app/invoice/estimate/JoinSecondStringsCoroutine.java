/*
 * Runs as a coroutine body that updates one Compose state from two others when invoke starts it.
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
 * Same body as JoinFirstStringsCoroutine: resultText receives removePrefix of the first and second
 * texts, and copies share the three states.
 */
public final class JoinSecondStringsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState firstText;
    public final MutableState secondText;
    public final MutableState resultText;

    public JoinSecondStringsCoroutine(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.firstText = mutableState;
        this.secondText = mutableState2;
        this.resultText = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JoinSecondStringsCoroutine(this.firstText, this.secondText, this.resultText, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke works on a new copy from create, so the three states are read at call time
        // and this instance holds nothing else.
        JoinSecondStringsCoroutine joinSecondStringsCoroutine = (JoinSecondStringsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        joinSecondStringsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result stops the body here, so resultText keeps its old value.
        ResultKt.throwOnFailure(obj);
        // The casts require String values. When the first text does not begin with the second, it
        // is copied unchanged. For example, "ABC" with "AB" gives "C", and "ABC" with "X" gives
        // "ABC".
        this.resultText.setValue(StringsKt.removePrefix((String) this.firstText.getValue(), (String) this.secondText.getValue()));
        return Unit.INSTANCE;
    }
}
