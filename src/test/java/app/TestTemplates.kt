package app

import android.content.Context
import app.data.template.TemplateRepository
import com.lorririo.invoicemaker.data.data_source.local.RoomDB
import com.lorririo.invoicemaker.data.data_source.remote.TemplateService
import datastore.DatastoreManager
import model.TemplatesResponse

/** The template repository as the app builds it, with a template server that has no templates. */
fun templateRepository(db: RoomDB, context: Context) = TemplateRepository(
    object : TemplateService {
        override suspend fun getTemplates(language: String): TemplatesResponse? = null
    },
    db.invoiceTemplateDao(), DatastoreManager(context), context,
)
