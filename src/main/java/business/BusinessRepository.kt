package business

import app.data.dao.BusinessDaoHolder

/** The saved businesses, through their DAO. */
class BusinessRepository(val dao: BusinessDaoHolder) {
    fun getAll() = dao.getAll()
}
