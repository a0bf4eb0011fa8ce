package product

import app.data.dao.ItemDaoHolderC

/** The saved products, through their DAO. */
class ProductRepository(val dao: ItemDaoHolderC) {
    fun getAll() = dao.getAll()
}
