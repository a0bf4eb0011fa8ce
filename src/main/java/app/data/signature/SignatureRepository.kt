/*
 * Wraps a signature DAO holder: it checks whether a signature name is already stored by running a
 * bound COUNT query through Room's coroutine executor, and passes list, insert and delete straight
 * through.
 */
package app.data.signature

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.dao.SignatureDaoHolder
import app.data.dao.SignatureQueryCallable
import app.invoicing.entity.SignatureEntity

class SignatureRepository(
    private val signatureDao: SignatureDaoHolder
) {

    suspend fun signatureExists(name: String): Boolean {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM signature WHERE signatureName = ?", 1)
        query.bindString(1, name)
        val cancellationSignal = CancellationSignal()
        val count: Int = CoroutinesRoom.execute(
            signatureDao.db,
            false,
            cancellationSignal,
            SignatureQueryCallable(signatureDao, query)
        ) as Int
        // A count of zero means the name is free; any positive count, including duplicates, gives
        // true.
        return count > 0
    }

    fun getAll() = signatureDao.getAll()

    suspend fun insert(signature: SignatureEntity) = signatureDao.insert(signature)

    suspend fun delete(signature: SignatureEntity) = signatureDao.delete(signature)
}
