/*
 * Checks that a new invoice-and-estimate form starts with values derived from saved settings.
 * Prefix FAC- with last counter 0041 gives FAC-0042. With no estimate counter saved the estimate
 * number is EST0001, and with no currency saved the currency is USD. The view model is built
 * through a ViewModelProvider over its own ViewModelStore and polled until its state fills in;
 * then the store is cleared and the database closed.
 */
package com.lorririo.invoicemaker.ui.screens.create_invoice_estimate

import app.templateRepository
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.template.TemplateRepository
import bankinfo.BankInfoRepository
import com.lorririo.invoicemaker.data.data_source.local.RoomDB
import datastore.DatastoreManager
import estimate.UseCaseBundle
import invoice.ItemUseCases
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import product.ProductRepository

@RunWith(RobolectricTestRunner::class)
class CreateInvoiceEstimateVmTest {
    @Test
    fun aNewFormTakesTheNextNumbersFromTheSavedPrefixesAndCounters() = runBlocking {
        val context: Context = ApplicationProvider.getApplicationContext()
        val settings = DatastoreManager(context)
        // Both values are saved before the view model exists, so its first load reads them.
        settings.saveString("FAC-", "saved_invoice_prefix")
        settings.saveString("0041", "last_saved_invoice_number")
        val db = Room.databaseBuilder(context, RoomDB::class.java, "INVOICE_MAKER_DB").build()
        // Built as the app's SwitchingProvider builds it, in a store that clears it afterwards.
        val store = ViewModelStore()
        val vm = ViewModelProvider(store, viewModelFactory {
            initializer {
                CreateInvoiceEstimateVm(
                    context, settings, ProductRepository(db.templateDao()), ItemUseCases(db.clientDao()),
                    UseCaseBundle(db.taxDao()), templateRepository(db, context), BankInfoRepository(db.itemDao()),
                )
            }
        })[CreateInvoiceEstimateVm::class.java]
        // Polls for up to 10 s of wall time; if time runs out, the asserts below report whatever
        // was reached.
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.clientAddress.value.isEmpty() || vm.clientEmail.value != "FAC-0042" || vm.estimateNumber.value.isEmpty()) {
            if (System.currentTimeMillis() > deadline) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        // The field read as clientEmail carries the next invoice number: 0041 plus one,
        // zero-padded to four digits, after FAC-.
        assertEquals("FAC-0042", vm.clientEmail.value)
        // clientAddress carries the estimate number, EST0001 when no estimate counter was saved.
        assertEquals("EST0001", vm.clientAddress.value)
        // estimateNumber carries the currency, USD when none was saved.
        assertEquals("USD", vm.estimateNumber.value)
        // Clearing the store runs the view model's onCleared before the database it uses is
        // closed.
        store.clear()
        db.close()
    }
}
