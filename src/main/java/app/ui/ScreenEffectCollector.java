/*
 * Coroutine body that, when run, starts a separate coroutine in the view model's viewModelScope to
 * run a SavedCurrencyLoader for that view model, then finishes at once. Because the launch uses
 * viewModelScope, the loader is cancelled when the view model is cleared, not when the scope that
 * started this body ends. The launch uses an empty context and default start.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function2;

import com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ScreenEffectCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreateProductVm viewModel;

    public ScreenEffectCollector(CreateProductVm createProductVm, Continuation continuation) {
        super(2, continuation);
        this.viewModel = createProductVm;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance holding the same view model for each run, with the given
        // continuation.
        return new ScreenEffectCollector(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScreenEffectCollector screenEffectCollector = (ScreenEffectCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends here, so its result is always Unit and the call completes
        // before invoke returns.
        screenEffectCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before the loader is launched.
        ResultKt.throwOnFailure(obj);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> new SavedCurrencyLoader(this.viewModel).run(completion));
        return Unit.INSTANCE;
    }
}
