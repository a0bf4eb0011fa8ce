package app.ui;

import app.coroutines.CoroutineScope;
import app.coroutines.BuildersKt;

import app.functions.Function2;

import com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm;

import app.lang.ResultKt;
import app.lang.Unit;

import app.continuation.Continuation;

import app.suspend.SuspendLambda;

/**
 * Suspend block that starts loading the saved currency for the view model.
 */
public final class ScreenEffectCollector extends SuspendLambda implements Function2 {
    public final CreateProductVm viewModel;

    public ScreenEffectCollector(CreateProductVm createProductVm, Continuation continuation) {
        super(2, continuation);
        this.viewModel = createProductVm;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScreenEffectCollector(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance that carries the given continuation.
        ScreenEffectCollector screenEffectCollector = (ScreenEffectCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        screenEffectCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Returns Unit right after the launch call; the loader's result is not awaited here.
        BuildersKt.launch(new SavedCurrencyLoader(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
