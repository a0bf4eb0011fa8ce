/*
 * Exercises the Room DAOs, the repository wrappers around them and DatastoreManager's preferences,
 * using the app's named on-disk database. Each CRUD block inserts a row, reads it back through a
 * LiveData query, updates or deletes a copy of what was read and reads again. Every assertion
 * therefore relies on the read helper waiting for Room's background query to be delivered on the
 * main looper. The database is built for each test instance and closed after each test.
 */
package app.data

import app.templateRepository
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import app.data.client.ClientRepository
import app.data.dao.ClientQueryCallable
import app.data.signature.SignatureRepository
import app.data.template.TemplateRepository
import app.invoice.models.BankInfoItem
import app.invoice.models.BusinessItem
import app.invoice.models.ClientItem
import app.invoice.models.EstimateItem
import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.InvoiceItem
import app.invoice.models.SignatureItem
import app.invoicing.entity.BankInfoEntity
import app.invoicing.entity.BusinessEntity
import app.invoicing.entity.ClientEntity
import app.invoicing.entity.ProductEntity
import app.invoicing.entity.SignatureEntity
import app.invoicing.entity.TemplateEntity
import bankinfo.BankInfoRepository
import business.BusinessRepository
import com.lorririo.invoicemaker.data.data_source.local.RoomDB
import datastore.DatastoreManager
import enums.DiscountType
import estimate.UseCaseBundle
import invoice.ItemUseCases
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mappers.toEntity
import mappers.toEstimate
import mappers.toEstimateEntity
import mappers.toInvoice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import product.ProductRepository

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * fallbackToDestructiveMigration makes a schema mismatch drop and recreate the tables instead
     * of throwing when the database opens.
     */
    private val db = Room.databaseBuilder(context, RoomDB::class.java, "INVOICE_MAKER_DB")
        .fallbackToDestructiveMigration().build()

    /**
     * Runs after every test, even one whose assertion failed, so each test's connection is closed.
     */
    @After
    fun close() = db.close()

    /** The current value of a Room LiveData query, waiting for its background read. */
    private fun <T> LiveData<T>.read(): T {
        // Starts as null, so a value of null can't be told from one not yet delivered; the list
        // queries used here deliver a list, possibly empty.
        var value: T? = null
        val observer = Observer<T> { value = it }
        // observeForever makes the LiveData active without a lifecycle owner, and an active Room
        // LiveData runs its query on a background executor.
        observeForever(observer)
        val deadline = System.currentTimeMillis() + 10_000
        // The result is posted to the main looper, which Robolectric keeps paused, so each turn
        // advances it 10 ms and sleeps 5 ms to let the background thread finish; after ten seconds
        // the loop gives up.
        while (value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        // Removing the observer makes the LiveData inactive again, so later writes in the test
        // don't re-run this query for it.
        removeObserver(observer)
        // If nothing arrived before the deadline this throws a NullPointerException, which fails
        // the test.
        return value!!
    }

    @Test
    fun clientsProductsBusinessesBankInfoAndSignaturesAreSavedListedUpdatedAndDeleted() = runBlocking {
        // The inserted entity carries 0 as its first field, so each block reads the stored row
        // back and updates or deletes that copy rather than the inserted instance.
        val clients = ClientRepository(db.productDao()).dao
        clients.insert(ClientEntity(0, "Ada", "ada@x.org", "GB", "123", "GB", null, null, "1 Road", null, null))
        // single() also requires the table to hold exactly one row, so any extra row fails here.
        val ada = clients.getAll().read().single()
        clients.update(ada.copy(clientName = "Ada Lovelace"))
        assertEquals("Ada Lovelace", clients.getAll().read().single().clientName)
        clients.delete(ada)
        assertTrue(clients.getAll().read().isEmpty())

        val products = ProductRepository(db.templateDao())
        products.dao.insert(ProductEntity(0, "Desk", 120.0, "pcs", null))
        val desk = products.getAll().read().single()
        products.dao.update(desk.copy(productPrice = 99.5))
        // A delta of 0.0 requires the stored Double to come back exactly as 99.5.
        assertEquals(99.5, products.getAll().read().single().productPrice, 0.0)
        products.dao.delete(desk)
        assertTrue(products.getAll().read().isEmpty())

        val businesses = BusinessRepository(db.customerDao())
        businesses.dao.insert(BusinessEntity(0, "Acme", null, "Wile", null, null, null, null, null, "US", null, "US", null, null))
        val acme = businesses.getAll().read().single()
        businesses.dao.update(acme.copy(businessWebsite = "acme.example"))
        assertEquals("acme.example", businesses.getAll().read().single().businessWebsite)
        businesses.dao.delete(acme)
        assertTrue(businesses.getAll().read().isEmpty())

        val banks = BankInfoRepository(db.itemDao())
        banks.dao.insert(BankInfoEntity(0, "First Bank", "Acme", "0042"))
        val bank = banks.getAll().read().single()
        banks.dao.update(bank.copy(accountNumber = "0043"))
        assertEquals("0043", banks.getAll().read().single().accountNumber)
        banks.dao.delete(bank)
        assertTrue(banks.getAll().read().isEmpty())

        // signatureExists is checked for a stored name, an absent name, and the stored name again
        // after its row is deleted.
        val signatures = SignatureRepository(db.signatureDao())
        db.signatureDao().insert(SignatureEntity(0, "Boss", "/files/boss.png"))
        assertTrue(signatures.signatureExists("Boss"))
        assertFalse(signatures.signatureExists("Clerk"))
        // The row to delete is the one read back from the DAO, not the SignatureEntity passed to
        // insert.
        db.signatureDao().delete(db.signatureDao().getAll().read().single())
        assertFalse(signatures.signatureExists("Boss"))
    }

    @Test
    fun invoicesAndEstimatesKeepTheirJsonColumns() = runBlocking {
        // totalAmount 240.0 is supplied ready-made as price 120.0 times quantity 2.0; nothing on
        // this path computes it.
        val line = InvoiceEstimateProductItem(productName = "Desk", productPrice = 120.0, quantity = 2.0, totalAmount = 240.0)
        val business = BusinessItem(businessName = "Acme", businessEmail = "hi@acme.example")
        val client = ClientItem(clientName = "Ada", clientPhoneIso = "GB")
        val bank = BankInfoItem(bankName = "First Bank", accountName = "Acme", accountNumber = "0042")
        val signature = SignatureItem(signatureName = "Boss", signatureImage = "/files/boss.png")
        // The invoice nests business, client, product lines, bank and signature objects, so
        // equality after toEntity, storage and toInvoice shows each one survives the stored form.
        val invoice = InvoiceItem(0, "INV0001", business, client, listOf(line), DiscountType.FLAT_AMOUNT, 5.0, "VAT", 20.0,
            3.0, 10.0, 250.0, "USD", 1L, 2L, 1, bank, signature, "thanks", 2)
        val invoices = ItemUseCases(db.clientDao())
        invoices.add(invoice.toEntity())
        val stored = invoices.getAll().read().single().toInvoice()
        // Only the id comes from the stored row, because the database assigns it; every other
        // field, nested ones included, must match the original.
        assertEquals(invoice.copy(id = stored.id), stored)
        invoices.dao.update(stored.copy(paymentStatusId = 1).toEntity())
        assertEquals(1, invoices.getAll().read().single().paymentStatusId)
        invoices.dao.delete(stored.toEntity())
        assertTrue(invoices.getAll().read().isEmpty())

        // an estimate without bank detail stores the JSON text null, which reads back as null
        val estimate = EstimateItem(estimateNumber = "EST0001", business = business, client = client, estimateProducts = listOf(line))
        // The bundle wraps taxDao(), whose count() is read directly below to see how many rows the
        // table holds.
        val estimates = UseCaseBundle(db.taxDao())
        estimates.dao.insert(toEstimateEntity(estimate))
        val storedEstimate = estimates.getAll().read().single().toEstimate()
        assertEquals(estimate.copy(id = storedEstimate.id), storedEstimate)
        estimates.update(toEstimateEntity(storedEstimate.copy(note = "valid 30 days")))
        assertEquals("valid 30 days", estimates.getAll().read().single().note)
        // A count of 1 after update shows the row was replaced, not duplicated.
        assertEquals(1, db.taxDao().count())
        estimates.dao.delete(toEstimateEntity(storedEstimate))
        assertEquals(0, db.taxDao().count())
    }

    @Test
    fun templatesAreReplacedAndCleared() = runBlocking {
        val templates = templateRepository(db, context)
        templates.persistItems(listOf(TemplateEntity("t1", "Plain", null, "<html/>", false), TemplateEntity("t2", "Bold", null, "<b/>", true)))
        // The second call lists only t1, yet t2 survives and t1 takes the new name, so
        // persistItems merges by id instead of replacing the table.
        templates.persistItems(listOf(TemplateEntity("t1", "Plain v2", null, "<html/>", false)))
        assertEquals(setOf("Plain v2", "Bold"), templates.dao.getAll().read().map { it.name }.toSet())
        // getSelected returns t2, the only entity built with true as its last argument.
        assertEquals("t2", templates.dao.getSelected().read().id)
        assertEquals("Plain v2", templates.dao.getById("t1")?.name)
        templates.dao.clear()
        assertTrue(templates.dao.getAll().read().isEmpty())
    }

    @Test
    fun clientExistsQueriesAnswerTrueAndFalse() = runBlocking {
        // The client DAO here is the one returned by productDao(), as in the first test.
        val clients = db.productDao()
        clients.insert(ClientEntity(0, "Ada", "ada@x.org", "GB", "123", "GB", "456", null, null, null, null))
        // Builds a one-argument RoomSQLiteQuery with value bound at index 1 and runs
        // ClientQueryCallable on it through CoroutinesRoom.execute, casting the result to Boolean;
        // kind is passed through unchanged.
        fun exists(sql: String, value: String, kind: Int) = runBlocking {
            val query = RoomSQLiteQuery.acquire(sql, 1).apply { bindString(1, value) }
            CoroutinesRoom.execute(clients.db, false, null, ClientQueryCallable(clients, query, kind)) as Boolean
        }
        // Ada has phone 123 and mobile 456, so each query is tried with its own column's value,
        // expecting true, and with the other column's value, expecting false; kinds 0, 1 and 2 go
        // with email, phone and mobile.
        val email = "SELECT EXISTS(SELECT 1 FROM client WHERE clientEmail = ?)"
        val phone = "SELECT EXISTS(SELECT 1 FROM client WHERE clientPhone = ?)"
        val mobile = "SELECT EXISTS(SELECT 1 FROM client WHERE clientMobile = ?)"
        assertTrue(exists(email, "ada@x.org", 0))
        assertFalse(exists(email, "bob@x.org", 0))
        assertTrue(exists(phone, "123", 1))
        assertFalse(exists(phone, "456", 1))
        assertTrue(exists(mobile, "456", 2))
        assertFalse(exists(mobile, "123", 2))
    }

    @Test
    fun datastoreKeepsAValueForANewManager() = runBlocking {
        // Every call builds a new DatastoreManager, so a value is only seen if it persisted; the
        // first read expects the default USD because nothing is saved under the key before it.
        assertEquals("USD", DatastoreManager(context).readString("USD", "saved_currency_iso").first())
        DatastoreManager(context).saveString("EUR", "saved_currency_iso")
        DatastoreManager(context).save(true, "is_premium_user")
        // getData reads the same key as readString and must return the saved EUR rather than its
        // default.
        assertEquals("EUR", DatastoreManager(context).getData("USD", "saved_currency_iso").first())
        assertTrue(DatastoreManager(context).readPreference(false, "is_premium_user").first())
    }
}
