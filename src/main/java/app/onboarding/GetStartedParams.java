/*
 * An immutable bundle of the get-started screen's inputs: two MutableState holders, the view
 * model, the activity and three Function0 callbacks. The fields are final, but the states they
 * point to remain mutable, so every holder of an instance shares those states.
 */
package app.onboarding;

import com.lorririo.invoicemaker.ui.MainActivity;
import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class GetStartedParams {

    public final MutableState state;
    public final GetStartedVm viewModel;
    public final MainActivity activity;
    public final Function0 onStart;
    public final Function0 onPrivacy;
    public final Function0 onRetry;
    /**
     * flow is a second MutableState, separate from state. Both are kept by reference and are not
     * copied.
     */
    public final MutableState flow;

    public GetStartedParams(MutableState state, GetStartedVm viewModel, MainActivity activity, Function0 onStart, Function0 onPrivacy, Function0 onRetry, MutableState flow) {
        this.state = state;
        this.viewModel = viewModel;
        this.activity = activity;
        this.onStart = onStart;
        this.onPrivacy = onPrivacy;
        this.onRetry = onRetry;
        this.flow = flow;
    }

    /** The screen's view model, which holds the splash app-open ad (AppOpenRefreshCallback). */
    public GetStartedVm getHost() {
        return viewModel;
    }
}
