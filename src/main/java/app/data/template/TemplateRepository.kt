package app.data.template

import app.data.dao.TemplateRepositoryDao
import app.invoicing.entity.TemplateEntity

/** The invoice templates stored from the template server, through their DAO. */
class TemplateRepository(val dao: TemplateRepositoryDao) {
    suspend fun persistItems(items: List<TemplateEntity>) = dao.insertAll(items)

    fun getAll() = dao.getAll()
}
