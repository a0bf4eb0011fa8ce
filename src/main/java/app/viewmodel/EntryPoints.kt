package app.viewmodel

import androidx.lifecycle.ViewModel
import app.injection.ActivityRetainedComponentImpl

/** The activity's component, as HiltViewModelFactory.fromActivity looks it up. */
interface ViewModelFactoryEntryPoint

/** The view-model component, as ViewModelFactory looks it up. */
interface ViewModelComponentEntryPoint

/** The application's component, as the activity-retained factory looks it up. */
interface ActivityRetainedEntryPoint

/** Keeps the activity-retained component across configuration changes. */
class ActivityRetainedViewModel(@JvmField val component: ActivityRetainedComponentImpl) : ViewModel()

/** The singleton and activity-retained components a view-model component is built from. */
class InvoiceEstimateProductItem(@JvmField val appComponent: Any, @JvmField val activityRetainedComponent: Any)

/** View models with assisted factories: none. */
object ViewModelAssistedMap {
    @JvmField
    val factories: Map<String, Any> = emptyMap()
}
