package bankinfo

import app.data.dao.BankInfoDaoHolder

/** The saved bank details, through their DAO. */
class BankInfoRepository(val dao: BankInfoDaoHolder) {
    fun getAll() = dao.getAll()
}
