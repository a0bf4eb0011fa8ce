package model

import app.invoicing.entity.TemplateEntity

/** The template server's answer: the templates for one language. */
data class TemplatesResponse(val templates: List<TemplateEntity?>?)
