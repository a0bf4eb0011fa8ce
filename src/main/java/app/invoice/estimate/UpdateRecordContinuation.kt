/*
 * Maps an InvoiceItem with EntityMappers.toEntity and writes it through the invoice repository's
 * DAO in a Room transaction, suspending until done.
 */
package app.invoice.estimate

import androidx.room.CoroutinesRoom
import app.data.dao.ItemWriteCallableB
import app.invoice.models.InvoiceItem
import mappers.EntityMappers
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

suspend fun CreateInvoiceEstimateVm.updateRecord(item: InvoiceItem) {
    val repository = invoiceRepository
    // Mapping runs before any database work, so a mapping failure throws without writing.
    val entity = EntityMappers.toEntity(item)
    val dao = repository.dao
    // Runs the DAO write on the database
    CoroutinesRoom.execute(dao.db, true, ItemWriteCallableB(dao, entity, 1))
}
