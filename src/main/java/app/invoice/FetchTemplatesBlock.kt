package app.invoice

import app.data.template.TemplateRepository
import kotlin.coroutines.Continuation
import model.TemplatesResponse

/** Fetches the templates for [templateKey], a language code, from the template server. */
class FetchTemplatesBlock(
    private val repository: TemplateRepository,
    private val templateKey: String,
    continuation: Continuation<*>?,
) : suspend () -> TemplatesResponse? {
    override suspend fun invoke(): TemplatesResponse? = repository.service.getTemplates(templateKey)
}
