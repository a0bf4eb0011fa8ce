/*
 * Hosts the app's Compose UI and connects it to process-wide holders. onCreate starts the template
 * load for the current locale and registers a callback that recreates the activity on a language
 * change. It also seeds the shared view models and sets the content. onDestroy resets session
 * flags and removes this instance's callback. It clears the shared view models only on a final
 * destroy.
 */
package com.lorririo.invoicemaker.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import callbacks.LanguageCallbackHolder
import com.lorririo.invoicemaker.ui.compose_utils.BottomAppBarVm
import config.ScreenDependencies
import core.AppHolder
import dagger.hilt.android.AndroidEntryPoint
import app.form.FormViewModel
import holders.SharedViewModels
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.navigation.LoadTemplatesCoroutine
import mainscreen.Navigator
import session.SessionState

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var configHolder: ScreenDependencies

    @Inject
    lateinit var appHolder: AppHolder

    @Inject
    lateinit var navigator: Navigator

    /**
     * Delegated through viewModels(), so the same MainVm survives recreation, and work launched in
     * its scope keeps running across it.
     */
    val viewModel: MainVm by viewModels()

    private val REQUEST_CODE = 100

    private var languageCallback: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        // Falls back to English when no application locale is set
        val currentLanguage =
            AppCompatDelegate.getApplicationLocales().get(0)?.language ?: "en"

        // Runs in the view model's scope rather than the activity's, so a recreate() does not
        // cancel the load; it uses the language resolved above.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = LoadTemplatesCoroutine(viewModel, currentLanguage, null)
        )

        // Compares against the language captured at creation. After recreate() the new instance
        // captures the new language, so repeating the same value does nothing.
        val callback = { newLanguage: String ->
            if (newLanguage != currentLanguage) {
                recreate()
            }
        }
        languageCallback = callback
        // Replaces any earlier instance's callback; onDestroy clears the holder only while it
        // still holds this exact lambda, so an older instance cannot remove a newer registration.
        LanguageCallbackHolder.instance.callback = callback

        // Created only once and then reused by later activity instances. They stay scoped to
        // whichever activity first created them, and are dropped when its view models are
        // cleared (any destroy but a configuration change).
        if (SharedViewModels.bottomAppBarVm == null) {
            SharedViewModels.bottomAppBarVm = ViewModelProvider(this)[BottomAppBarVm::class.java]
        }
        if (SharedViewModels.formViewModel == null) {
            SharedViewModels.formViewModel = ViewModelProvider(this)[FormViewModel::class.java]
        }

        setContent {
            Main(navigator)
        }
    }

    override fun onDestroy() {
        // These flags are reset on every destroy, configuration changes included.
        SessionState.isActive = false
        SessionState.isPaused = false
        SessionState.pending = null
        if (LanguageCallbackHolder.instance.callback === languageCallback) {
            LanguageCallbackHolder.instance.callback = null
        }
        // A configuration change keeps the shared view models for the next instance, while a final
        // destroy nulls them so the next onCreate creates fresh ones.
        if (!isChangingConfigurations) {
            SharedViewModels.bottomAppBarVm = null
            SharedViewModels.formViewModel = null
        }
        super.onDestroy()
    }

}
