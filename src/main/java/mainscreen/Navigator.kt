package mainscreen

import config.ScreenDependencies
import javax.inject.Inject

/** What MainActivity hands to the app's root composable: the hub the screens share. */
class Navigator @Inject constructor(val screenDependencies: ScreenDependencies)
