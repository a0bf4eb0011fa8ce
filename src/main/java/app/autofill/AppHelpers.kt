package app.autofill

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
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

    /** The template screen (ScreenComposableBuilder TEMPLATE). */
    @Composable
    fun renderTemplateScreen(vm: TemplateVm, onEvent: (String) -> Unit, onDone: () -> Any?) = TemplateScreen(vm, onEvent, onDone)

    /** A provided value may not be null. */
    @JvmStatic
    fun requireNonNullProvided(value: Any?) {
        requireNotNull(value) { "Cannot return null from a non-@Nullable @Provides method" }
    }
}
