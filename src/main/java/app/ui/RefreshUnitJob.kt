/*
 * Converts the product to an entity and writes it through the repository's DAO inside a Room
 * transaction, passing 2 to ItemWriteCallableC and suspending until done.
 */
package app.ui

import mappers.toEntity
import app.data.dao.ItemWriteCallableC
import app.invoice.models.ProductItem
import androidx.room.CoroutinesRoom
import com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm

class RefreshUnitJob(
    private val viewModel: CreateProductVm,
    private val product: ProductItem,
) {

    suspend fun run() {
        val repository = viewModel.repository
        val entity = product.toEntity()
        val dao = repository.dao
        CoroutinesRoom.execute(dao.db, true, ItemWriteCallableC(dao, entity, 2))
    }
}
