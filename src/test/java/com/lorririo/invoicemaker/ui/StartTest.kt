/*
 * Starts MainActivity with its own Compose rule rather than the shared base and checks the very
 * first run. One test covers the welcome screen and its Get started button. Another follows the
 * whole first-run path down to the empty invoice list. A third checks that the activity's
 * generated component can build every view model it lists by name. The first two tests turn off
 * the clock's auto-advance and move it by hand after every step.
 */
package com.lorririo.invoicemaker.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.injection.ViewModelKeys
import org.junit.Assert.assertEquals
import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app as it starts: MainActivity through InvoiceMakerApp's graph. Also the README's start
 * command, which prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Launches MainActivity before each test and exposes it as compose.activity.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aFirstRunShowsGetStartedAndItsButtonOpensTheLanguages() {
        // The splash animations never end: time moves only when the test moves it.
        compose.mainClock.autoAdvance = false
        // 2.5 s of test time moves past the splash to the welcome screen.
        compose.mainClock.advanceTimeBy(2_500)
        compose.onNodeWithText("Welcome to Invoice Maker").assertExists()
        println(compose.onRoot(useUnmergedTree = true).printToString())
        compose.onNodeWithText("Get started").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("English").assertExists()
    }

    private fun tap(text: String) {
        compose.onAllNodesWithText(text)[0].performClick()
        // Each of ten steps moves the clock 100 ms and then runs what the main looper has queued,
        // so both the work posted by the click and the navigation transition can finish.
        repeat(10) { compose.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun aFirstRunGoesOnThroughLanguagePremiumOnboardingAndTemplatesToInvoices() {
        compose.mainClock.autoAdvance = false
        compose.mainClock.advanceTimeBy(2_500)
        tap("Get started")
        tap("English")
        // The language choice is saved with the icon described as Save, and the premium offer
        // follows.
        compose.onNodeWithContentDescription("Save").performClick()
        repeat(10) { compose.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idle() }
        compose.onNodeWithText("Go Premium").assertExists()
        // Closing the offer leads to the onboarding pages (Next, Next, Start) and then to Done on
        // the template screen.
        compose.onNodeWithContentDescription("Close").performClick()
        repeat(10) { compose.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idle() }
        tap("Next")
        tap("Next")
        tap("Start")
        tap("Done")
        compose.onNodeWithText("No invoices yet").assertExists()
    }

    @Test
    fun theGraphBuildsEveryViewModelItNames() {
        val activity = compose.activity
        val names = (activity.generatedComponent() as ViewModelKeys).keys()
        // 21 is the number of keys the graph names; adding or removing a view model from the graph
        // changes it.
        assertEquals(21, names.size)
        names.forEach {
            @Suppress("UNCHECKED_CAST")
            val vm = ViewModelProvider(activity)[Class.forName(it) as Class<ViewModel>]
            // The instance must be of exactly the named class, not a subclass or another view
            // model.
            assertEquals(it, vm.javaClass.name)
        }
    }
}
