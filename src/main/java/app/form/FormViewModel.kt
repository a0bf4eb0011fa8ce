/*
 * Holds the form screen's shared UI state as MutableStateFlows that composables collect, with
 * setters that overwrite the current value.
 */
package app.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class FormViewModel : ViewModel() {
    val bankNameValid = MutableStateFlow(true)
    val accountNameValid = MutableStateFlow(true)
    /**
     * No setter exists for this flag or the two visibility flags, so callers write their value
     * directly.
     */
    val accountNumberValid = MutableStateFlow(true)
    val title = MutableStateFlow("")
    val content = MutableStateFlow<@Composable RowScope.() -> Unit>(FormComposables.defaultContent)
    val loading = MutableStateFlow(false)

    // What the shell's top bar shows besides the title and actions.
    val topBarVisible = MutableStateFlow(true)
    val drawerIconVisible = MutableStateFlow(false)

    /**
     * MutableStateFlow emits only when the new value differs, so passing the same lambda instance
     * again triggers no update.
     */
    fun setContent(composable: @Composable RowScope.() -> Unit) {
        content.value = composable
    }

    fun setAccountNameValid(value: Boolean) {
        accountNameValid.value = value
    }

    fun setBankNameValid(value: Boolean) {
        bankNameValid.value = value
    }

    fun setTitle(title: String) {
        this.title.value = title
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }
}
