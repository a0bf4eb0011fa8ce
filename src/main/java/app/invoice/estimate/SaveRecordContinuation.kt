package app.invoice.estimate

import androidx.room.CoroutinesRoom
import app.autofill.AppHelpers
import app.data.dao.ItemWriteCallable
import app.invoice.models.EstimateItem
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

suspend fun CreateInvoiceEstimateVm.saveRecord(item: EstimateItem) {
    val repository = estimateRepository
    // Mapping runs before any database work, so a mapping failure throws without writing.
    val entity = AppHelpers.toDomainModel(item)
    val dao = repository.dao
    // Runs the DAO write on the database
    CoroutinesRoom.execute(dao.db, true, ItemWriteCallable(dao, entity, 1))
}
