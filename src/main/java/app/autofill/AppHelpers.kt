package app.autofill

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.buttons.PrimaryButton
import com.lorririo.invoicemaker.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.invoice.estimate.TemplateCardContent
import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.Template
import app.ui.products.formatCurrency
import app.widgets.FormValueHelpers
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import app.invoice.estimate.EstimateOption
import app.invoice.estimate.EstimateOptionsSheetContent
import com.lorririo.invoicemaker.ui.screens.create_business.CreateBusinessVm
import app.invoice.estimate.TemplateScreen
import com.lorririo.invoicemaker.ui.screens.template.TemplateVm


/** Helpers the graph and the screens call through one holder. */
object AppHelpers {
    /** An estimate as the estimate DAO stores it (SaveRecordContinuation). */
    fun toDomainModel(item: app.invoice.models.EstimateItem) = mappers.toEstimateEntity(item)

    /** The payment method sheet (EstimateOptionsSheetContent variant 0): [onConfirm] gets the Currency2 picked. */
    @Composable
    fun showPaymentMethodSheet(enabled: Boolean, onVisible: () -> Unit, onGone: () -> Unit, onDismiss: () -> Unit, onConfirm: (Any) -> Unit) =
        OptionsSheet(enabled, onVisible, onGone) { EstimateOptionsSheetContent(0, onDismiss, onConfirm) }

    /** The payment status sheet (EstimateOptionsSheetContent variant 1): [onConfirm] gets the picked status's id. */
    @Composable
    fun showPaymentStatusSheet(enabled: Boolean, onVisible: () -> Unit, onGone: () -> Unit, onDismiss: () -> Unit, onConfirm: (Any) -> Unit) =
        OptionsSheet(enabled, onVisible, onGone) { EstimateOptionsSheetContent(1, onDismiss) { onConfirm((it as EstimateOption).id) } }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun OptionsSheet(enabled: Boolean, onVisible: () -> Unit, onGone: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
        if (enabled) {
            onVisible()
            ModalBottomSheet(onGone, content = content)
        }
    }

    /** A string resource's text. */
    @Composable
    fun getStringRes(id: Int): String = androidx.compose.ui.res.stringResource(id)

    /** A string resource's text with its one argument ("Tax (5.0%)"). */
    @Composable
    fun formatTemplate(id: Int, value: Any): String = androidx.compose.ui.res.stringResource(id, value)

    /** A title with its value at the end (the editor's totals); tappable unless read-only. */
    @Composable
    fun ActionRow(title: String, subtitle: String, isReadOnly: Boolean, onClick: () -> Unit = {}) {
        Row(
            Modifier.fillMaxWidth().clickable(enabled = !isReadOnly, onClick = onClick).padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            FormValueHelpers.BodyText(text = title)
            FormValueHelpers.TitleText(text = subtitle)
        }
    }

    /** A line item as a row of its name and total in [currency]; a tap runs [onClick]. */
    @Composable
    fun showProductItem(item: InvoiceEstimateProductItem, currency: String, onClick: () -> Unit) =
        ActionRow(item.productName, formatCurrency(currency, item.totalAmount), false, onClick)

    /** A template to pick in a row of them: its narrow preview, outlined when [selected]. */
    @Composable
    fun showTemplateOption(template: Template, selected: Boolean, onClick: () -> Unit) = TemplateCard(0, template, selected, onClick)

    /** A template of a list: its full-width preview, outlined when [selected]; the last one ends the list with a gap. */
    @Composable
    fun TemplateItem(template: Template, isLast: Boolean, selected: Boolean, onClick: () -> Unit) {
        TemplateCard(1, template, selected, onClick)
        if (isLast) Spacer(Modifier.height(10.dp))
    }

    @Composable
    private fun TemplateCard(kind: Int, template: Template, selected: Boolean, onClick: () -> Unit) {
        Card(
            Modifier.clickable(onClick = onClick), RoundedCornerShape(10.dp),
            border = if (selected) BorderStroke(2.dp, FormValueHelpers.colorRes(2131034148)) else null,
        ) { TemplateCardContent(kind, LocalContext.current, template)(this) }
    }

    /** The create/edit business screen (CreateBusinessScreen.kt). */
    @Composable
    fun createBusinessScreen(
        vm: CreateBusinessVm,
        dispatchFirebaseEvent: (String) -> Unit,
        onBack: () -> Unit,
        onBusinessUpdated: () -> Unit,
        onBusinessInserted: () -> Unit,
        showSnackbar: (String) -> Unit,
    ) = app.autofill.createBusinessScreen(vm, dispatchFirebaseEvent, onBack, onBusinessUpdated, onBusinessInserted, showSnackbar)

    /** The template screen (ScreenComposableBuilder TEMPLATE); onPremium opens the premium screen. */
    @Composable
    fun renderTemplateScreen(vm: TemplateVm, onEvent: (String) -> Unit, onDone: () -> Any?, onPremium: () -> Unit) =
        TemplateScreen(vm, onEvent, onDone, onPremium)

    /** The template screen's download button; onClick is VisibilityToggleAction's default kind. */
    @Composable
    fun DownloadTemplateSection(onClick: () -> Unit) = PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.download),
        color = colorResource(R.color.primary),
        contentColor = colorResource(R.color.on_primary),
        onClick = onClick,
    )

    /** A provided value may not be null. */
    @JvmStatic
    fun requireNonNullProvided(value: Any?) {
        requireNotNull(value) { "Cannot return null from a non-@Nullable @Provides method" }
    }
}
