/*
 * Builds the HTML preview of an invoice or estimate and hands it to EstimatePreviewLoader.
 * InvoiceHtmlRenderer holds the form's MutableStates. Its invoke reads each state once, formats
 * the values into a map from placeholders to text, and substitutes that map into the html of the
 * view model's selectedProduct. It then strips markup left empty and switches to the main
 * dispatcher to run the loader. The top-level InvoiceHtmlRenderer function casts untyped states to
 * these types without checking them and calls invoke at once, so a mismatched state fails only
 * when its value is read.
 */
package app.invoice.estimate

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.invoice.common.Currency2
import enums.DiscountType
import app.invoice.models.BankInfoItem
import app.invoice.models.BusinessItem
import app.invoice.models.ClientItem
import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.SignatureItem
import app.ui.products.Formats as UiHelpers
import com.lorririo.invoicemaker.R
import com.lorririo.invoicemaker.ui.MainActivity
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

/**
 * Keeps no state of its own: the constructor only stores references, and invoke only reads the
 * states, never writes them.
 */
class InvoiceHtmlRenderer(
    private val context: Context,
    private val viewModel: CreateInvoiceEstimateVm,
    private val estimateNumberFlow: MutableState<String>,
    private val invoiceNumberFlow: MutableState<String>,
    private val businessFlow: MutableState<BusinessItem?>,
    private val clientFlow: MutableState<ClientItem?>,
    private val itemsFlow: MutableState<List<InvoiceEstimateProductItem>>,
    private val currencySymbolFlow: MutableState<String>,
    private val currencyIdFlow: MutableState<Int>,
    private val bankFlow: MutableState<BankInfoItem>,
    private val signatureFlow: MutableState<SignatureItem?>,
    private val dateFlow: MutableState<Long>,
    private val dueDateFlow: MutableState<Long>,
    private val dateFormatFlow: MutableState<String>,
    private val subtotalFlow: MutableState<Double>,
    private val discountTypeFlow: MutableState<DiscountType>,
    private val discountFlow: MutableState<Double>,
    private val discountAmountFlow: MutableState<Double>,
    private val taxFlow: MutableState<Double>,
    private val taxAmountFlow: MutableState<Double>,
    private val shippingFlow: MutableState<Double>,
    private val grandTotalFlow: MutableState<Double>,
    private val advancePaidFlow: MutableState<Double>,
    private val dueAmountFlow: MutableState<Double>,
    private val noteFlow: MutableState<String>,
    private val activity: MainActivity
) {

    /**
     * All values are read into locals first, so every string built below comes from the same
     * snapshot even if the form changes later. The only suspension point is the final withContext.
     */
    suspend operator fun invoke() {
        val estimateNumber = estimateNumberFlow.value
        val invoiceNumber = invoiceNumberFlow.value
        // True for an invoice: the view model's flag is the route's showEstimateUi (isEstimate), set
        // on an estimate.
        val isPreviewing = !viewModel.isEstimate.value
        val selectedBusiness = businessFlow.value
        val selectedClient = clientFlow.value
        val items = itemsFlow.value
        val currencySymbol = currencySymbolFlow.value
        val currencyId = currencyIdFlow.value
        val selectedBankInfo = bankFlow.value
        val signature = signatureFlow.value
        val date = dateFlow.value
        val dueDate = dueDateFlow.value
        val dateFormat = dateFormatFlow.value
        val subtotal = subtotalFlow.value
        val discountType = discountTypeFlow.value
        val discount = discountFlow.value
        val discountAmount = discountAmountFlow.value
        val tax = taxFlow.value
        val taxAmount = taxAmountFlow.value
        val shipping = shippingFlow.value
        val grandTotal = grandTotalFlow.value
        val advancePaid = advancePaidFlow.value
        val due = dueAmountFlow.value
        val note = noteFlow.value

        // The currency title comes from the Currency2 entry whose id matches. An unknown id leaves
        // `currency` empty, so {{PAYMENT_TYPE}} renders blank.
        val selectedCurrency = Currency2.entries.find { it.id == currencyId }
        val currency = selectedCurrency?.let { ContextCompat.getString(context, it.titleRes) } ?: ""
        // A null business gives a null image path, which isNullOrBlank treats as blank, so no
        // business and no image both yield an empty {{LOGO_URL}}.
        val logoUrl = if (!selectedBusiness?.businessImage.isNullOrBlank()) {
            "<img src='file://${selectedBusiness?.businessImage}' width='100' height='100'/>"
        } else ""

        // The same rule applies to the signature: a null signature or a blank path leaves
        // {{SIGNATURE}} empty.
        val signatureUrl = if (!signature?.signatureImage.isNullOrBlank()) {
            "<img src='file://${signature?.signatureImage}' width='100' height='100'/>"
        } else ""
        // Produces one table row per item, numbered from 1 by index. A null unit shows as N/A.
        // Rows are joined by newlines, so an empty item list gives an empty {{ITEMS}}.
        val rows = items.mapIndexed { index, item ->
            val unit = item.unitOfMeasure ?: "N/A"
            // 1 = percentage, 2 = fixed amount
            val itemDiscount = when (item.discountType) {
                // The percentage is the raw item.discount followed by a percent sign, with no
                // currency formatting.
                1 -> "${item.discount}%"
                // Any discountType other than 1 or 2 shows a literal "0", whatever the item's
                // discount holds.
                2 -> UiHelpers.formatCurrency(currencySymbol, item.discount)
                else -> "0"
            }
            val rate = UiHelpers.formatCurrency(currencySymbol, item.productPrice)
            val total = UiHelpers.formatCurrency(currencySymbol, item.totalAmount)
            """
            <tr>
                <td>${index + 1}</td> 
                <td>${item.productName}</td>
                <td>${item.quantity}</td>
                <td>$unit</td>
                <td>$itemDiscount</td>
                <td>${item.tax}%</td>
                <td>$rate</td>
                <td>$total</td>
            </tr>
            """.trimIndent()
        }.joinToString("\n")
        // One flag picks the title, the number label and the number itself. An invoice uses
        // invoiceNumber, and an estimate uses estimateNumber.
        val base = ContextCompat.getString(context, if (isPreviewing) R.string.invoice else R.string.estimate)
        val docType = ContextCompat.getString(context, if (isPreviewing) R.string.invoice_no else R.string.estimate_no)
        val noText = if (isPreviewing) invoiceNumber else estimateNumber
        // Both dates share the user's dateFormat string, so changing it changes the issue date and
        // the due date together.
        val formattedDate = UiHelpers.formatDate(date, dateFormat)
        val formattedDue = UiHelpers.formatDate(dueDate, dateFormat)



        // mutableMapOf keeps insertion order, so placeholders are replaced in the order listed. A
        // key absent from the template is skipped harmlessly. A template placeholder missing from
        // this map survives until the cleanup regexes.
        val repo: MutableMap<String, String> = mutableMapOf(
            Pair("{{TEMPLATE_TITLE}}", base),
            Pair("{{DOCUMENT_TYPE}}", docType),
            Pair("{{DOCUMENT_NO}}", noText),
            Pair("{{DATE}}", formattedDate),
            Pair("{{DUE_DATE}}", formattedDue),

            // client
            Pair("{{CLIENT_NAME}}", selectedClient?.clientName ?: ""),
            Pair("{{CLIENT_PHONE}}", selectedClient?.clientPhone ?: ""),
            Pair("{{CLIENT_EMAIL}}", selectedClient?.clientEmail ?: ""),
            Pair("{{CLIENT_FAX}}", selectedClient?.clientFax ?: ""),
            Pair("{{CLIENT_ADDRESS}}", selectedClient?.clientAddressOne ?: ""),

            // business
            Pair("{{LOGO_URL}}", logoUrl),
            Pair("{{BUSINESS_NAME}}", selectedBusiness?.businessName ?: ""),
            Pair("{{BUSINESS_PHONE}}", selectedBusiness?.businessPhone ?: ""),
            Pair("{{BUSINESS_EMAIL}}", selectedBusiness?.businessEmail ?: ""),
            Pair("{{BUSINESS_MOBILE}}", selectedBusiness?.businessMobile ?: ""),
            Pair("{{BUSINESS_ADDRESS}}", selectedBusiness?.businessAddressOne ?: ""),
            Pair("{{BUSINESS_WEBSITE}}", selectedBusiness?.businessWebsite ?: ""),

            // items
            Pair("{{ITEMS}}", rows),

            // totals
            Pair("{{SUBTOTAL}}", UiHelpers.formatCurrency(currencySymbol, subtotal)),
            Pair(
                "{{DISCOUNT}}",
                when (discountType) {
                    // A zero percentage prints only the rate, such as "0.0%". A discount of 10.0
                    // with a discountAmount of 5.0 prints "10.0% (" plus 5.0 formatted with the
                    // symbol, then ")".
                    DiscountType.PERCENTAGE -> if (discount == 0.0) "$discount%" else "$discount% (${UiHelpers.formatCurrency(currencySymbol, discountAmount)})"
                    // A flat discount shows discount itself formatted. discountAmount is not used
                    // in this case.
                    DiscountType.FLAT_AMOUNT -> UiHelpers.formatCurrency(currencySymbol, discount)
                    // NONE shows "0" even if discountFlow holds a nonzero value.
                    DiscountType.NONE -> "0"
                }
            ),
            Pair("{{TAX}}", if (tax == 0.0) "$tax%" else "$tax% (${UiHelpers.formatCurrency(currencySymbol, taxAmount)})"),
            Pair("{{SHIPPING}}", UiHelpers.formatCurrency(currencySymbol, shipping)),
            Pair("{{GRAND_TOTAL}}", UiHelpers.formatCurrency(currencySymbol, grandTotal)),
            Pair("{{ADVANCE_PAID_TITLE}}", if (advancePaid == 0.0) "" else ContextCompat.getString(context, R.string.advance_paid)),
            Pair("{{ADVANCE_PAID}}", if (advancePaid == 0.0) "" else UiHelpers.formatCurrency(currencySymbol, advancePaid)),
            Pair("{{DUE_TITLE}}", if (due == 0.0) "" else ContextCompat.getString(context, R.string.due)),
            Pair("{{DUE}}", if (due == 0.0) "" else UiHelpers.formatCurrency(currencySymbol, due)),

            // payment
            Pair("{{PAYMENT_TYPE}}", currency),
            Pair("{{BANK_NAME}}", selectedBankInfo.bankName),
            Pair("{{ACCOUNT_NAME}}", selectedBankInfo.accountName),
            Pair("{{ACCOUNT_NUMBER}}", selectedBankInfo.accountNumber),

            // note
            Pair("{{NOTE_TITLE}}", when {
                // A blank note hides its heading. The note, if it is only whitespace, is then
                // wiped along with its paragraph by the empty-tag regexes.
                note.isBlank() -> ""
                else -> ContextCompat.getString(context, R.string.notes_for_client)
            }),
            Pair("{{NOTE}}", note),

            // signature
            Pair("{{SIGNATURE}}", signatureUrl),
        )


        // If no template is selected or its html is null, html becomes an empty string, and the
        // loader below still runs with it.
        val html = viewModel.selectedProduct.value?.html?.let { html ->
            var buildHtml = html
            // Replaces every occurrence of each placeholder, not only the first.
            repo.forEach { (placeholder, value) ->
                buildHtml = buildHtml.replace(placeholder, value)
            }

            // A paragraph that holds only whitespace, e.g. "<p> </p>" produced by an empty value.
            val emptyPRegex = Pattern.compile("<p>\\s*</p>")
            // A paragraph whose only content is a leftover {{...}} placeholder that the map did
            // not fill.
            val emptyParagraphTagPlaceholderRegex = Pattern.compile("<p>\\s*\\{\\{[^}]*\\}\\}\\s*</p>")
            // Catches a label whose value came out empty, e.g. "<p>Phone: </p>". It needs a space
            // after the colon, so "<p>Phone:</p>" is not matched here.
            val paragraphWithColonAndNothingElseRegex = Pattern.compile("<p>[^<]*: \\s*</p>")
            // A paragraph left holding only an empty strong tag, e.g. "<p><strong></strong></p>".
            val emptyBoldTagContentRegex = Pattern.compile("<p>\\s*<strong>\\s*</strong>\\s*</p>")
            // A bold label with nothing after it, e.g. "<p><strong>Notes for
            // client:</strong></p>". The colon must sit directly before the closing strong tag.
            val boldTagWithColonAndNothingElseRegex = Pattern.compile("<p>\\s*<strong>[^<]*:</strong>\\s*</p>")


            // The passes run in sequence, each over the previous result. A pass does not re-run
            // after a later one empties an enclosing tag.
            buildHtml = emptyPRegex.matcher(buildHtml).replaceAll("")
            buildHtml = emptyParagraphTagPlaceholderRegex.matcher(buildHtml).replaceAll("")
            buildHtml = paragraphWithColonAndNothingElseRegex.matcher(buildHtml).replaceAll("")
            buildHtml = emptyBoldTagContentRegex.matcher(buildHtml).replaceAll("")
            buildHtml = boldTagWithColonAndNothingElseRegex.matcher(buildHtml).replaceAll("")
            // These div rules mirror the paragraph rules above, but only for a bare <div> with no
            // attributes.
            buildHtml = Pattern.compile("<div>\\s*</div>").matcher(buildHtml).replaceAll("")
            buildHtml = Pattern.compile("<div>\\s*\\{\\{[^}]*\\}\\}\\s*</div>").matcher(buildHtml).replaceAll("")
            buildHtml = Pattern.compile("<div>[^<]*: \\s*</div>").matcher(buildHtml).replaceAll("")
            buildHtml = Pattern.compile("<div>\\s*<strong>\\s*</strong>\\s*</div>").matcher(buildHtml).replaceAll("")
            buildHtml = Pattern.compile("<div>\\s*<strong>[^<]*:</strong>\\s*</div>").matcher(buildHtml).replaceAll("")
            // These three passes accept attributes on the div and remove one whose text is only an
            // empty pair of brackets, e.g. "<div class='x'>( )</div>", left by a value that
            // rendered blank inside them.
            buildHtml = Pattern.compile("<div[^>]*>\\(\\s*\\)</div>").matcher(buildHtml).replaceAll("")
            buildHtml = Pattern.compile("<div[^>]*>\\[\\s*]</div>").matcher(buildHtml).replaceAll("")
            buildHtml = Pattern.compile("<div[^>]*>\\{\\s*\\}</div>").matcher(buildHtml).replaceAll("")
            buildHtml

        } ?: ""

        // The loader receives the activity and context, so it is run on the main thread.
        // Everything above runs on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            // The number states are passed as well as the finished html, so the loader gets both
            // the text and the live invoice and estimate numbers.
            EstimatePreviewLoader(
                viewModel = viewModel,
                context = context,
                activity = activity,
                html = html,
                estimateNumberFlow = estimateNumberFlow,
                invoiceNumberFlow = invoiceNumberFlow
            )()
        }
    }
}

/**
 * The preview of ClientFormSubmitAction (kind 1), which hands the form's states over untyped:
 * renders the selected template with them and shows it (see InvoiceHtmlRenderer.invoke).
 */
@Suppress("UNCHECKED_CAST")
suspend fun InvoiceHtmlRenderer(
    context: Context,
    viewModel: CreateInvoiceEstimateVm,
    estimateNumberFlow: MutableState<*>,
    invoiceNumberFlow: MutableState<*>,
    businessFlow: MutableState<*>,
    clientFlow: MutableState<*>,
    itemsFlow: MutableState<*>,
    currencySymbolFlow: MutableState<*>,
    currencyIdFlow: MutableState<*>,
    bankFlow: MutableState<*>,
    signatureFlow: MutableState<*>,
    dateFlow: MutableState<*>,
    dueDateFlow: MutableState<*>,
    dateFormatFlow: MutableState<*>,
    subtotalFlow: MutableState<*>,
    discountTypeFlow: MutableState<*>,
    discountFlow: MutableState<*>,
    discountAmountFlow: MutableState<*>,
    taxFlow: MutableState<*>,
    taxAmountFlow: MutableState<*>,
    shippingFlow: MutableState<*>,
    grandTotalFlow: MutableState<*>,
    advancePaidFlow: MutableState<*>,
    dueAmountFlow: MutableState<*>,
    noteFlow: MutableState<*>,
    activity: MainActivity,
) = InvoiceHtmlRenderer(
    context, viewModel,
    estimateNumberFlow as MutableState<String>, invoiceNumberFlow as MutableState<String>,
    businessFlow as MutableState<BusinessItem?>, clientFlow as MutableState<ClientItem?>,
    itemsFlow as MutableState<List<InvoiceEstimateProductItem>>, currencySymbolFlow as MutableState<String>,
    currencyIdFlow as MutableState<Int>, bankFlow as MutableState<BankInfoItem>,
    signatureFlow as MutableState<SignatureItem?>, dateFlow as MutableState<Long>, dueDateFlow as MutableState<Long>,
    dateFormatFlow as MutableState<String>, subtotalFlow as MutableState<Double>,
    discountTypeFlow as MutableState<DiscountType>, discountFlow as MutableState<Double>,
    discountAmountFlow as MutableState<Double>, taxFlow as MutableState<Double>, taxAmountFlow as MutableState<Double>,
    shippingFlow as MutableState<Double>, grandTotalFlow as MutableState<Double>,
    advancePaidFlow as MutableState<Double>, dueAmountFlow as MutableState<Double>, noteFlow as MutableState<String>,
    activity,
)()
