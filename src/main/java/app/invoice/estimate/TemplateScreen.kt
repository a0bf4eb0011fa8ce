/*
 * Shows the view model's stored templates as a two-column grid of cards, with a download section
 * and a Done button below and a premium dialog over them. The template list and the current
 * selection come in as two flows of vm collected as state. A tap sends the choice back through
 * vm.selectTemplate, and the card whose id matches the collected selection gets the border. One
 * remembered flag, showPremiumPrompt, is handed to the download action and decides whether the
 * dialog is composed; each of the dialog's exits clears it.
 */
package app.invoice.estimate

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.autofill.AppHelpers
import app.buttons.PrimaryButton
import app.form.BottomBarVisible
import app.form.TopBarVisible
import app.buttons.SecondaryButton
import app.invoicing.entity.TemplateEntity
import app.ui.components.BodyText
import app.ui.components.TitleText
import com.lorririo.invoicemaker.R
import com.lorririo.invoicemaker.ui.screens.template.TemplateVm
import mappers.toTemplate

/**
 * The template screen (ScreenComposableBuilder TEMPLATE, `AppHelpers.renderTemplateScreen` there):
 * the stored invoice templates with their preview images; tapping one selects it (TemplateVm saves
 * selected_template_id), and the done button leaves the screen. Download asks a user who is not
 * premium to upgrade (VisibilityToggleAction's default kind); a premium user is not asked.
 *
 * @param onEvent logs an analytics event
 * @param onDone leaves the screen (RouteActionCallback kind 2)
 * @param onPremium opens the premium screen (ScreenLambdaDetail kind 15)
 */
@Composable
fun TemplateScreen(vm: TemplateVm, onEvent: (String) -> Unit, onDone: () -> Any?, onPremium: () -> Unit) {
    val context = LocalContext.current
    val templates by vm.templates.collectAsState()
    val selected by vm.selectedTemplate.collectAsState()
    // A null selection gives a null id, so no card matches and no card is bordered.
    val selectedId = (selected as TemplateEntity?)?.id
    // remember keeps the flag across recompositions; it starts false again each time the screen
    // enters composition.
    val showPremiumPrompt = remember { mutableStateOf(false) }
    // Keyed on onEvent: the same action instance reaches the download section until the callback
    // changes, and then a new one is built around the same flag.
    val onDownload = remember(onEvent) { VisibilityToggleAction(onEvent, showPremiumPrompt, 23) }

    // The Unit key runs this once per entry into composition, not on every recomposition, so the
    // visible event is logged once per visit.
    LaunchedEffect(Unit) { onEvent("template_screen_visible") }
    // From the first run or from Settings the screen shows its own title and Done, without the
    // app's bars (from Settings they showed the settings title, the drawer icon and the tabs).
    TopBarVisible(false)
    BottomBarVisible(false)

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TitleText(stringResource(R.string.templates_title), color = colorResource(R.color.primary))
        // weight(1f) gives the grid whatever height the title and the button row leave, so only
        // the grid scrolls and the buttons stay on screen.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // filterIsInstance drops any element that is not a TemplateEntity. Keying by id ties
            // each card to its template when the list changes, which means ids must be unique,
            // since the lazy grid rejects duplicate keys.
            items(templates.filterIsInstance<TemplateEntity>(), key = { it.id }) { template ->
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("template_${template.id}")
                        .clickable {
                            // The event is logged before the selection is handed to the view
                            // model.
                            onEvent("template_selected")
                            vm.selectTemplate(template)
                        },
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = colorResource(R.color.card_background)),
                    border = if (template.id == selectedId) BorderStroke(2.dp, colorResource(R.color.on_primary)) else null,
                ) {
                    // A kind-1 TemplateCardContent is built on each composition and invoked with
                    // this card's column scope, drawing the entity's preview mapped to a Template.
                    TemplateCardContent(1, context, template.toTemplate())(this)
                    BodyText(
                        modifier = Modifier.padding(8.dp).align(Alignment.CenterHorizontally),
                        text = template.name.orEmpty(),
                        color = colorResource(R.color.text_primary),
                    )
                }
            }
        }
        // Both children take weight 1f, so the download section and Done split the row's width
        // equally.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Box(Modifier.weight(1f)) { AppHelpers.DownloadTemplateSection(onDownload) }
            PrimaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.done),
                color = colorResource(R.color.primary),
                contentColor = colorResource(R.color.on_primary),
                onClick = {
                    onEvent("template_done_btn_clicked")
                    onDone()
                },
            )
        }
    }
    // The dialog is composed only while the flag is true; an outside tap, Cancel or the upgrade
    // button each set it false.
    if (showPremiumPrompt.value) {
        AlertDialog(
            onDismissRequest = { showPremiumPrompt.value = false },
            text = { BodyText(text = stringResource(R.string.template_premium_prompt)) },
            confirmButton = {
                PrimaryButton(text = stringResource(R.string.settings_upgrade_plan), color = colorResource(R.color.primary)) {
                    // The flag is cleared before onPremium runs, so the dialog is already gone if
                    // the user comes back to this screen.
                    showPremiumPrompt.value = false
                    onPremium()
                }
            },
            dismissButton = {
                SecondaryButton(text = stringResource(R.string.cancel)) { showPremiumPrompt.value = false }
            },
        )
    }
}
