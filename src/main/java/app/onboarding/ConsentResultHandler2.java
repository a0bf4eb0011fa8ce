/*
 * Receives the consent result as a Boolean and starts the follow-up work in the captured
 * CoroutineScope. invoke passes the result and nine captured values to a new InterstitialAdLoader
 * and launches it. It then launches an AdsVisibilityTimer that shares the same view model and
 * state. Both launches return at once, so the two coroutines run side by side and invoke returns
 * Unit before either one ends.
 */
package app.onboarding;

import android.content.Context;

import com.lorririo.invoicemaker.ui.MainActivity;
import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

// việc đồng ý mơi quyền riêng tu và khong
public final class ConsentResultHandler2 implements ConsentResultHandler {

    /**
     * The scope is used only for the two launches. Neither coroutine receives it as an argument.
     */
    public final CoroutineScope scope;
    public final Context context;
    public final GetStartedVm viewModel;
    public final boolean flag;
    /**
     * state is passed to both coroutines, pendingState only to the loader, and visibleState only
     * to the timer.
     */
    public final MutableState state;
    public final MainActivity activity;
    public final Function0 onStart;
    public final Function0 onPrivacy;
    public final Function0 onRetry;
    public final MutableState pendingState;
    public final MutableState visibleState;

    public ConsentResultHandler2(CoroutineScope scope, Context context, GetStartedVm viewModel, boolean flag, MutableState state, MainActivity activity, Function0 onStart, Function0 onPrivacy, Function0 onRetry, MutableState pendingState, MutableState visibleState) {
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
    public final Unit invoke(Boolean o) {
        // Unboxing a null argument throws NullPointerException before any coroutine starts.
        boolean consented = (Boolean) o;
        MainActivity activity = this.activity;
        Function0 onRetry = this.onRetry;
        MutableState pendingState = this.pendingState;
        Context context = this.context;
        GetStartedVm viewModel = this.viewModel;
        boolean flag = this.flag;
        MutableState state = this.state;
        Function0 onStart = this.onStart;
        Function0 onPrivacy = this.onPrivacy;
        InterstitialAdLoader callback = new InterstitialAdLoader(consented, context, viewModel, flag, state, activity, onStart, onPrivacy, onRetry, pendingState, null);

        CoroutineScope scope = this.scope;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, callback);

        MutableState visibleState = this.visibleState;
        // The timer is launched after the loader in the same scope and does not wait for the
        // loader to finish.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdsVisibilityTimer(viewModel, state, visibleState, null));
        return Unit.INSTANCE;
    }
}
