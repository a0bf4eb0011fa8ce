package com.lorririo.invoicemaker.ui.screens.template

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import datastore.DatastoreManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.data.template.TemplateRepository
import app.invoicing.entity.TemplateEntity
import app.invoicing.entity.TemplateEntity.Companion.asSelected

/**
 * Declared open so subclasses can extend it.
 */
open class TemplateVm(
    private val datastoreManager: DatastoreManager,
    private val repository: TemplateRepository
) : ViewModel() {

    val isLoading = MutableStateFlow(false)
    val templates = MutableStateFlow(emptyList<Any>())
    /**
     * Null means no template is selected.
     */
    val selectedTemplate = MutableStateFlow<Any?>(null)

    init {
        // Both coroutines run on Main and are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // The stored templates; Room reads the table again on every change.
            repository.dao.getAll().asFlow().collect { templates.value = it }
        }
        viewModelScope.launch {
            // The stored template marked selected, or null.
            repository.dao.getSelected().asFlow().collect { selectedTemplate.value = it }
        }
    }

    // True when the template screen was opened from onboarding; the route sets it.
    val navigatingFromOnBoarding = MutableStateFlow(false)

    /**
     * Makes [template] the selected one: the only row marked selected, and its id saved as
     * selected_template_id, which the invoice editor reads.
     */
    fun selectTemplate(template: TemplateEntity) {
        viewModelScope.launch {
            repository.dao.clearSelection()
            repository.dao.insertAll(listOf(template.asSelected()))
            datastoreManager.save(template.id, "selected_template_id")
        }
    }
}
