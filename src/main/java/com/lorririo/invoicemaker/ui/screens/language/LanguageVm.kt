package com.lorririo.invoicemaker.ui.screens.language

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
    private val languages = MutableStateFlow(emptyList<String>())
    val languagesLive = languages.asStateFlow()
    val selectedLanguage = MutableStateFlow("en")

    init {
        // Set synchronously in init, before either coroutine below starts.
        languages.value = LanguageCatalog.f
        // This load runs on Main, while the observer runs on IO.
        viewModelScope.launch(Dispatchers.Main){ LoadLanguages(this@LanguageVm) }
        viewModelScope.launch(Dispatchers.IO){ ObserveLanguage(this@LanguageVm) }
    }

}
