// Kind 3 of ScreenActionLambda (app/ui/navigation/ScreenActionLambda.kt), with its constructor,
// moved here unchanged from that R8-merged class: the get-started click. It waits for
// onGetStartedClick, which no file holds (GetStartedScreen's button calls navigateOnRemoteConfig).
// Kind 4 (the premium screen's close) is back in ScreenActionLambda.
package app.ui.navigation

import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm
import getstarted.onGetStartedClick

    constructor(
        viewModel: GetStartedVm,
        state: MutableState<*>,
        onProceed: () -> Unit,
        onSkip: () -> Unit,
        onDone: () -> Unit,
        checkedState: MutableState<Boolean>,
    ) : this(3, viewModel, onProceed, checkedState, state, onSkip, onDone)

        3 -> {
            // The checkbox value is read from holder at call time.
            onGetStartedClick(
                (holder as MutableState<*>).value as Boolean,
                (target as GetStartedVm).remoteConfigManager,
                state,
                vm as () -> Unit,
                extra as () -> Unit,
                this@ScreenActionLambda.activity as () -> Unit
            )
            Unit
        }
