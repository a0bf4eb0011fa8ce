package app.form

import androidx.compose.material3.DrawerState as T0_2
import kotlinx.coroutines.CoroutineScope

class OpenSheetCoroutine(val sheetState: T0_2) : suspend (CoroutineScope) -> Unit {

    /**
     * p1 is not used; every call moves sheetState to U0_2.Open.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.open()
    }
}
