package app.data.client

import app.data.dao.ClientDaoHolder

/** The saved clients, through their DAO. */
class ClientRepository(val dao: ClientDaoHolder) {
    /** The same DAO, under the name the create-client screen reads it by. */
    val clientDao: ClientDaoHolder get() = dao
}
