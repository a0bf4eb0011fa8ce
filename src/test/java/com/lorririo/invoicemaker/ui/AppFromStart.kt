package com.lorririo.invoicemaker.ui

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import holders.SharedViewModels
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.robolectric.Shadows.shadowOf

/**
 * What the from-start tests share: MainActivity started the way Android starts it. The splash
 * animations never end, so time moves only when a test moves it.
 */
abstract class AppFromStart {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    // MainActivity keeps the shell's view models in a process-wide holder for the activities that
    // follow it: each test starts the app afresh.
    @After
    fun forgetTheShell() {
        SharedViewModels.bottomAppBarVm = null
        SharedViewModels.formViewModel = null
    }

    /** Taps Get started under Remote Config's [config]; by default it opens the dashboard. */
    protected fun getStarted(config: Map<String, Any> = mapOf("Redirect_User_To_Dashboard" to true)) {
        compose.mainClock.autoAdvance = false
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config)
        compose.mainClock.advanceTimeBy(2_500)
        compose.onNodeWithText("Get started").performClick()
        compose.mainClock.advanceTimeBy(1_000)
    }

    /** Lets a second of the app's time pass, running what the main thread has queued. */
    protected fun settle() = repeat(10) { compose.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idle() }

    protected fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Lets the database work (on IO) and the screen catch up until [done] holds. */
    protected fun await(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
