/*
 * Checks whether any client row has the given clientMobile and stores the Boolean in
 * _mobileExists. The query runs read-only through CoroutinesRoom with ClientQueryCallable mode 2.
 */
package app.createclient

import android.os.CancellationSignal
import com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm
import app.data.dao.ClientQueryCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

class MobileExistsCoroutine(
    val viewModel: CreateClientVm,
    val clientMobile: String?,
) {
    suspend fun execute() {
        val mobileExists = viewModel._mobileExists
        val clientDao = viewModel.repository.clientDao
        val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM client WHERE clientMobile = ?)", 1)
        // A null mobile binds NULL, which equals no row, so the result is false.
        if (clientMobile == null) query.bindNull(1) else query.bindString(1, clientMobile)
        val signal = CancellationSignal()
        val result = CoroutinesRoom.execute(clientDao.db, false, signal, ClientQueryCallable(clientDao, query, 2))
        mobileExists.value = result as Boolean
    }
}
