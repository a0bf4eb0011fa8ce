/*
 * Runs the template flow end to end. A local TemplateServer serves a templates JSON file found by
 * searching upward from the working directory. A Retrofit service fetches it, TemplateRepository
 * stores the result in an in-memory Room database, and TemplateScreen shows it through TemplateVm.
 * Tapping one template must change the view model's selection, write its id to DataStore and
 * record exactly two event names in order.
 */
package app.invoice.estimate

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.data.template.TemplateRepository
import app.invoice.FetchTemplatesBlock
import com.google.gson.GsonBuilder
import com.lorririo.invoicemaker.data.data_source.local.RoomDB
import com.lorririo.invoicemaker.data.data_source.remote.TemplateService
import com.lorririo.invoicemaker.ui.screens.template.TemplateVm
import datastore.DatastoreManager
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.TemplatesResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remote.TemplatesResponseAdapter
import result.LoadSuccess
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import templateserver.TemplateServer

@RunWith(RobolectricTestRunner::class)
class TemplateScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * allowMainThreadQueries lets DAO calls made on the test's main thread run instead of being
     * rejected by Room.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).allowMainThreadQueries().build()
    /**
     * Port 0 lets the server take a free port; the search climbs parent directories until one
     * holds the JSON file, and first() throws if none does.
     */
    private val server = TemplateServer(0, generateSequence(File("").absoluteFile) { it.parentFile }
        .map { File(it, "stubs/templateserver/templates.json") }.first { it.isFile }.toPath()).start()

    /**
     * Each poll first advances the paused main looper by 10 ms so that work posted to it can run
     * between checks; waitUntil fails after five seconds.
     */
    private fun awaitUntil(condition: () -> Boolean) = compose.waitUntil(5_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        condition()
    }

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    @Test
    fun fetchedTemplatesAreListedAndTheOneTappedIsSaved() {
        // The service as ProviderFactory builds it, pointed at the stand-in server.
        val service = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(TemplatesResponse::class.java, TemplatesResponseAdapter()).create()))
            .build().create(TemplateService::class.java)
        val datastore = DatastoreManager(context)
        val repository = TemplateRepository(service, db.invoiceTemplateDao(), datastore, context)
        // The fetch runs with "en" and null; the cast to LoadSuccess throws if it returned
        // anything else, and null entries are dropped before the list is stored.
        val fetched = runBlocking { repository.execute(FetchTemplatesBlock(repository, "en", null)) }
        runBlocking { repository.persistItems((fetched as LoadSuccess).value!!.templates!!.filterNotNull()) }

        val vm = TemplateVm(datastore, repository)
        val events = mutableListOf<String>()
        // The test manifest declares no ComponentActivity, so it is registered before
        // ActivityScenario launches it.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { TemplateScreen(vm, { events += it }, {}, {}) }
        }
        // Three is the number of templates served, matching the three titles checked next.
        awaitUntil { vm.templates.value.size == 3 }
        listOf("Classic", "Modern", "Minimal").forEach { compose.onNodeWithText(it).assertExists() }

        compose.onNodeWithTag("template_modern").performClick()
        // The view model's selection and the stored id are polled separately, since each may
        // change at its own time after the tap.
        awaitUntil { (vm.selectedTemplate.value as? app.invoicing.entity.TemplateEntity)?.id == "modern" }
        awaitUntil { runBlocking { datastore.readPreference("", "selected_template_id").first() } == "modern" }
        // The list must equal exactly these two names, so any extra event sent through the
        // callback fails the test.
        assertEquals(listOf("template_screen_visible", "template_selected"), events)
    }
}
