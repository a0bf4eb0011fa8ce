package app.ui.navigation

import com.lorririo.invoicemaker.ui.MainActivity

/** Sets MainActivity's @Inject fields from the graph. */
interface ActivityInjector {
    fun injectMainActivity(activity: MainActivity)
}
