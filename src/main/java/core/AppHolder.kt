package core

import javax.inject.Inject

/** Injected into MainActivity with the activity's other dependencies. */
class AppHolder @Inject constructor()
