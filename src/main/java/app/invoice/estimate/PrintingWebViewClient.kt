package app.invoice.estimate

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorririo.invoicemaker.ui.MainActivity
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PrintingWebViewClient(
    val cont: CancellableContinuation<Unit?>,
    val isDarkMode: Boolean,
    val invoiceName: String,
    val estimateName: String,
    val activity: MainActivity,
    val webView: WebView
) : WebViewClient() {

    /**
     * As EstimatePreviewLoader builds it: an invoice (isPreviewing) prints under [subtitle], the
     * invoice number, an estimate under [title], the estimate number.
     */
    constructor(
        isPreviewing: Boolean,
        continuation: CancellableContinuation<Unit?>,
        subtitle: String,
        title: String,
        activity: MainActivity,
        webView: WebView,
    ) : this(continuation, isPreviewing, subtitle, title, activity, webView)

    /**
     * Runs once the page has loaded, so the print adapter sees rendered content. With a null view
     * nothing happens and cont stays suspended.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        if (view != null) {
            try {
                val jobName = if (isDarkMode) invoiceName else estimateName
                val printManager = activity.getSystemService(Context.PRINT_SERVICE) as? PrintManager

                // Without a print service the caller is resumed with an IllegalStateException; on
                // success cont is resumed once the print job has been started.
                if (printManager != null) {
                    val printAdapter = webView.createPrintDocumentAdapter(jobName)

                    val attributes = PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(PrintAttributes.Resolution("res1", "default", 600, 600))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                        .build()

                    // A failure starting the print job is logged and passed to cont.
                    try {
                        printManager.print(jobName, printAdapter, attributes)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw e
                    }

                    for(i in printManager.printJobs ){
                        printManager.printJobs.remove(i)
                    }
                    cont.resume(Unit)
                } else {
                    val exception = IllegalStateException("PrintManager not available")
                    cont.resumeWithException(exception)
                }
            } catch (e: Exception) {
                e.message
                cont.resumeWithException(e)
            }
        }
    }
}
