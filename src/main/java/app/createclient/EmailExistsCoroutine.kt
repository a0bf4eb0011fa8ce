/*
 * Checks whether any client row has the given clientEmail and stores the Boolean in _emailExists.
 * The query runs read-only through CoroutinesRoom with ClientQueryCallable mode 0.
 */
package app.createclient

import android.os.CancellationSignal
import com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm
import app.data.dao.ClientQueryCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

class EmailExistsCoroutine(
    val viewModel: CreateClientVm,
    val clientEmail: String?,
) {
    suspend fun execute() {
        val emailExists = viewModel._emailExists
        val clientDao = viewModel.repository.clientDao
        val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM client WHERE clientEmail = ?)", 1)
        // A null email binds NULL, which equals no row, so the result is false.
        if (clientEmail == null) query.bindNull(1) else query.bindString(1, clientEmail)
        val signal = CancellationSignal()
        val result = CoroutinesRoom.execute(clientDao.db, false, signal, ClientQueryCallable(clientDao, query, 0))
        emailExists.value = result as Boolean
    }
}
