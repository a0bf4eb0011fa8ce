package com.lorririo.invoicemaker.ui

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import app.invoice.estimate.RecordingPrintManager
import app.invoice.estimate.RecordingWebView
import app.invoice.estimate.startTemplateServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app started with the template server stand-in; each test class runs in a JVM of its own, so
 * every start is a first one.
 */
@Config(shadows = [RecordingWebView::class, RecordingPrintManager::class])
abstract class StartWithTemplateServer : AppFromStart() {
    private val server = startTemplateServer()

    @After
    fun stop() {
        server.stop()
    }

    protected fun tap(text: String) {
        compose.onAllNodesWithText(text)[0].performClick()
        settle()
    }

    /** The first run up to its template screen, as StartTest goes. */
    protected fun firstRunToTheTemplates() {
        compose.mainClock.autoAdvance = false
        compose.mainClock.advanceTimeBy(2_500)
        tap("Get started")
        tap("English")
        compose.onNodeWithContentDescription("Save").performClick()
        settle()
        compose.onNodeWithContentDescription("Close").performClick()
        settle()
        tap("Next")
        tap("Next")
        tap("Start")
    }

    protected fun preview() {
        tap("Create invoice")
        assertTrue(shows("INV0001"))
        // The click itself: the button is below the fold of the test's small window.
        compose.onNodeWithText("Preview").performSemanticsAction(SemanticsActions.OnClick)
    }

}

/** Templates from the template server stand-in, from the app's start to a printed preview. */
@RunWith(RobolectricTestRunner::class)
class TemplatesFromStartTest : StartWithTemplateServer() {
    @Test
    fun theFetchedTemplatesAreListedAndThePreviewPrintsTheOnePicked() {
        firstRunToTheTemplates()
        // The first run's template screen lists what the start fetched and stored.
        await { shows("Minimal") }
        listOf("Classic", "Modern", "Minimal").forEach { assertTrue(it, shows(it)) }
        tap("Modern")
        tap("Done")
        preview()
        await { RecordingPrintManager.jobs.isNotEmpty() }
        val page = RecordingWebView.pages.single()
        // The modern template (its heading colour), filled from the form.
        listOf("#102a5c", "Invoice No.</strong> INV0001").forEach { assertTrue(it, page.contains(it)) }
        assertFalse(page.contains("{{"))
        assertEquals(listOf("INV0001"), RecordingPrintManager.jobs)
    }

}

@RunWith(RobolectricTestRunner::class)
class TemplatePromptFromStartTest : StartWithTemplateServer() {
    @Test
    fun withNoTemplatePickedThePreviewAsksForOne() {
        firstRunToTheTemplates()
        tap("Done")
        preview()
        await { shows("Select a template in Settings, Template first") }
        assertTrue(shows("Select a template in Settings, Template first"))
        assertTrue(RecordingWebView.pages.isEmpty())
    }
}
