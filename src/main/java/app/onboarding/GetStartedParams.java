package app.onboarding;

import com.lorririo.invoicemaker.ui.MainActivity;
import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm;

import state.MutableState;

/**
 * Holder for what the get started screen passes around: two state holders, the view model, the
 * activity and three button actions. All fields are fixed at construction.
 */
public final class GetStartedParams {

    public final MutableState state;
    public final GetStartedVm viewModel;
    public final MainActivity activity;
    public final functions.Action onStart;
    public final functions.Action onPrivacy;
    public final functions.Action onRetry;
    public final MutableState flow;

    public GetStartedParams(MutableState state, GetStartedVm viewModel, MainActivity activity, functions.Action onStart, functions.Action onPrivacy, functions.Action onRetry, MutableState flow) {
        this.state = state;
        this.viewModel = viewModel;
        this.activity = activity;
        this.onStart = onStart;
        this.onPrivacy = onPrivacy;
        this.onRetry = onRetry;
        this.flow = flow;
    }
}
