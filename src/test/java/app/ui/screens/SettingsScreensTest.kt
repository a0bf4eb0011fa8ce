/*
 * Draws the settings list, the invoice-settings screen and the language picker, each below a Row
 * tagged top that shows the actions the screen puts into the shared FormViewModel. The settings
 * test checks the navigation object and the logged event that each row emits. The invoice-settings
 * test changes the currency, date format and prefixes, waits for the preview to follow, and reads
 * the stored values back from DataStore. The language test picks French and checks the callback
 * and AppCompat's application locales. close destroys the activity and clears both global holders
 * the tests set.
 */
package app.ui.screens

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Column
import androidx.core.os.LocaleListCompat
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.form.FormViewModel
import app.navigation.routes.NavigateToBankInfoScreen
import app.navigation.routes.NavigateToBusinessScreen
import app.navigation.routes.NavigateToInAppPurchaseScreen
import app.navigation.routes.NavigateToJalvoVanScreen
import app.navigation.routes.NavigateToSignatureScreen
import app.navigation.routes.NavigateToTemplateScreen
import app.remoteconfig.RemoteConfigManager
import app.ui.products.formatDate
import app.ui.util2.UiUtils
import callbacks.LanguageCallbackHolder
import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm
import com.lorririo.invoicemaker.ui.screens.language.LanguageVm
import com.lorririo.invoicemaker.ui.screens.setting.SettingVm
import datastore.DatastoreManager
import holders.SharedViewModels
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings, invoice settings, language and onboarding, drawn with their view models. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One DatastoreManager on the application context serves both the screens and the read-back
     * assertions.
     */
    private val datastore = DatastoreManager(context)
    private val topBar = FormViewModel().also { SharedViewModels.formViewModel = it }
    private val events = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()

    @After
    fun close() {
        activity.pause().stop().destroy()
        SharedViewModels.formViewModel = null
        LanguageCallbackHolder.instance.callback = null
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            rule.waitForIdle()
        }
        assertTrue(done())
    }

    /**
     * Unlike the exact matchers in the other screen tests, this one matches substrings, so a
     * preview line that holds INV0001 among other text still counts.
     */
    private fun shows(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** The screen below the top bar's actions, as the shell shows them. */
    private fun show(content: @Composable () -> Unit) = activity.get().setContent {
        val actions by topBar.content.collectAsState()
        Column {
            Row(Modifier.testTag("top")) { actions() }
            content()
        }
    }

    @Test
    fun eachSettingsRowLogsItsClickAndEmitsItsNavigationEvent() {
        val routes = mutableListOf<Any>()
        show { UiUtils.SettingsScreen(SettingVm(context), { events += it }, { routes += it }) }
        // The rows are tapped in this order, and the assertion below expects one route per row in
        // the same order.
        listOf("Upgrade plan", "Business info", "Bank info", "Template", "Invoice settings", "Signature")
            .forEach { rule.onNodeWithText(it).performClick() }
        assertEquals(
            listOf(NavigateToInAppPurchaseScreen, NavigateToBusinessScreen, NavigateToBankInfoScreen,
                NavigateToTemplateScreen, NavigateToJalvoVanScreen, NavigateToSignatureScreen),
            routes,
        )
        assertEquals("setting_screen_visible", events.first())
        // The screen-visible log comes first at index 0 and each row logs one click after it, so
        // the fifth row, Invoice settings, lands at index 5.
        assertEquals("setting_inv_setting_btn_clicked", events[5])
        // Showing the screen sets the shared top bar's title.
        assertEquals("Settings", topBar.title.value)
    }

    @Test
    fun invoiceSettingsSaveTheCurrencyFormatAndPrefixesAndThePreviewFollows() {
        val vm = JalvoVanVm(context, datastore)
        show { JalvoVanScreen(vm, { events += it }, null) }
        // The stored defaults must load first: numbers 0001 with the INV and EST prefixes, and US
        // dollars as the currency.
        await { shows("INV0001") && shows("EST0001") && shows("US Dollar  USD") }

        rule.onNodeWithText("US Dollar  USD").performClick()
        // The search field is looked up inside the dialog only, so no field elsewhere on the
        // screen is typed into.
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("EUR")
        rule.onNodeWithText("Euro").performClick()
        rule.onNodeWithText("Done").performClick()
        // The euro sign shows that the preview reformatted its amounts, not just the currency
        // label.
        await { shows("Euro  EUR") && shows("€") }

        rule.onNodeWithText("dd-MMM-yyyy").performClick()
        rule.onNodeWithText("yyyy/MM/dd").performClick()
        rule.onNodeWithText("Done").performClick()
        // The expected text is formatDate applied to the current time, so the preview must show
        // today's date in the chosen pattern.
        await { shows(formatDate(System.currentTimeMillis(), "yyyy/MM/dd")) }

        rule.onNodeWithText("INV").performTextReplacement("ABC")
        rule.onNodeWithText("EST").performTextReplacement("QT")
        // After Save, the preview numbers with the new prefixes, and the DataStore reads below
        // confirm all four values.
        rule.onNodeWithContentDescription("Save").performClick()
        await { shows("ABC0001") && shows("QT0001") }
        runBlocking {
            // first() takes the value currently stored under each key and then stops collecting.
            assertEquals("EUR", datastore.readString("", "saved_currency_iso").first())
            assertEquals("yyyy/MM/dd", datastore.readString("", "saved_date_format").first())
            assertEquals("ABC", datastore.readString("", "saved_invoice_prefix").first())
            assertEquals("QT", datastore.readString("", "saved_estimate_prefix").first())
        }
        assertTrue(events.containsAll(listOf("invoice_setting_screen_visible", "currency_done_btn_clicked", "date_format_done_btn_clicked")))
    }

    @Test
    fun aPickedLanguageIsAppliedAndTheActivityCallbackHearsIt() {
        // AppCompat applies application locales through a live activity.
        val appCompat = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        var heard: String? = null
        var done = 0
        // The holder is global, so close sets it back to null for later tests.
        LanguageCallbackHolder.instance.callback = { heard = it }
        val vm = LanguageVm(datastore, RemoteConfigManager(context))
        show { LanguageScreen(vm, { events += it }, { done++ }) }
        // Waits until the list is drawn and the current selection has loaded as en.
        await { shows("French") && vm.selectedLanguage.value == "en" }

        rule.onNodeWithText("French").performClick()
        rule.onNodeWithContentDescription("Save").performClick()
        // The callback, the done count and the locale are all checked straight after the click,
        // with no await, so Save does its work synchronously.
        assertEquals("fr", heard)
        assertEquals(1, done)
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("language_save_btn_clicked", events.last())
        // AppCompat's application locales are process-wide, so they are reset to empty before the
        // next test.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        appCompat.destroy()
    }
}
