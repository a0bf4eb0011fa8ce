package database

import app.data.dao.BusinessDaoHolder
import app.invoicing.entity.BusinessEntity
import java.util.concurrent.Callable

/**
 * Performs one write of a BusinessEntity inside its own transaction: kind 0 inserts or replaces, 1
 * deletes, any other value updates.
 */
class BusinessWriteCallable(
    private val holder: BusinessDaoHolder,
    private val entity: BusinessEntity,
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
