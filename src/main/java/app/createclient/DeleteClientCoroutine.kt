package app.createclient

import com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm
import app.data.dao.ClientWriteCallable
import androidx.room.CoroutinesRoom
import mappers.toClientEntity
import app.invoice.models.ClientItem

class DeleteClientCoroutine(
    val viewModel: CreateClientVm,
    val value: ClientItem,
) {
    suspend fun execute() {
        val repo = viewModel.repository
        val entity = value.toClientEntity()
        val clientDao = repo.clientDao
        // Passes write mode 1 to ClientWriteCallable through CoroutinesRoom.execute on the DAO's database. Insert
        // uses mode 0 and update uses mode 2.
        CoroutinesRoom.execute(clientDao.db, true, ClientWriteCallable(clientDao, entity, 1))
    }
}
