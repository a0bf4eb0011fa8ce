/*
 * Serves as Room's update adapter for the estimate and invoice tables, with `kind` choosing the
 * table. It binds the same column values as InsertOrReplaceAdapter and adds one trailing
 * placeholder for the WHERE id match. `write` hands the entity to `handle`, which returns the
 * number of rows changed; 0 means no row had that id. OR ABORT makes a constraint violation undo
 * this statement's changes and raise an error instead of replacing rows. The `dao` and value types
 * must match `kind` exactly as in the insertion adapter.
 */
package app.data.dao

import app.invoicing.entity.EstimateEntity
import app.invoicing.entity.InvoiceEntity
import com.lorririo.invoicemaker.data.data_source.local.RoomDB_Impl
import com.google.gson.Gson
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

// kind 0 updates estimates, any other kind updates invoices; the last argument is the row id.
class UpdateAdapter(@JvmField val dao: Any, database: RoomDB_Impl, @JvmField val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {

    /** Updates the row with the entity's id. */
    fun write(entity: Any) = handle(entity)

    override fun createQuery(): String {
        return when (kind) {
            // Both `SET id = ?` and `WHERE id = ?` get the entity's id, so the key stays the same.
            // For id 12 this runs `SET id = 12 … WHERE id = 12`. There is no `nullif` here, so id
            // 0 matches only a row whose id is 0.
            0 -> "UPDATE OR ABORT `estimate` SET `id` = ?,`estimateNumber` = ?,`business` = ?,`client` = ?,`estimateProducts` = ?,`discountType` = ?,`discount` = ?,`taxName` = ?,`tax` = ?,`shipping` = ?,`advancePaid` = ?,`total` = ?,`currencyIso` = ?,`issuedDate` = ?,`dueDate` = ?,`paymentMethodId` = ?,`bankDetail` = ?,`signature` = ?,`note` = ? WHERE `id` = ?"
            else -> "UPDATE OR ABORT `invoice` SET `id` = ?,`invoiceNumber` = ?,`business` = ?,`client` = ?,`invoiceProducts` = ?,`discountType` = ?,`discount` = ?,`taxName` = ?,`tax` = ?,`shipping` = ?,`advancePaid` = ?,`total` = ?,`currencyIso` = ?,`issuedDate` = ?,`dueDate` = ?,`paymentMethodId` = ?,`bankDetail` = ?,`signature` = ?,`note` = ?,`paymentStatusId` = ? WHERE `id` = ?"
        }
    }

    /**
     * Placeholders 1 to 19 (estimates) or 1 to 20 (invoices) are bound as in
     * InsertOrReplaceAdapter; the final placeholder is the WHERE id.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        when (kind) {

            0 -> {
                val entity = value as EstimateEntity
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.estimateNumber)
                val estimateDao = dao as ItemDaoHolderA
                val serializedBusiness = entity.business?.let { estimateDao.lock.serializeBusiness(it) }
                if (serializedBusiness == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, serializedBusiness)
                }
                val serializedClient = entity.client?.let { estimateDao.lock.serializeClient(it) }
                if (serializedClient == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, serializedClient)
                }
                // Products are always serialized and bound, with no NULL branch.
                val serializedProducts = estimateDao.lock.serializeProducts(entity.estimateProducts)
                statement.bindString(5, serializedProducts)
                // Stored by constant name, the form EstimateQuery parses with `valueOf`.
                val discountType = entity.discountType.name
                statement.bindString(6, discountType)
                statement.bindDouble(7, entity.discount)
                val taxName = entity.taxName
                if (taxName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, taxName)
                }
                statement.bindDouble(9, entity.tax)
                statement.bindDouble(10, entity.shipping)
                statement.bindDouble(11, entity.advancePaid)
                statement.bindDouble(12, entity.total)
                statement.bindString(13, entity.currencyIso)
                statement.bindLong(14, entity.issuedDate)
                statement.bindLong(15, entity.dueDate)
                statement.bindLong(16, entity.paymentMethodId.toLong())
                // bankDetail is encoded by the Gson at `lock.delegate` directly, not through a
                // `lock` serialize method.
                val serializedBankDetails: String? = (estimateDao.lock.delegate as Gson).toJson(entity.bankDetail)
                if (serializedBankDetails == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, serializedBankDetails)
                }
                val serializedSignature = entity.signature?.let { estimateDao.lock.serializeSignature(it) }
                if (serializedSignature == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, serializedSignature)
                }
                statement.bindString(19, entity.note)
                // Placeholder 20 is the WHERE id for estimates, bound to the same value as
                // placeholder 1.
                statement.bindLong(20, entity.id.toLong())
            }

            else -> {
                val entity = value as InvoiceEntity
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.invoiceNumber)
                val invoiceDao = dao as ItemDaoHolderB
                val serializedBusiness = entity.business?.let { invoiceDao.lock.serializeBusiness(it) }
                if (serializedBusiness == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, serializedBusiness)
                }
                val serializedClient = entity.client?.let { invoiceDao.lock.serializeClient(it) }
                if (serializedClient == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, serializedClient)
                }
                val serializedProducts = invoiceDao.lock.serializeProducts(entity.invoiceProducts)
                statement.bindString(5, serializedProducts)
                val discountType = entity.discountType.name
                statement.bindString(6, discountType)
                statement.bindDouble(7, entity.discount)
                val taxName = entity.taxName
                if (taxName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, taxName)
                }
                statement.bindDouble(9, entity.tax)
                statement.bindDouble(10, entity.shipping)
                statement.bindDouble(11, entity.advancePaid)
                statement.bindDouble(12, entity.total)
                statement.bindString(13, entity.currencyIso)
                statement.bindLong(14, entity.issuedDate)
                statement.bindLong(15, entity.dueDate)
                statement.bindLong(16, entity.paymentMethodId.toLong())
                val serializedBankDetails: String? = (invoiceDao.lock.delegate as Gson).toJson(entity.bankDetail)
                if (serializedBankDetails == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, serializedBankDetails)
                }
                val serializedSignature = entity.signature?.let { invoiceDao.lock.serializeSignature(it) }
                if (serializedSignature == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, serializedSignature)
                }
                statement.bindString(19, entity.note)
                // Placeholder 20 is a SET column in the invoice SQL only.
                statement.bindLong(20, entity.paymentStatusId.toLong())
                // Placeholder 21 is the WHERE id for invoices; it is the same id bound at
                // placeholder 1.
                statement.bindLong(21, entity.id.toLong())
            }
        }
    }
}
