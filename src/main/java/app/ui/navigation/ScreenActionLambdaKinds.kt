// Kinds 3 and 4 of ScreenActionLambda (app/ui/navigation/ScreenActionLambda.kt), with their two
// constructors, moved here unchanged from that R8-merged class: the get-started click (kind 3,
// issue 4) and the premium screen's close with its interstitial (kind 4, the `else` branch, issue
// 14). They wait for classes not in the build yet: GetStartedVm and onGetStartedClick (issue 4),
// ActionRunnable (issue 10) and AddGuestToPartnerExpenseSplitsUseCase (an R8 Function0 group whose
// kind 26 only runs onClose, like SwitchedAction's kinds). Move them back into ScreenActionLambda's
// constructors and `when (branch)` (in place of the `else ->` that points here) once those compile.
package app.ui.navigation

import app.work.ActionRunnable
import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm
import com.lorririo.invoicemaker.ui.screens.premium.PremiumVm
import getstarted.onGetStartedClick
import premiumactions.AddGuestToPartnerExpenseSplitsUseCase

    constructor(
        viewModel: GetStartedVm,
        state: MutableState<*>,
        onProceed: () -> Unit,
        onSkip: () -> Unit,
        onDone: () -> Unit,
        checkedState: MutableState<Boolean>,
    ) : this(3, viewModel, onProceed, checkedState, state, onSkip, onDone)

    constructor(
        onEvent: (String) -> Unit,
        activity: MainActivity,
        viewModel: PremiumVm,
        state: MutableState<Boolean>,
        adFlagState: MutableState<Boolean>,
        onClose: () -> Unit,
    ) : this(4, onEvent, viewModel, onClose, state, adFlagState, activity)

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

        else -> {
            (target as (String) -> Unit)("premium_screen_close_btn_clicked")
            // The close event is logged before either ad path runs.
            val isShown = state.value as Boolean
            val activity = this@ScreenActionLambda.activity as MainActivity
            val configManager = (vm as PremiumVm).remoteConfigManager
            val adFlagState = extra as MutableState<*>
            val onClose = holder as () -> Unit
            // A true state uses plain showInterstitial; otherwise the fallback variant runs with a
            // trailing false.
            if (isShown) {
                InterstitialAdState.showInterstitial(
                    AddGuestToPartnerExpenseSplitsUseCase(
                        onClose,
                        26
                    ), activity, configManager.premiumCloseAdEnabled, adFlagState.value as Boolean
                )
            } else {
                InterstitialAdState.showInterstitialWithFallback(
                    ActionRunnable(
                        activity,
                        onClose,
                        adFlagState,
                        18
                    ),
                    activity,
                    configManager.premiumCloseAdEnabled,
                    adFlagState.value as Boolean,
                    false
                )
            }
            Unit
        }
