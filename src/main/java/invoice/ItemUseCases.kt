package invoice

import app.data.dao.ItemDaoHolderB
import app.invoicing.entity.InvoiceEntity

/** The saved invoices, through their DAO. */
class ItemUseCases(val dao: ItemDaoHolderB) {
    fun getAll() = dao.getAll()

    suspend fun add(invoice: InvoiceEntity) = dao.insert(invoice)
}
