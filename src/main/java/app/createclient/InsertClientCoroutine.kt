package app.createclient

import com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm
import app.data.dao.ClientWriteCallable
import app.room.multiinstance.h_2
import mappers.toClientEntity
import app.invoice.models.ClientItem

class InsertClientCoroutine(
    val viewModel: CreateClientVm,
    val value: ClientItem,
) {
    suspend fun execute() {
        val repo = viewModel.repository
        val entity = value.toClientEntity()
        val clientDao = repo.clientDao
        // Passes write mode 0 to ClientWriteCallable through h_2.c on the DAO's database. Delete
        // uses mode 1 and update uses mode 2.
        h_2.c(clientDao.db, ClientWriteCallable(clientDao, entity, 0))
    }
}
