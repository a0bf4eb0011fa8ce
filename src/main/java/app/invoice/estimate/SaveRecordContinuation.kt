package app.invoice.estimate

import app.autofill.AppHelpers
import app.data.dao.ItemWriteCallable
import app.invoice.models.EstimateItem
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm

suspend fun CreateInvoiceEstimateVm.saveRecord(item: EstimateItem) {
    val repository = estimateRepository
    val entity = AppHelpers.toDomainModel(item)
    val dao = repository.dao
    // Runs the DAO write on the database
    j2.h_2.c(dao.db, ItemWriteCallable(dao, entity, 1))
}
