package app.ui.navigation

import android.util.Log
import app.invoice.FetchTemplatesBlock
import com.lorririo.invoicemaker.ui.MainVm
import result.LoadFailure
import result.LoadSuccess

/**
 * Fetches the templates for [templateKey] and hands the non-null ones to the view model.
 * Nothing is stored when the response or its template list is missing; a failure is only logged.
 */
suspend fun loadTemplates(mainVm: MainVm, templateKey: String) {
    val r = mainVm.repository.execute(FetchTemplatesBlock(
        mainVm.repository,
        templateKey,
        null
    ))
    when (r) {
        is LoadSuccess -> {
            // Either the response value or its template list may be null, and then nothing is
            // persisted.
            val fetchedTemplates = r.value?.templates
            if (fetchedTemplates != null) {
                // Null entries are dropped, so a list holding only nulls still persists an empty
                // list.
                mainVm.persistItems(items = ArrayList(fetchedTemplates.filterNotNull()))
            }
        }
        is LoadFailure -> Log.e("MainVm", "getAllTemplates: error fetching templates")
    }
}

/** [loadTemplates] as a coroutine block, the form MainActivity launches. */
class LoadTemplatesCoroutine(
    private val mainVm: MainVm,
    private val templateKey: String,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadTemplates(mainVm, templateKey)
}
