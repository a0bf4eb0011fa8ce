package app.autofill

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.buttons.PrimaryButton
import com.lorririo.invoicemaker.R
import com.lorririo.invoicemaker.ui.screens.create_business.CreateBusinessVm
import app.invoice.estimate.TemplateScreen
import com.lorririo.invoicemaker.ui.screens.template.TemplateVm


/** Helpers the graph and the screens call through one holder. */
object AppHelpers {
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
