package app.onboarding

import androidx.compose.runtime.MutableState
import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Started with the splash ad (ConsentResultHandler2): after [WAIT_MILLIS] the get-started screen
 * shows its start button ([visibleState]) whether or not an ad came, unless it has moved on
 * ([state]).
 */
class AdsVisibilityTimer(
    private val viewModel: GetStartedVm,
    private val state: MutableState<*>,
    private val visibleState: MutableState<*>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        delay(WAIT_MILLIS)
        if (!(state.value as Boolean)) (visibleState as MutableState<Boolean>).value = true
    }

    companion object {
        const val WAIT_MILLIS = 3_000L
    }
}
