package app.data.template

import android.content.Context
import app.data.dao.TemplateRepositoryDao
import app.invoicing.entity.TemplateEntity
import com.lorririo.invoicemaker.data.data_source.remote.TemplateService
import datastore.DatastoreManager
import result.LoadFailure
import result.LoadResult
import result.LoadSuccess

/** The invoice templates: fetched from the template server, stored through their DAO. */
class TemplateRepository(
    val service: TemplateService,
    val dao: TemplateRepositoryDao,
    val datastoreManager: DatastoreManager,
    val context: Context,
) {
    suspend fun persistItems(items: List<TemplateEntity>) = dao.insertAll(items)

    fun getAll() = dao.getAll()

    /** Runs a network call; a thrown error comes back as a LoadFailure. */
    suspend fun <T> execute(block: suspend () -> T): LoadResult<T> =
        try {
            LoadSuccess(block())
        } catch (error: Exception) {
            LoadFailure(error)
        }
}
