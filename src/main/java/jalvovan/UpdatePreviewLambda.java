package jalvovan;

import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm;

import continuation.Continuation;

import coroutines.CoroutineScope;

import flow.StateFlowHolder;

import app.ui.products.UiHelpers;

import functions.Function2;

import lang.RemoteParam;
import lang.Results;
import lang.Unit;

import suspend.SuspendLambda;

/**
 * Builds a preview pair: the amount 100 formatted with the prefixState value, and the current time
 * formatted with the suffixState value.
 */
public final class UpdatePreviewLambda extends SuspendLambda implements Function2 {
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
        UpdatePreviewLambda updatePreviewLambda = (UpdatePreviewLambda) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        updatePreviewLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        Integer num = new Integer(100);
        JalvoVanVm jalvoVanVm = this.viewModel;
        String str = UiHelpers.formatCurrency((String) jalvoVanVm.prefixState.getValue(), num);
        // Reads the wall clock at run time, so each run can give a different date string.
        String str2 = UiHelpers.formatDate(System.currentTimeMillis(), (String) jalvoVanVm.suffixState.getValue());
        StateFlowHolder stateFlowHolder = jalvoVanVm.taxState;
        // Both strings are published together in taxState as one RemoteParam.
        RemoteParam remoteParam = new RemoteParam(str, str2);
        stateFlowHolder.getClass();
        stateFlowHolder.updateState(null, remoteParam);
        return Unit.INSTANCE;
    }
}
