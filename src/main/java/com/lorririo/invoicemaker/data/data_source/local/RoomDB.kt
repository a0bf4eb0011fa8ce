package com.lorririo.invoicemaker.data.data_source.local

import androidx.room.RoomDatabase
import app.data.dao.BankInfoDaoHolder
import app.data.dao.BusinessDaoHolder
import app.data.dao.ClientDaoHolder
import app.data.dao.ItemDaoHolderA
import app.data.dao.ItemDaoHolderB
import app.data.dao.ItemDaoHolderC
import app.data.dao.SignatureDaoHolder
import app.data.dao.TemplateRepositoryDao

/**
 * The app's Room database, "INVOICE_MAKER_DB"; [RoomDB_Impl] creates its tables and DAOs. The DAO
 * getters keep the names the dependency graph gives them, which are not what they hold: each
 * getter's comment says what it is.
 */
abstract class RoomDB : RoomDatabase() {
    /** The invoice DAO. */
    abstract fun clientDao(): ItemDaoHolderB

    /** The bank-info DAO. */
    abstract fun itemDao(): BankInfoDaoHolder

    /** The business DAO. */
    abstract fun customerDao(): BusinessDaoHolder

    /** The product DAO. */
    abstract fun templateDao(): ItemDaoHolderC

    /** The client DAO. */
    abstract fun productDao(): ClientDaoHolder

    /** The estimate DAO. */
    abstract fun taxDao(): ItemDaoHolderA

    /** The invoice-template DAO. */
    abstract fun invoiceTemplateDao(): TemplateRepositoryDao

    abstract fun signatureDao(): SignatureDaoHolder
}
