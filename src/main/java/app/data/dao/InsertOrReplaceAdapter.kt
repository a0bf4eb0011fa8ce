/*
 * Serves as Room's insertion adapter for both the estimate and invoice tables, with `kind`
 * choosing the table. Room compiles the SQL from `createQuery` into a statement and calls `bind`
 * to fill its placeholders for each entity inserted through `upsert`. Object fields are turned
 * into JSON text through `dao.lock`'s serialize methods, and bankDetail through the Gson at
 * `lock.delegate`. These are the same columns EstimateQuery later parses. When `kind` is 0, `dao`
 * must be an ItemDaoHolderA and each value an EstimateEntity. Otherwise they must be an
 * ItemDaoHolderB and an InvoiceEntity, or the casts in `bind` throw ClassCastException.
 */
package app.data.dao

import app.invoicing.entity.EstimateEntity
import app.invoicing.entity.InvoiceEntity
import com.lorririo.invoicemaker.data.data_source.local.RoomDB_Impl
import com.google.gson.Gson
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

// kind 0 writes estimates, any other kind writes invoices.
class InsertOrReplaceAdapter(@JvmField val dao: Any, database: RoomDB_Impl, @JvmField val kind: Int) : EntityInsertionAdapter<Any>(database) {

    /** Inserts the entity, replacing any row with the same id. */
    fun upsert(entity: Any) = insert(entity)

    /**
     * `nullif(?, 0)` turns a bound id of 0 into NULL and leaves any other id unchanged. For
     * example, id 0 inserts NULL into `id`, while id 7 inserts 7 and OR REPLACE first removes any
     * existing row that conflicts with it.
     */
    override fun createQuery(): String {
        return when (kind) {
            // The estimate statement has 19 placeholders. The invoice statement has 20, adding
            // `paymentStatusId` at the end.
            0 -> "INSERT OR REPLACE INTO `estimate` (`id`,`estimateNumber`,`business`,`client`,`estimateProducts`,`discountType`,`discount`,`taxName`,`tax`,`shipping`,`advancePaid`,`total`,`currencyIso`,`issuedDate`,`dueDate`,`paymentMethodId`,`bankDetail`,`signature`,`note`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `invoice` (`id`,`invoiceNumber`,`business`,`client`,`invoiceProducts`,`discountType`,`discount`,`taxName`,`tax`,`shipping`,`advancePaid`,`total`,`currencyIso`,`issuedDate`,`dueDate`,`paymentMethodId`,`bankDetail`,`signature`,`note`,`paymentStatusId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    /**
     * Placeholder indexes are 1-based and must follow the column order in `createQuery` exactly;
     * reordering either side silently stores values in the wrong columns.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        when (kind) {

            0 -> {
                val entity = value as EstimateEntity
                // The raw id is bound here; the 0-to-NULL mapping happens in SQL.
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.estimateNumber)
                val estimateDao = dao as ItemDaoHolderA
                // A null business, or a null result from `serializeBusiness`, binds SQL NULL. The
                // `?.let` means the serializer never receives null.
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
                // Products have no null branch: they are always serialized and bound as text,
                // matching the non-null read in EstimateQuery.
                val serializedProducts = estimateDao.lock.serializeProducts(entity.estimateProducts)
                statement.bindString(5, serializedProducts)
                // The enum is stored by constant name, which EstimateQuery turns back into a
                // DiscountType with `valueOf`. Renaming a constant breaks rows already stored.
                val discountType = entity.discountType.name
                statement.bindString(6, discountType)
                // The Double columns bind by index too, like the others.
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
                // Unlike the other object columns, bankDetail goes straight to the Gson at
                // `lock.delegate`, not through a `lock` serialize method.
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
                // Placeholder 19, the last one in the estimate SQL.
                statement.bindString(19, entity.note)
            }

            else -> {
                // The invoice branch binds the same 19 columns as the estimate branch, using
                // invoiceNumber and invoiceProducts, then adds a 20th.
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
                // Placeholder 20 exists only in the invoice SQL; binding it in the estimate branch
                // would be out of range.
                statement.bindLong(20, entity.paymentStatusId.toLong())
            }
        }
    }
}
