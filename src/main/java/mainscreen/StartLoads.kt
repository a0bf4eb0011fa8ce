package mainscreen

import com.lorririo.invoicemaker.ui.MainVm
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MainVm's start loads. Nothing in the app reads what they would load, so each only marks its
 * flag while it runs: [InitialLoadCoroutine] `loading`, [LoadBusinessCoroutine] `refreshing`.
 */
class InitialLoadCoroutine(private val vm: MainVm, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.loading.value = true
        vm.loading.value = false
    }
}

class LoadBusinessCoroutine(private val vm: MainVm, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.refreshing.value = true
        vm.refreshing.value = false
    }
}
