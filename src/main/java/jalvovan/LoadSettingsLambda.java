/*
 * Coroutine body that loads a screen's settings into local state and then asks for default
 * numbers. It copies the current values of two source states into two target states, name and
 * format. It then launches DefaultPrefixLambda in the view model's scope on the IO dispatcher.
 * That launch is not awaited, so this body finishes before the defaults are published.
 */
package jalvovan;

import androidx.lifecycle.ViewModelKt;

import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadSettingsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JalvoVanVm viewModel;
    /**
     * Read once per run; its value is copied into nameState.
     */
    public final MutableState sourceNameState;
    public final MutableState nameState;
    /**
     * Read once per run; its value is copied into formatState.
     */
    public final MutableState sourceFormatState;
    public final MutableState formatState;

    public LoadSettingsLambda(JalvoVanVm jalvoVanVm, MutableState mutableState, MutableState mutableState2,
                              MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.viewModel = jalvoVanVm;
        this.sourceNameState = mutableState;
        this.nameState = mutableState2;
        this.sourceFormatState = mutableState3;
        this.formatState = mutableState4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.sourceFormatState;
        // Arguments must stay in constructor order, source name before target name and source
        // format before target format, or the copies would run in the wrong direction.
        return new LoadSettingsLambda(this.viewModel, this.sourceNameState, this.nameState, mutableState, this.formatState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // A fresh instance runs for each call, with Unit passed as the resumed value.
        LoadSettingsLambda loadSettingsLambda = (LoadSettingsLambda) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadSettingsLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = (String) this.sourceNameState.getValue();
        // This copies a snapshot of the value, so later changes to sourceNameState are not carried
        // over.
        this.nameState.setValue(str);
        String str2 = (String) this.sourceFormatState.getValue();
        this.formatState.setValue(str2);
        JalvoVanVm jalvoVanVm = this.viewModel;
        jalvoVanVm.getClass();
        // The default-prefix coroutine reads numberState and noteState when it runs, not at this
        // point.
        BuildersKt.launch(ViewModelKt.getViewModelScope(jalvoVanVm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DefaultPrefixLambda(jalvoVanVm, null));
        return Unit.INSTANCE;
    }
}
