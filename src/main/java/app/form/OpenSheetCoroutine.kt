package app.form

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

class OpenSheetCoroutine(val sheetState: DrawerState) : suspend (CoroutineScope) -> Unit {

    /**
     * p1 is not used; every call moves sheetState to DrawerValue.Open.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.open()
    }
}
