/*
 * Creates view models by handing the Java class to UiHelpers.instantiateViewModel, ignoring the
 * creation extras and casting the result unchecked to the requested type.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.util2.UiHelpers
import kotlin.reflect.KClass

object ScopedViewModelFactory  : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val instance = UiHelpers.instantiateViewModel(
            modelClass.java
        )

        return instance as T
    }
}
