package app.ui

import mappers.toEntity
import app.data.dao.ItemWriteCallableC
import app.invoice.models.ProductItem
import androidx.room.CoroutinesRoom
import com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm

class RefreshProductJob(
    private val viewModel: CreateProductVm,
    private val product: ProductItem,
) {

    /**
     * Writes the product entity through CoroutinesRoom. The three refresh jobs differ only in the
     * last argument.
     */
    suspend fun run() {
        val repository = viewModel.repository
        val entity = product.toEntity()
        val dao = repository.dao
        CoroutinesRoom.execute(dao.db, true, ItemWriteCallableC(dao, entity, 1))
    }
}
