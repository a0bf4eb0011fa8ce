package managers

import dagger.hilt.internal.GeneratedComponent

/** A component that Hilt's entry-point lookup (EntryPoints.get) may hand out. */
interface InjectorContract : GeneratedComponent
