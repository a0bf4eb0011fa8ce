package app.onboarding;

import android.content.Context;

import com.lorririo.invoicemaker.ui.MainActivity;
import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm;

import coroutines.BuildersKt;
import coroutines.CoroutineScope;
import lang.Unit;
import state.MutableState;

// việc đồng ý mơi quyền riêng tu và khong
public final class ConsentResultHandler2 implements functions.Function1 {

    public final CoroutineScope scope;
    public final Context context;
    public final GetStartedVm viewModel;
    public final boolean flag;
    public final MutableState state;
    public final MainActivity activity;
    public final functions.Action onStart;
    public final functions.Action onPrivacy;
    public final functions.Action onRetry;
    public final MutableState pendingState;
    public final MutableState visibleState;

    public ConsentResultHandler2(CoroutineScope scope, Context context, GetStartedVm viewModel, boolean flag, MutableState state, MainActivity activity, functions.Action onStart, functions.Action onPrivacy, functions.Action onRetry, MutableState pendingState, MutableState visibleState) {
        this.scope = scope;
        this.context = context;
        this.viewModel = viewModel;
        this.flag = flag;
        this.state = state;
        this.activity = activity;
        this.onStart = onStart;
        this.onPrivacy = onPrivacy;
        this.onRetry = onRetry;
        this.pendingState = pendingState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object o) {
        boolean consented = (Boolean) o;
        MainActivity activity = this.activity;
        functions.Action onRetry = this.onRetry;
        MutableState pendingState = this.pendingState;
        Context context = this.context;
        GetStartedVm viewModel = this.viewModel;
        boolean flag = this.flag;
        MutableState state = this.state;
        functions.Action onStart = this.onStart;
        functions.Action onPrivacy = this.onPrivacy;
        InterstitialAdLoader callback = new InterstitialAdLoader(consented, context, viewModel, flag, state, activity, onStart, onPrivacy, onRetry, pendingState, null);

        CoroutineScope scope = this.scope;
        BuildersKt.launch(scope, null, null, callback, 3);

        MutableState visibleState = this.visibleState;
        BuildersKt.launch(scope, null, null, new AdsVisibilityTimer(viewModel, state, visibleState, null), 3);
        return Unit.INSTANCE;
    }
}
