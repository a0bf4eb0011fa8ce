/*
 * Checks JalvoVanVm over DatastoreManager: its defaults on load and the preview it derives from
 * them. It also checks how three save actions change that preview and which next numbers
 * LoadSettingsLambda publishes. Finally, a second view model must read back what the first saved.
 * Every wait goes through awaitUntil, which idles the main looper while background reads finish,
 * and each check only passes once its condition holds.
 */
package com.lorririo.invoicemaker.ui.screens.invoice_setting

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.ui.products.formatDate
import datastore.DatastoreManager
import jalvovan.LoadSettingsLambda
import jalvovan.SaveCurrencyIsoAction
import jalvovan.SaveDateFormatAction
import jalvovan.SaveInvoicePrefixAction
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JalvoVanVmTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Each call builds a view model over a new DatastoreManager on the same context, so a later
     * one reads what an earlier one saved.
     */
    private fun newVm() = JalvoVanVm(context, DatastoreManager(context))

    private fun awaitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    @Test
    fun loadsTheSavedSettingsAndItsPreviewFollowsASave() {
        val vm = newVm()
        val today = formatDate(System.currentTimeMillis(), "dd-MMM-yyyy")
        // secondText defaults to EST, and the second part of firstPair is today's date in the
        // default dd-MMM-yyyy format.
        awaitUntil { vm.secondText.value == "EST" && vm.firstPair.value.second == today }
        assertEquals(listOf("USD", "dd-MMM-yyyy", "INV"), listOf(vm.currency.value, vm.dateFormat.value, vm.firstText.value))
        // The first part of firstPair is a sample amount containing 100, shown in the current
        // currency.
        assertTrue(vm.firstPair.value.first.contains("100"))

        runBlocking {
            // The actions run in order inside runBlocking, so all three saves have returned before
            // the preview is checked.
            SaveCurrencyIsoAction(vm, "EUR")()
            SaveDateFormatAction(vm, "yyyy/MM/dd")()
            SaveInvoicePrefixAction(vm, "ABC")()
        }
        val newToday = formatDate(System.currentTimeMillis(), "yyyy/MM/dd")
        // After the saves, the sample amount shows €, the date follows yyyy/MM/dd and the invoice
        // prefix reads ABC.
        awaitUntil { vm.firstPair.value.first.contains("€") && vm.firstPair.value.second == newToday && vm.firstText.value == "ABC" }

        // The screen's effect copies the prefixes and publishes the next numbers.
        LoadSettingsLambda(vm, mutableStateOf(vm.firstText.value), mutableStateOf(""),
            mutableStateOf(vm.secondText.value), mutableStateOf(""), null).invoke(vm.viewModelScope, null)
        // With no counter saved, each prefix gets 0001: ABC0001 for invoices and EST0001 for
        // estimates.
        awaitUntil { vm.secondPair.value == Pair("ABC0001", "EST0001") }

        val again = newVm()
        // A fresh view model that loads EUR, yyyy/MM/dd and ABC shows that the saves reached
        // storage.
        awaitUntil { again.currency.value == "EUR" && again.dateFormat.value == "yyyy/MM/dd" && again.firstText.value == "ABC" }
    }
}
