package app.invoice.estimate

import androidx.room.CoroutinesRoom
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import database.BankInfoWriteCallable
import mappers.toBankInfoEntity
import app.invoice.models.BankInfoItem

/**
 * Suspend function that persists the [bankInfo] to the database.
 */
suspend fun SaveBankInfoCoroutine(vm: CreateInvoiceEstimateVm, bankInfo: BankInfoItem) {
    // EstimateActionHandler launches this without a dispatcher, so it runs on viewModelScope's
    // default dispatcher.
    val repository = vm.bankInfoRepository
    val entity = toBankInfoEntity(bankInfo)
    val dao = repository.dao
    // Executes the write callable against the DAO's database
    CoroutinesRoom.execute(dao.db, true, BankInfoWriteCallable(dao, entity, 0))
}
