/*
 * Runs a prepared Room query against `dao.database` and turns the resulting cursor into either one
 * Int or a list of EstimateEntity objects. The work is wrapped in a Callable, so a caller decides
 * when and on which thread it runs. The business, client, estimateProducts, bankDetail and
 * signature columns hold JSON text, which is parsed with the Gson found at `dao.lock.delegate`.
 * Ownership of `statement` differs by kind. The count path releases it at the end of `call`. The
 * list path leaves it open across calls, and `finalize` releases it later.
 */
package app.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.invoice.models.BankInfoItem
import app.invoice.models.BusinessItem
import app.invoice.models.ClientItem
import enums.DiscountType
import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.SignatureItem
import app.invoicing.entity.EstimateEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

// kind 0 returns the count in the first column; any other kind maps every row to an EstimateEntity.
class EstimateQuery(@JvmField val dao: ItemDaoHolderA, @JvmField val statement: RoomSQLiteQuery, @JvmField val kind: Int) : Callable<Any?> {

    /**
     * Returns Any?, so the caller must cast it to match `kind`: an Int for kind 0, or an
     * ArrayList<EstimateEntity> otherwise.
     */
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                // Room's query helper runs `statement` and returns a cursor over its rows; the
                // trailing null means no cancellation signal is passed.
                val result = query(dao.database, statement, false, null)
                try {
                    // Only the first row's first column is read; an empty result set yields 0
                    // rather than an error.
                    if (result.moveToFirst()) {
                        result.getInt(0)
                    } else {
                        0
                    }
                } finally {
                    // The cursor is closed before the statement is released, and both happen even
                    // if reading throws. After `release` the statement must not be bound or run
                    // again, so a kind-0 callable is single-use.
                    result.close()
                    statement.release()
                }
            }

            else -> {
                val cursor = query(dao.database, statement, false, null)
                try {
                    // Every column index is resolved once, before the row loop.
                    // `getColumnIndexOrThrow` throws if the query's result lacks a named column,
                    // so a mismatch between the SELECT list and these names fails before any row
                    // is read.
                    val iIduu = getColumnIndexOrThrow(cursor, "id")
                    val iEstimateNumberuu = getColumnIndexOrThrow(cursor, "estimateNumber")
                    val iBusinessuu = getColumnIndexOrThrow(cursor, "business")
                    val iClientuu = getColumnIndexOrThrow(cursor, "client")
                    val iEstimateProductsuu = getColumnIndexOrThrow(cursor, "estimateProducts")
                    val iDiscountTypeuu = getColumnIndexOrThrow(cursor, "discountType")
                    val iDiscountuu = getColumnIndexOrThrow(cursor, "discount")
                    val iTaxNameuu = getColumnIndexOrThrow(cursor, "taxName")
                    val iTaxuu = getColumnIndexOrThrow(cursor, "tax")
                    // The shipping fee comes from a column named `shipping`, the same name both
                    // adapters write to.
                    val iShippingFeeuu = getColumnIndexOrThrow(cursor, "shipping")
                    val iAdvanceuu = getColumnIndexOrThrow(cursor, "advancePaid")
                    val iTotaluu = getColumnIndexOrThrow(cursor, "total")
                    val iCurrencyIsouu = getColumnIndexOrThrow(cursor, "currencyIso")
                    val iIssuedDateuu = getColumnIndexOrThrow(cursor, "issuedDate")
                    val iDueDateuu = getColumnIndexOrThrow(cursor, "dueDate")
                    val iPaymentMethodIduu = getColumnIndexOrThrow(cursor, "paymentMethodId")
                    val iBankDetailsuu = getColumnIndexOrThrow(cursor, "bankDetail")
                    val iSignatureuu = getColumnIndexOrThrow(cursor, "signature")
                    val iNoteuu = getColumnIndexOrThrow(cursor, "note")
                    // Pre-sized from the row count; a query matching nothing returns an empty
                    // list, never null.
                    val result = ArrayList<EstimateEntity>(cursor.count)
                    // The cursor starts before the first row, so `moveToNext` visits each row
                    // exactly once.
                    while(cursor.moveToNext()) {
                        val id: Int
                        id = cursor.getInt(iIduu)
                        val estimateNumber: String
                        // estimateNumber, estimateProducts, discountType, currencyIso and note are
                        // read without an isNull check into non-null Kotlin types. A SQL NULL in
                        // any of them makes the row fail with an exception instead of producing an
                        // entity.
                        estimateNumber = cursor.getString(iEstimateNumberuu)
                        val business: BusinessItem?
                        val _tmp: String?
                        _tmp = if (cursor.isNull(iBusinessuu)) {
                            null
                        } else {
                            cursor.getString(iBusinessuu)
                        }
                        business = if (_tmp == null) {
                            null
                        } else {
                            (dao.lock.delegate as Gson).fromJson(_tmp, BusinessItem::class.java)
                        }
                        val client: ClientItem?
                        val _tmp_1: String?
                        _tmp_1 = if (cursor.isNull(iClientuu)) {
                            null
                        } else {
                            cursor.getString(iClientuu)
                        }
                        client = if (_tmp_1 == null) {
                            null
                        } else {
                            (dao.lock.delegate as Gson).fromJson(_tmp_1, ClientItem::class.java)
                        }
                        val estimateProducts: List<InvoiceEstimateProductItem>
                        val _tmp_2: String
                        _tmp_2 = cursor.getString(iEstimateProductsuu)
                        // An anonymous TypeToken subclass keeps the full generic type
                        // List<InvoiceEstimateProductItem>, which a plain class literal would lose
                        // to erasure. Without it, Gson would not know the element class.
                        val _tmpType = object : TypeToken<List<InvoiceEstimateProductItem?>?>() {}.type
                        estimateProducts = (dao.lock.delegate as Gson).fromJson<List<InvoiceEstimateProductItem>>(_tmp_2, _tmpType)
                        val discountType: DiscountType
                        val _tmp_3: String
                        _tmp_3 = cursor.getString(iDiscountTypeuu)
                        // `valueOf` expects the exact constant name that the adapters store via
                        // `discountType.name`. Text matching no DiscountType constant throws
                        // IllegalArgumentException and aborts the whole list.
                        discountType = DiscountType.valueOf(_tmp_3)
                        val discount: Double
                        discount = cursor.getDouble(iDiscountuu)
                        val taxName: String?
                        val _tmp_4: String?
                        _tmp_4 = if (cursor.isNull(iTaxNameuu)) {
                            null
                        } else {
                            cursor.getString(iTaxNameuu)
                        }
                        taxName = _tmp_4
                        val tax: Double
                        tax = cursor.getDouble(iTaxuu)
                        val shippingFee: Double
                        shippingFee = cursor.getDouble(iShippingFeeuu)
                        val advancePaid: Double
                        advancePaid = cursor.getDouble(iAdvanceuu)
                        val total: Double
                        total = cursor.getDouble(iTotaluu)
                        val currencyIso: String
                        currencyIso = cursor.getString(iCurrencyIsouu)
                        val issuedDate: Long
                        issuedDate = cursor.getLong(iIssuedDateuu)
                        val dueDate: Long
                        dueDate = cursor.getLong(iDueDateuu)
                        val paymentMethodId: Int
                        paymentMethodId = cursor.getInt(iPaymentMethodIduu)
                        val bankDetail: BankInfoItem?
                        val _tmp_5: String?
                        _tmp_5 = if (cursor.isNull(iBankDetailsuu)) {
                            null
                        } else {
                            cursor.getString(iBankDetailsuu)
                        }
                        // Same NULL-to-null rule as the other JSON columns, with the branches
                        // written in the opposite order.
                        bankDetail = if (_tmp_5 != null) {
                            (dao.lock.delegate as Gson).fromJson<BankInfoItem>(_tmp_5, BankInfoItem::class.java)
                        } else {
                            null
                        }
                        val signature: SignatureItem?
                        val _tmp_6: String?
                        _tmp_6 = if (cursor.isNull(iSignatureuu)) {
                            null
                        } else {
                            cursor.getString(iSignatureuu)
                        }
                        signature = if (_tmp_6 == null) {
                            null
                        } else {
                            (dao.lock.delegate as Gson).fromJson(_tmp_6, SignatureItem::class.java)
                        }
                        val note: String
                        note = cursor.getString(iNoteuu)
                        // Arguments are positional, so their order must match EstimateEntity's
                        // constructor parameters. Adding or moving a column means changing both
                        // this call and the index lookups above.
                        val item = EstimateEntity(id, estimateNumber, business, client, estimateProducts, discountType, discount, taxName, tax, shippingFee, advancePaid, total, currencyIso, issuedDate, dueDate, paymentMethodId, bankDetail, signature, note)
                        result.add(item)
                    }
                    // The list is returned only after every row has decoded. Any decoding failure
                    // throws out of the loop, discards the partial list and still reaches the
                    // `finally` that closes the cursor.
                    result
                } finally {
                    cursor.close()
                }
            }
        }
    }

    // The list query's statement is released only once this callable is collected.
    protected fun finalize() {
        // Only kind 1 releases here; kind 0 has already released its statement inside `call`.
        when (kind) {
            1 -> {
                statement.release()
            }
        }
    }
}
