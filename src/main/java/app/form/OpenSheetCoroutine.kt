package app.form

import Q.T0_2
import Q.U0_2

class OpenSheetCoroutine(val sheetState: T0_2) : suspend (M6.w_2) -> Unit {

    /**
     * p1 is not used; every call moves sheetState to U0_2.Open.
     */
    override suspend fun invoke(p1: M6.w_2) {
        T0_2.a(sheetState, U0_2.Open)
    }
}
