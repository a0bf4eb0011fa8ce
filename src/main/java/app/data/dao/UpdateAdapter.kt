package app.data.dao

import app.invoicing.entity.EstimateEntity
import app.invoicing.entity.InvoiceEntity
import com.lorririo.invoicemaker.data.data_source.local.RoomDB_Impl
import com.google.gson.Gson
import app.room.multiinstance.j
import p2.i_2

// kind 0 updates estimates, any other kind updates invoices; the last argument is the row id.
class UpdateAdapter(@JvmField val dao: Any, database: RoomDB_Impl, @JvmField val kind: Int) : j(database) {

    /**
     * The WHERE id placeholder comes last, one past the SET columns: 20th for estimate, 21st for
     * invoice.
     */
    override fun c(): String {
        return when (kind) {
            // OR ABORT makes a constraint violation fail this statement and undo its own changes.
            // Unlike the insert there is no nullif, so an id of 0 matches only a stored row with
            // id 0.
            0 -> "UPDATE OR ABORT `estimate` SET `id` = ?,`estimateNumber` = ?,`business` = ?,`client` = ?,`estimateProducts` = ?,`discountType` = ?,`discount` = ?,`taxName` = ?,`tax` = ?,`shipping` = ?,`advancePaid` = ?,`total` = ?,`currencyIso` = ?,`issuedDate` = ?,`dueDate` = ?,`paymentMethodId` = ?,`bankDetail` = ?,`signature` = ?,`note` = ? WHERE `id` = ?"
            else -> "UPDATE OR ABORT `invoice` SET `id` = ?,`invoiceNumber` = ?,`business` = ?,`client` = ?,`invoiceProducts` = ?,`discountType` = ?,`discount` = ?,`taxName` = ?,`tax` = ?,`shipping` = ?,`advancePaid` = ?,`total` = ?,`currencyIso` = ?,`issuedDate` = ?,`dueDate` = ?,`paymentMethodId` = ?,`bankDetail` = ?,`signature` = ?,`note` = ?,`paymentStatusId` = ? WHERE `id` = ?"
        }
    }

    override fun e(statement: i_2, value: Any) {
        when (kind) {

            0 -> {
                val entity = value as EstimateEntity
                // The id is set to its own value, so the key never changes. The same id is bound
                // again to placeholder 20 for the WHERE clause.
                statement.f(1, entity.id.toLong())
                statement.c(2, entity.estimateNumber)
                // kind 0 requires the dao to be an ItemDaoHolderA; any other type throws
                // ClassCastException here.
                val estimateDao = dao as ItemDaoHolderA
                val serializedBusiness = entity.business?.let { estimateDao.lock.serializeBusiness(it) }
                if (serializedBusiness == null) {
                    statement.q(3)
                } else {
                    statement.c(3, serializedBusiness)
                }
                val serializedClient = entity.client?.let { estimateDao.lock.serializeClient(it) }
                if (serializedClient == null) {
                    statement.q(4)
                } else {
                    statement.c(4, serializedClient)
                }
                val serializedProducts = estimateDao.lock.serializeProducts(entity.estimateProducts)
                statement.c(5, serializedProducts)
                val discountType = entity.discountType.name
                statement.c(6, discountType)
                statement.o(entity.discount, 7)
                val taxName = entity.taxName
                if (taxName == null) {
                    statement.q(8)
                } else {
                    statement.c(8, taxName)
                }
                statement.o(entity.tax, 9)
                statement.o(entity.shipping, 10)
                statement.o(entity.advancePaid, 11)
                statement.o(entity.total, 12)
                statement.c(13, entity.currencyIso)
                statement.f(14, entity.issuedDate)
                statement.f(15, entity.dueDate)
                statement.f(16, entity.paymentMethodId.toLong())
                // Gson turns a null bankDetail into the text null, the same as on insert.
                val serializedBankDetails: String? = (estimateDao.lock.delegate as Gson).toJson(entity.bankDetail)
                if (serializedBankDetails == null) {
                    statement.q(17)
                } else {
                    statement.c(17, serializedBankDetails)
                }
                val serializedSignature = entity.signature?.let { estimateDao.lock.serializeSignature(it) }
                if (serializedSignature == null) {
                    statement.q(18)
                } else {
                    statement.c(18, serializedSignature)
                }
                statement.c(19, entity.note)
                // This selects the row to update; if no row has this id, nothing changes.
                statement.f(20, entity.id.toLong())
            }

            else -> {
                val entity = value as InvoiceEntity
                statement.f(1, entity.id.toLong())
                statement.c(2, entity.invoiceNumber)
                // Any kind other than 0 requires an ItemDaoHolderB.
                val invoiceDao = dao as ItemDaoHolderB
                val serializedBusiness = entity.business?.let { invoiceDao.lock.serializeBusiness(it) }
                if (serializedBusiness == null) {
                    statement.q(3)
                } else {
                    statement.c(3, serializedBusiness)
                }
                val serializedClient = entity.client?.let { invoiceDao.lock.serializeClient(it) }
                if (serializedClient == null) {
                    statement.q(4)
                } else {
                    statement.c(4, serializedClient)
                }
                val serializedProducts = invoiceDao.lock.serializeProducts(entity.invoiceProducts)
                statement.c(5, serializedProducts)
                val discountType = entity.discountType.name
                statement.c(6, discountType)
                statement.o(entity.discount, 7)
                val taxName = entity.taxName
                if (taxName == null) {
                    statement.q(8)
                } else {
                    statement.c(8, taxName)
                }
                statement.o(entity.tax, 9)
                statement.o(entity.shipping, 10)
                statement.o(entity.advancePaid, 11)
                statement.o(entity.total, 12)
                statement.c(13, entity.currencyIso)
                statement.f(14, entity.issuedDate)
                statement.f(15, entity.dueDate)
                statement.f(16, entity.paymentMethodId.toLong())
                val serializedBankDetails: String? = (invoiceDao.lock.delegate as Gson).toJson(entity.bankDetail)
                if (serializedBankDetails == null) {
                    statement.q(17)
                } else {
                    statement.c(17, serializedBankDetails)
                }
                val serializedSignature = entity.signature?.let { invoiceDao.lock.serializeSignature(it) }
                if (serializedSignature == null) {
                    statement.q(18)
                } else {
                    statement.c(18, serializedSignature)
                }
                statement.c(19, entity.note)
                // Invoice adds paymentStatusId as placeholder 20, which pushes the WHERE id to 21.
                statement.f(20, entity.paymentStatusId.toLong())
                statement.f(21, entity.id.toLong())
            }
        }
    }
}
