/*
 * Coroutine body that builds preview text for an invoice setting screen. It formats a fixed sample
 * amount with the currency code in prefixState and formats the current time with the date pattern
 * in suffixState. It then publishes both strings through taxState so that observers see them
 * change together.
 */
package jalvovan;

import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui.products.UiHelpers;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdatePreviewLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JalvoVanVm viewModel;

    public UpdatePreviewLambda(JalvoVanVm jalvoVanVm, Continuation continuation) {
        super(2, continuation);
        this.viewModel = jalvoVanVm;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdatePreviewLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each call runs a new instance straight away and returns Unit whatever the body yields.
        UpdatePreviewLambda updatePreviewLambda = (UpdatePreviewLambda) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        updatePreviewLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The preview always shows the sample amount 100, whatever the user has entered.
        Integer num = new Integer(100);
        JalvoVanVm jalvoVanVm = this.viewModel;
        String str = UiHelpers.formatCurrency((String) jalvoVanVm.prefixState.getValue(), num);
        // The time is taken when the body runs, so each run shows the date of that moment.
        String str2 = UiHelpers.formatDate(System.currentTimeMillis(), (String) jalvoVanVm.suffixState.getValue());
        MutableStateFlow stateFlowHolder = jalvoVanVm.taxState;
        // Both strings are published together in taxState as one Pair.
        Pair remoteParam = new Pair(str, str2);
        stateFlowHolder.getClass();
        // Setting the value replaces any earlier preview pair.
        stateFlowHolder.setValue(remoteParam);
        return Unit.INSTANCE;
    }
}
