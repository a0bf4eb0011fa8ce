package com.lorririo.invoicemaker.ui.screens.language

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datastore.DatastoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import language.LoadLanguages
import language.ObserveLanguage
import locale.LanguageCatalog
import app.remoteconfig.RemoteConfigManager

class LanguageVm(
    val datastoreManager: DatastoreManager,
    val remoteConfigManager: RemoteConfigManager
) : ViewModel() {

    val isLoading = MutableStateFlow(false)
    val isRefreshing = MutableStateFlow(false)
    val languages = MutableStateFlow(emptyList<String>())
    val languagesLive = languages.asStateFlow()
    val selectedLanguage = MutableStateFlow("en")

    /** True until the first run is over ("is_first_time"); the screen sets its top bar by it. */
    val isFirstLaunch = MutableStateFlow(true)
    /** The stored premium flag ("is_premium_user"); premium users see no ad here. */
    val isPremium = MutableStateFlow(false)
    /** Whether the screen was opened from the settings/drawer rather than the first run. */
    val isFromSettings = MutableStateFlow(false)
    /** The Remote Config switches the screen reads (its native ad: nativeLanguage). */
    val remoteConfig: RemoteConfigManager get() = remoteConfigManager

    init {
        // Set synchronously in init, before either coroutine below starts.
        languages.value = LanguageCatalog.f
        // This load runs on Main, while the observer runs on IO.
        viewModelScope.launch(Dispatchers.Main){ LoadLanguages(this@LanguageVm) }
        viewModelScope.launch(Dispatchers.IO){ ObserveLanguage(this@LanguageVm) }
    }

    /**
     * Makes [code] the app's language: AppCompat keeps it as the application locale, which
     * MainActivity reads on every start. Call it on the main thread.
     */
    fun saveLanguage(code: String) {
        selectedLanguage.value = code
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(code))
    }

}
