/*
 * Runs one kept select statement and turns every cursor row into an entity of the table chosen by
 * kind. call reads columns by name through small private Cursor helpers, so a missing column fails
 * with an exception rather than reading the wrong slot. Invoice rows also decode their nested
 * objects from JSON text with the given Gson. The cursor is closed after each call, while the
 * statement survives for the next call and is released in finalize.
 */
package app.data.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.invoice.models.BankInfoItem
import app.invoice.models.BusinessItem
import app.invoice.models.ClientItem
import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.SignatureItem
import app.invoicing.entity.BankInfoEntity
import app.invoicing.entity.BusinessEntity
import app.invoicing.entity.InvoiceEntity
import app.invoicing.entity.ProductEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import enums.DiscountType
import java.util.concurrent.Callable

/**
 * Lists every row of one table as entities, for the DAO holders that have no list query of their
 * own: kind 0 invoices (whose JSON columns [gson] reads back), 1 products, 2 businesses, any other
 * bank info. Like the other list queries, the statement is kept for reruns and released only when
 * this callable is collected.
 */
class RowListQuery(
    @JvmField val database: RoomDatabase,
    @JvmField val gson: Gson?,
    @JvmField val statement: RoomSQLiteQuery,
    @JvmField val kind: Int,
) : Callable<List<Any>> {

    override fun call(): List<Any> {
        val cursor = query(database, statement, false, null)
        try {
            // Presizes the list to the row count; an empty table gives an empty list.
            val rows = ArrayList<Any>(cursor.count)
            while (cursor.moveToNext()) {
                rows.add(
                    when (kind) {
                        // gson is needed only for kind 0; a null gson throws here on the first
                        // row, while an empty table never reaches this line.
                        0 -> cursor.invoice(gson!!)
                        1 -> ProductEntity(
                            cursor.int("id"), cursor.text("productName")!!, cursor.double("productPrice"),
                            cursor.text("unitOfMeasure"), cursor.text("description"),
                        )
                        2 -> BusinessEntity(
                            cursor.int("id"), cursor.text("businessName")!!, cursor.text("businessImage"),
                            cursor.text("businessOwnerName"), cursor.text("businessRegistrationNumber"),
                            cursor.text("businessAddressOne"), cursor.text("businessAddressTwo"),
                            cursor.text("businessAddressThree"), cursor.text("businessEmail"),
                            cursor.text("businessPhoneIso")!!, cursor.text("businessPhone"),
                            cursor.text("businessMobileIso")!!, cursor.text("businessMobile"),
                            cursor.text("businessWebsite"),
                        )
                        else -> BankInfoEntity(
                            cursor.int("id"), cursor.text("bankName")!!, cursor.text("accountName")!!,
                            cursor.text("accountNumber")!!,
                        )
                    }
                )
            }
            return rows
        } finally {
            // Runs on normal return and on any exception thrown while mapping a row.
            cursor.close()
        }
    }

    protected fun finalize() {
        // The statement is released here rather than after call because the callable may run again
        // with the same bound statement.
        statement.release()
    }
}

/**
 * Returns null for SQL NULL; callers that add !! turn a NULL in a required column into a
 * NullPointerException.
 */
private fun Cursor.text(column: String): String? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

/**
 * getColumnIndexOrThrow throws IllegalArgumentException when the named column is absent from the
 * result.
 */
private fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))

private fun Cursor.double(column: String): Double = getDouble(getColumnIndexOrThrow(column))

private fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))

/** One invoice row; the JSON columns hold what the adapters wrote with the same Gson. */
private fun Cursor.invoice(gson: Gson): InvoiceEntity {
    // The anonymous TypeToken subclass keeps the List element type that a plain class literal
    // would erase, so Gson builds InvoiceEstimateProductItem objects rather than maps.
    val productsType = object : TypeToken<List<InvoiceEstimateProductItem?>?>() {}.type
    // Arguments follow the entity constructor's order. discountType must hold an exact
    // DiscountType constant name, or valueOf throws IllegalArgumentException; the nullable JSON
    // fields stay null when their column is NULL.
    return InvoiceEntity(
        int("id"), text("invoiceNumber")!!,
        text("business")?.let { gson.fromJson(it, BusinessItem::class.java) },
        text("client")?.let { gson.fromJson(it, ClientItem::class.java) },
        gson.fromJson<List<InvoiceEstimateProductItem>>(text("invoiceProducts"), productsType),
        DiscountType.valueOf(text("discountType")!!), double("discount"), text("taxName"),
        double("tax"), double("shipping"), double("advancePaid"), double("total"),
        text("currencyIso")!!, long("issuedDate"), long("dueDate"), int("paymentMethodId"),
        text("bankDetail")?.let { gson.fromJson(it, BankInfoItem::class.java) },
        text("signature")?.let { gson.fromJson(it, SignatureItem::class.java) },
        text("note")!!, int("paymentStatusId"),
    )
}
