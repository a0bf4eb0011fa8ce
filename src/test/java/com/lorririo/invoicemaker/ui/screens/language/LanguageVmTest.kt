// Waits for the Firebase stand-in: these view models hold a RemoteConfigManager. Once stubs/ has
// the stand-in and the files README lists as waiting for it are built, this file moves to
// src/test/java/com/lorririo/invoicemaker/ui/screens/language/ (it passed there against a stand-in).
package com.lorririo.invoicemaker.ui.screens.language

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingManager
import app.remoteconfig.RemoteConfigManager
import com.lorririo.invoicemaker.ui.compose_utils.BottomAppBarVm
import com.lorririo.invoicemaker.ui.screens.on_boarding.OnBoardingVm
import com.lorririo.invoicemaker.ui.screens.premium.PremiumVm
import datastore.DatastoreManager
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import locale.LanguageCatalog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageVmTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val datastore = DatastoreManager(context)
    private val remoteConfig = RemoteConfigManager(context)

    private fun awaitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    @Test
    fun listsTheCatalogAndAppliesTheChosenLanguage() {
        // AppCompat applies application locales through a live activity.
        Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val vm = LanguageVm(datastore, remoteConfig)
        assertEquals(LanguageCatalog.f, vm.languages.value)
        awaitUntil { vm.selectedLanguage.value == "en" && vm.isFirstLaunch.value }

        vm.saveLanguage("fr")
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val next = LanguageVm(datastore, remoteConfig)
        awaitUntil { next.selectedLanguage.value == "fr" }
    }

    @Test
    fun reachingTheOnboardingEndsTheFirstRun() {
        OnBoardingVm(datastore, remoteConfig)
        // The onboarding's write lands on IO: the language screen reads the flag once it is stored.
        awaitUntil { runBlocking { !datastore.readValue(true, "is_first_time").first() } }
        val vm = LanguageVm(datastore, remoteConfig)
        awaitUntil { !vm.isFirstLaunch.value }
    }

    @Test
    fun theBottomBarReadsThePremiumFlagAndThePremiumScreenTheStoredPrices() {
        runBlocking {
            datastore.save(true, "is_premium_user")
            datastore.save("4.99", "monthly_premium_package_price")
        }
        val bar = BottomAppBarVm(datastore, remoteConfig)
        val premium = PremiumVm(datastore, remoteConfig, BillingManager(context, datastore))
        awaitUntil { bar.collapsed.value && premium.prices.value["monthly"] == "4.99" }
        assertFalse(premium.isPremium.value)
    }
}
