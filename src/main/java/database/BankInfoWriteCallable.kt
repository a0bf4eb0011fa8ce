package database

import app.data.dao.BankInfoDaoHolder
import app.invoicing.entity.BankInfoEntity
import java.util.concurrent.Callable

/**
 * Performs one write of a BankInfoEntity inside its own transaction: kind 0 inserts or replaces, 1
 * deletes, any other value updates.
 */
class BankInfoWriteCallable(
    private val holder: BankInfoDaoHolder,
    private val entity: BankInfoEntity,
    private val kind: Int,
) : Callable<Unit> {
    override fun call() = holder.database.runInTransaction(Runnable {
        when (kind) {
            0 -> holder.insertWriter.upsert(entity)
            1 -> holder.deleteWriter.write(entity)
            else -> holder.updateWriter.write(entity)
        }
    })
}
