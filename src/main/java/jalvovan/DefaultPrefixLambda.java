/*
 * Coroutine body that seeds JalvoVanVm.currencyState with a pair of starting numbers built from
 * numberState and noteState. It reads both state values, puts a fixed fallback in place of either
 * one that is empty, appends "0001" to each and publishes the two results together as one Pair.
 */
package jalvovan;

import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DefaultPrefixLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JalvoVanVm viewModel;

    public DefaultPrefixLambda(JalvoVanVm jalvoVanVm, Continuation continuation) {
        super(2, continuation);
        this.viewModel = jalvoVanVm;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DefaultPrefixLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each call builds a fresh instance through create and runs its body at once with Unit as
        // the resumed value, so the body's own result is discarded and Unit is returned.
        DefaultPrefixLambda defaultPrefixLambda = (DefaultPrefixLambda) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        defaultPrefixLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        JalvoVanVm jalvoVanVm = this.viewModel;
        CharSequence charSequence = (CharSequence) jalvoVanVm.numberState.getValue();
        // An empty numberState falls back to "INV", giving "INV0001"; a value such as "A-" gives
        // "A-0001".
        if (charSequence.length() == 0) {
            charSequence = "INV";
        }
        CharSequence charSequence2 = (CharSequence) jalvoVanVm.noteState.getValue();
        if (charSequence2.length() == 0) {
            charSequence2 = "EST";
        }
        // The cast assumes numberState holds a String whenever it is non-empty; any other
        // CharSequence type would throw ClassCastException here.
        String str = (String) charSequence;
        MutableStateFlow stateFlowHolder = jalvoVanVm.currencyState;
        String plus1 = str.concat("0001");
        String plus2 = ((String) charSequence2).concat("0001");
        stateFlowHolder.getClass();
        // The number-based string is the first element of the Pair and the note-based string is
        // the second.
        stateFlowHolder.setValue(new Pair(plus1, plus2));
        return Unit.INSTANCE;
    }
}
