package util

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts

/** The Application behind this context. */
fun Context.unwrapApplication(): Application = Contexts.getApplication(this)
