package estimate

import app.data.dao.ItemDaoHolderA
import app.invoicing.entity.EstimateEntity

/** The saved estimates, through their DAO. */
class UseCaseBundle(val dao: ItemDaoHolderA) {
    fun getAll() = dao.getAll()

    suspend fun update(estimate: EstimateEntity) = dao.update(estimate)
}
