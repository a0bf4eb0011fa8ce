package app.invoice.estimate

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.lorririo.invoicemaker.ui.MainActivity
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.suspendCancellableCoroutine

internal class EstimatePreviewLoader(
    private val vm: CreateInvoiceEstimateVm,
    private val context: Context,
    private val activity: MainActivity,
    private val html: String,
    private val titleState: MutableState<String>,
    private val subtitleState: MutableState<String>
) {
    /**
     * As InvoiceHtmlRenderer builds it: the title is the estimate number and the subtitle the
     * invoice number (the print job takes the invoice number while previewing an invoice).
     */
    constructor(
        context: Context,
        viewModel: CreateInvoiceEstimateVm,
        activity: MainActivity,
        html: String,
        estimateNumberFlow: MutableState<String>,
        invoiceNumberFlow: MutableState<String>,
    ) : this(viewModel, context, activity, html, estimateNumberFlow, invoiceNumberFlow)

    /** Runs [load], as the renderer calls it. */
    suspend operator fun invoke() = load()

    /**
     * Title, subtitle and the preview flag are read before suspending, so later state changes do
     * not affect this load.
     */
    suspend fun load() {
        val title = titleState.value
        val subtitle = subtitleState.value
        // True for an invoice (the view model's flag, isEstimate, is set on an estimate).
        val preview = !vm.isEstimate.value
        // Nothing here resumes the continuation; the call stays suspended until
        // PrintingWebViewClient resumes it or the coroutine is cancelled.
        suspendCancellableCoroutine { continuation ->
            val webView = WebView(context)
            webView.settings.apply {
                javaScriptEnabled = false
                allowFileAccess = true
                allowContentAccess = true
            }
            // The WebView is not attached to any layout here, so a 1×1 size is enough.
            webView.layoutParams =
                ViewGroup.LayoutParams(
                    1,
                    1
                )
            webView.setRendererPriorityPolicy(
                android.webkit.WebView.RENDERER_PRIORITY_IMPORTANT,
                true
            )
            webView.webViewClient =
                PrintingWebViewClient(
                    continuation = continuation,
                    isPreviewing = preview,
                    subtitle = subtitle,
                    title = title,
                    activity = activity,
                    webView = webView
                )
            webView.loadDataWithBaseURL(
                null,
                html,
                "text/html",
                "UTF-8",
                null
            )
        }
    }
}
