package app.injection

import app.viewmodel.ActivityRetainedEntryPoint

/** What the application's component offers the activity-retained view model factory. */
interface AppComponentContract : ActivityRetainedEntryPoint
