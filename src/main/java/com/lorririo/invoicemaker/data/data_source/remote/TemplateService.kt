package com.lorririo.invoicemaker.data.data_source.remote

import model.TemplatesResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The template server's API. */
interface TemplateService {
    /** The invoice templates for a language. */
    @GET("templates")
    suspend fun getTemplates(@Query("language") language: String): TemplatesResponse?
}
