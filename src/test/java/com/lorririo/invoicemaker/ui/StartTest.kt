package com.lorririo.invoicemaker.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app as it starts: MainActivity through InvoiceMakerApp's graph. Also the README's start
 * command, which prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aFirstRunShowsGetStartedAndItsButtonOpensTheLanguages() {
        // The splash animations never end: time moves only when the test moves it.
        compose.mainClock.autoAdvance = false
        compose.mainClock.advanceTimeBy(2_500)
        compose.onNodeWithText("Welcome to Invoice Maker").assertExists()
        println(compose.onRoot(useUnmergedTree = true).printToString())
        compose.onNodeWithText("Get started").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Languages").assertExists()
    }
}
