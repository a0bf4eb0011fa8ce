/*
 * Runs the onboarding pages inside a Robolectric ComponentActivity that is set up per test and
 * destroyed after it. While the test runs, a FormViewModel is installed in SharedViewModels. The
 * test taps Next twice and Start once, counting calls to the finish callback and collecting the
 * logged event names.
 */
package app.ui.onboarding

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.form.FormViewModel
import app.remoteconfig.RemoteConfigManager
import com.lorririo.invoicemaker.ui.screens.on_boarding.OnBoardingVm
import datastore.DatastoreManager
import holders.SharedViewModels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The onboarding pages, drawn with their view model; next turns them and the last one finishes. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val topBar = FormViewModel().also { SharedViewModels.formViewModel = it }
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()

    @After
    fun close() {
        activity.pause().stop().destroy()
        SharedViewModels.formViewModel = null
    }

    @Test
    fun nextTurnsThePagesAndTheLastFinishes() {
        val events = mutableListOf<String>()
        var finished = 0
        val vm = OnBoardingVm(DatastoreManager(context), RemoteConfigManager(context))
        activity.get().setContent { OnBoardingScreen(vm, { events += it }, { finished++ }) }
        rule.onNodeWithText("Create invoices").assertExists()
        rule.onNodeWithText("Next").performClick()
        rule.onNodeWithText("Share as PDF").assertExists()
        rule.onNodeWithText("Next").performClick()
        rule.onNodeWithText("Keep track").assertExists()
        // Next on the second page only turns to the third, so finish has not run yet. Start on the
        // last page then runs it exactly once.
        assertEquals(0, finished)
        rule.onNodeWithText("Start").performClick()
        assertEquals(1, finished)
        // The screen hides the shared top bar, which is read back through the model installed for
        // this test.
        assertEquals(false, topBar.topBarVisible.value)
        // distinct drops repeats, so this checks only which events were logged and their
        // first-seen order, not how many times each fired.
        assertEquals(listOf("on_boarding_screen_visible", "on_boarding_next_btn_clicked"), events.distinct())
    }
}
