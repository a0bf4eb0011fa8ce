/*
 * Checks whether any client row has the given clientPhone and stores the Boolean in _phoneExists.
 * The query runs read-only through CoroutinesRoom with ClientQueryCallable mode 1.
 */
package app.createclient

import android.os.CancellationSignal
import com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm
import app.data.dao.ClientQueryCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

class PhoneExistsCoroutine(
    val viewModel: CreateClientVm,
    val clientPhone: String?,
) {
    suspend fun execute() {
        val phoneExists = viewModel._phoneExists
        val clientDao = viewModel.repository.clientDao
        val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM client WHERE clientPhone = ?)", 1)
        // A null phone binds NULL, which equals no row, so the result is false.
        if (clientPhone == null) query.bindNull(1) else query.bindString(1, clientPhone)
        val signal = CancellationSignal()
        val result = CoroutinesRoom.execute(clientDao.db, false, signal, ClientQueryCallable(clientDao, query, 1))
        phoneExists.value = result as Boolean
    }
}
