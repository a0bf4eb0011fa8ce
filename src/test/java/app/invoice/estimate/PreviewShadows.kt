package app.invoice.estimate

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import templateserver.TemplateServer
import java.io.File

/** Keeps the pages the preview WebView is given; each page loads, so the client's onPageFinished runs. */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        performSuccessfulPageLoadClientCallbacks()
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        pages += data.orEmpty()
    }

    /** Robolectric's WebView draws nothing: an adapter with no pages. */
    @Implementation
    fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
        override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, cancel: CancellationSignal?, callback: LayoutResultCallback?, extras: Bundle?) = Unit
        override fun onWrite(pages: Array<out PageRange>?, file: ParcelFileDescriptor?, cancel: CancellationSignal?, callback: WriteResultCallback?) = Unit
    }

    companion object {
        val pages = mutableListOf<String>()
    }
}

/** Keeps the names of the print jobs started (Robolectric has no print service). */
@Implements(PrintManager::class)
class RecordingPrintManager {
    @Implementation
    fun print(printJobName: String, documentAdapter: PrintDocumentAdapter?, attributes: PrintAttributes?): PrintJob? {
        jobs += printJobName
        return null
    }

    @Implementation
    fun getPrintJobs(): List<PrintJob> = emptyList()

    companion object {
        val jobs = mutableListOf<String>()
    }
}

/** The template server stand-in on a free port, with the app's setting pointed at it. */
fun startTemplateServer(): TemplateServer = TemplateServer(0, generateSequence(File("").absoluteFile) { it.parentFile }
    .map { File(it, "stubs/templateserver/templates.json") }.first { it.isFile }.toPath()).start()
    .also { System.setProperty("invoicemaker.templateServer", it.baseUrl()) }
