/*
 * Builds the Compose screens and row cards for businesses, estimates and invoices, along with the
 * buttons, empty states and filter menu they share. Each screen collects its view model's state
 * flows and sets its top-bar title, actions and bar visibility through the app.form helpers. Each
 * screen also sends one event string through dispatchFirebaseEvent when it enters composition. On
 * the business, estimate and invoice screens, an empty list swaps in an animated empty state;
 * otherwise a LazyColumn of cards sends taps back to the screen's callbacks. Model fields are read
 * through private aliases at the end of the file.
 */
@file:JvmName("InvoiceUiHelpers")

package a

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.StrictMode
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.LocalContext as LocalActivity
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.RawRes
import androidx.annotation.StyleRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorririo.invoicemaker.ui.screens.business.BusinessVm
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import com.lorririo.invoicemaker.ui.screens.etimates.EstimateVm
import com.lorririo.invoicemaker.ui.screens.invoices.InvoiceVm
import enums.InvoiceStatus
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import app.invoice.models.BusinessItem as Business
import app.invoice.models.ClientItem
import app.invoice.models.EstimateItem as Estimate
import app.invoice.models.InvoiceItem as Invoice
import app.invoice.models.ProductItem as Product
import app.routes.BusinessRoute
import app.routes.CreateInvoiceEstimateRoute
import app.business.ui.TopBarActionsContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.draw.clip as clipToShape
import app.form.DrawerIconVisible
import app.form.BottomBarVisible
import app.form.TopBarActions
import app.form.TopBarTitle
import app.form.TopBarVisible
import app.form.updateTopBar
import app.ui.components.SearchField
import app.ui.components.TitleText
import app.invoice.estimate.VisibilityToggleAction
import app.ui.util.ActionHandler
import app.work.ActionRunnable
import androidx.compose.ui.res.painterResource
import app.ui.products.formatCurrency as formatAmount
import app.ui.products.formatDate
import app.widgets.LabelText
import app.widgets.SubtitleText
import app.widgets.ValueText
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.HashSet
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.roundToInt
import kotlin.reflect.KClass

/**
 * Answers whether this destination belongs to the given route class by handing the KClass to
 * navigation's hasRoute; the opt-in covers the internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
fun NavDestination.isRouteSelected(route: KClass<*>): Boolean =
    hasRoute(route)

/**
 * One business row: a rounded card that shows a radio button in selection mode and edit and delete
 * icons otherwise. Only the last card gets bottom padding and the navigation-bar inset. The 15.dp
 * gaps between cards therefore come from each card's top padding, and only the end of the list is
 * pushed clear of the system bar.
 */
@Composable
fun BusinessItemCard(
    business: Business,
    isLast: Boolean,
    isSelected: Boolean,
    selectionMode: Boolean,
    onClicked: (Business) -> Unit,
    onSelected: (Business) -> Unit,
    onEditClick: (Business) -> Unit,
    onDeleteClick: (Business) -> Unit
) {
    val outerPadding = 15.dp
    val cornerRadius = 10.dp
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = outerPadding,
                top = outerPadding,
                end = outerPadding,
                bottom = if (isLast) outerPadding else 0.dp
            )
            .then(if (isLast) Modifier.navigationBarsPadding() else Modifier)
            .clip(RoundedCornerShape(cornerRadius))
            .clickable {
                // The card is clipped before clickable, so the ripple stays inside the rounded
                // corners. In selection mode a tap only selects and never opens the business.
                if (selectionMode) onSelected(business) else onClicked(business)
            },
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = colorResource(2131034158))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(outerPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the name take whatever width the trailing controls leave.
            ValueText(modifier = Modifier.weight(1f), text = business.name, isBold = true)
            if (selectionMode) {
                // With onClick null the radio button only displays isSelected; the tap itself is
                // handled by the card's clickable.
                RadioButton(selected = isSelected, onClick = null)
            } else {
                IconButton(onClick = { onEditClick(business) }) {
                    Icon(imageVector = Icons.Default.Edit, contentDescription = null)
                }
                IconButton(onClick = { onDeleteClick(business) }) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                }
            }
        }
    }
}

/**
 * The business list screen, in two modes. Normally a tap opens a business and each card offers
 * edit and delete. In selection mode a tap, or a pick from the top-bar menu, makes that business
 * the view model's selected one. Deleting goes through a confirmation dialog driven by
 * deleteConfirmationBusiness, and creating goes through the floating button.
 */
@Composable
fun BusinessScreenContent(
    vm: BusinessVm,
    dispatchFirebaseEvent: (String) -> Unit,
    onBusinessSelected: (Business) -> Unit,
    onBusinessClicked: (Business) -> Unit,
    onCreateNewBusiness: () -> Unit,
    onEditClick: (Business) -> Unit,
    showSnackBar: (String) -> Unit
) {
    val context = LocalContext.current
    // The destination held by the view model decides selection mode below.
    val currentDestination by vm.currentDestination.collectAsState()
    val businesses by vm.businessesState.collectAsState()
    val showLoader = rememberSaveable { mutableStateOf(false) }
    // Saveable, so an open business menu stays open across recreation.
    val showMenu = rememberSaveable { mutableStateOf(false) }
    // Selection mode is on while the screen was opened from the invoice editor (the destination
    // before it), to pick the invoice's business.
    val selectionMode = remember(currentDestination) {
        // Keyed on currentDestination, so the flag is recomputed whenever the destination changes.
        // A null destination counts as no match, which means normal mode.
        mutableStateOf(
            listOf(CreateInvoiceEstimateRoute::class).any { route ->
                currentDestination?.isRouteSelected(route) ?: false
            }
        )
    }
    // Holds the business the dialog would delete, and null means no dialog. It is plain remember,
    // so unlike the saveable flags an open dialog is not kept across recreation.
    val deleteConfirmationBusiness = remember { mutableStateOf<Business?>(null) }
    // Search and edit of the selected business (TopBarActionsContent) read these as states.
    val searchQuery = rememberSaveable { mutableStateOf("") }
    val showSearch = rememberSaveable { mutableStateOf(false) }
    // apply writes the freshly collected list into this State on every recomposition.
    // TopBarActionsContent takes states rather than plain values, so it always sees the current
    // list.
    val businessesState = remember { mutableStateOf(businesses) }.apply { value = businesses }
    val selectedBusiness = vm.selectedBusiness.collectAsState().value
    // Mirrors the selected business into a State the same way, for TopBarActionsContent.
    val selectedState = remember { mutableStateOf(selectedBusiness) }.apply { value = selectedBusiness }

    // The drawer icon and bottom bar are switched off here; the estimate and invoice screens pass
    // true instead.
    DrawerIconVisible(false)
    TopBarTitle(stringResource(2131755078))
    BottomBarVisible(false)
    TopBarActions {
        // The value returned by TopBarActionsContent is invoked with this RowScope, so its actions
        // sit in the same top-bar row as the menu below.
        TopBarActionsContent(
            searchQuery, vm, showSearch, {}, onEditClick, showSnackBar, context, businessesState, selectionMode,
            selectedState
        ).invoke(this)
        // The business menu appears only in selection mode and only when at least one business
        // exists. A pick closes the menu, selects that business in the view model, sends the
        // select event and reports it through onBusinessSelected.
        if (selectionMode.value && businesses.isNotEmpty()) {
            IconButton(onClick = { showMenu.value = !showMenu.value }) {
                Icon(imageVector = Icons.Default.Menu, contentDescription = null)
            }
            DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
                businesses.forEach { business ->
                    DropdownMenuItem(
                        text = { Text(business.name) },
                        onClick = {
                            showMenu.value = false
                            vm.selectBusiness(business)
                            dispatchFirebaseEvent(FIRE_EVENT_SELECT_BUSINESS)
                            onBusinessSelected(business)
                        }
                    )
                }
            }
        }
        // Confirm first clears deleteConfirmationBusiness, which closes the dialog, then calls
        // vm.deleteBusiness and shows a snackbar. Dismissing or cancelling only clears the state.
        deleteConfirmationBusiness.value?.let { business ->
            AlertDialog(
                onDismissRequest = { deleteConfirmationBusiness.value = null },
                confirmButton = {
                    TextButton(onClick = {
                        deleteConfirmationBusiness.value = null
                        showLoader.value = true
                        vm.deleteBusiness(business)
                        showLoader.value = false
                        showSnackBar(context.getString(android.R.string.ok))
                    }) { Text(stringResource(android.R.string.ok)) }
                },
                dismissButton = {
                    TextButton(onClick = { deleteConfirmationBusiness.value = null }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                }
            )
        }
    }
    // Keyed on Unit, so the screen event is sent once each time the screen enters composition and
    // not on recompositions.
    LaunchedEffect(Unit) {
        dispatchFirebaseEvent(FIRE_EVENT_BUSINESS_SCREEN)
    }

    Box(Modifier.fillMaxSize()) {
        // With no businesses the empty state replaces the list; the floating button stays in both
        // cases.
        if (businesses.isEmpty()) {
            EmptyStateMessage()
        } else {
            LazyColumn {
                // isLast compares index with lastIndex, so with three businesses only index 2 gets
                // the bottom padding and inset. Selecting from a card updates the view model and
                // shows a snackbar, but unlike the menu it does not call onBusinessSelected.
                itemsIndexed(businesses) { index, business ->
                    BusinessItemCard(
                        business = business,
                        isLast = index == businesses.lastIndex,
                        isSelected = vm.isSelected(business),
                        selectionMode = selectionMode.value,
                        onClicked = onBusinessClicked,
                        onSelected = {
                            vm.selectBusiness(it)
                            dispatchFirebaseEvent(FIRE_EVENT_SELECT_BUSINESS)
                            showSnackBar(context.getString(android.R.string.ok))
                        },
                        onEditClick = onEditClick,
                        onDeleteClick = {
                            deleteConfirmationBusiness.value = it
                        }
                    )
                }
            }
        }
        // Pinned bottom-end, inset by the system bars first and then padded 16.dp. It sends the
        // create event before calling onCreateNewBusiness.
        FloatingActionButton(
            onClick = {
                dispatchFirebaseEvent(FIRE_EVENT_CREATE_BUSINESS)
                onCreateNewBusiness()
            },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .systemBarsPadding()
                .padding(16.dp),
            shape = CircleShape,
            containerColor = colorResource(2131034148),
            contentColor = colorResource(2131034158)
        ) {
            Icon(imageVector = Icons.Default.Add, contentDescription = null)
        }
    }
}

/**
 * An outlined 50.dp button with a transparent fill whose border colour follows enabled. The check
 * modifier == Modifier treats the bare Modifier companion as "nothing passed" and fills the width
 * instead. Any other modifier is used as passed, with the height chained after it.
 */
@Composable
fun LabelledOutlinedButton(
    modifier: Modifier,
    label: String,
    labelColor: Color = colorResource(2131034148),
    borderColor: Color = colorResource(2131034148),
    disabledBorderColor: Color = colorResource(2131034145),
    disabledLabelColor: Color = colorResource(2131034145),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .then(if (modifier == Modifier) Modifier.fillMaxWidth() else modifier)
            .height(50.dp),
        enabled = enabled,
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent,
            contentColor = labelColor,
            disabledContentColor = disabledLabelColor
        ),
        border = BorderStroke(1.dp, if (enabled) borderColor else disabledBorderColor)
    ) {
        Text(text = label, color = labelColor)
    }
}

/**
 * The same outlined button as LabelledOutlinedButton, but 40.dp high; the same rule turns a bare
 * Modifier into full width.
 */
@Composable
fun LabelledButtonCompact(
    modifier: Modifier,
    label: String,
    labelColor: Color = colorResource(2131034148),
    borderColor: Color = colorResource(2131034148),
    disabledBorderColor: Color = colorResource(2131034145),
    disabledLabelColor: Color = colorResource(2131034145),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .then(if (modifier == Modifier) Modifier.fillMaxWidth() else modifier)
            .height(40.dp),
        enabled = enabled,
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent,
            contentColor = labelColor,
            disabledContentColor = disabledLabelColor
        ),
        border = BorderStroke(1.dp, if (enabled) borderColor else disabledBorderColor)
    ) {
        Text(text = label, color = labelColor)
    }
}

/**
 * A filled 50.dp button. ButtonColors is built positionally as container, content, disabled
 * container and disabled content, so the two background colours fill the button and the two label
 * colours go to its content.
 */
@Composable
fun LabelledButtonWithColors(
    modifier: Modifier,
    label: String,
    labelColor: Color = colorResource(2131034158),
    backgroundColor: Color = colorResource(2131034148),
    disabledBackgroundColor: Color = colorResource(2131034145),
    disabledLabelColor: Color = colorResource(2131034158),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .then(if (modifier == Modifier) Modifier.fillMaxWidth() else modifier)
            .height(50.dp),
        enabled = enabled,
        shape = RoundedCornerShape(10.dp),
        colors = ButtonColors(backgroundColor, labelColor, disabledBackgroundColor, disabledLabelColor)
    ) {
        Text(text = label, color = labelColor)
    }
}

/**
 * The 40.dp filled partner of LabelledButtonWithColors. labelColor has no default here, so every
 * caller must choose the label colour.
 */
@Composable
fun LabelledButtonStyled(
    modifier: Modifier,
    label: String,
    labelColor: Color,
    backgroundColor: Color = colorResource(2131034148),
    disabledBackgroundColor: Color = colorResource(2131034145),
    disabledLabelColor: Color = colorResource(2131034158),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .then(if (modifier == Modifier) Modifier.fillMaxWidth() else modifier)
            .height(40.dp),
        enabled = enabled,
        shape = RoundedCornerShape(10.dp),
        colors = ButtonColors(backgroundColor, labelColor, disabledBackgroundColor, disabledLabelColor)
    ) {
        Text(text = label, color = labelColor)
    }
}

/**
 * A Spacer that only draws: onDrawScope runs behind it in its DrawScope. Its size comes wholly
 * from the modifier, because a Spacer has no content to measure.
 */
@Composable
fun DrawnContainer(
    modifier: Modifier,
    onDrawScope: DrawScope.() -> Unit,
) {
    Spacer(modifier = modifier.drawBehind(onDrawScope))
}

/**
 * The business list's empty state. It centres a 120.dp Lottie animation loaded from a raw
 * resource, then a title, then a subtitle of at most 3 lines at 70% of the width. The
 * navigation-bar inset keeps the block off the system bar. composition.value is null until the raw
 * file is parsed and is handed to LottieAnimation as it is.
 */
@Composable
fun EmptyStateMessage() {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131689473))
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier
                .size(120.dp)
                .padding(top = 20.dp)
        )
        Spacer(modifier = Modifier.height(5.dp))
        TitleText(text = stringResource(2131755373), color = colorResource(2131034145))
        SubtitleText(
            modifier = Modifier.fillMaxWidth(0.7f),
            text = stringResource(2131755374),
            maxLines = 3,
            color = colorResource(2131034145)
        )
    }
}

/**
 * The estimate list's empty state. It is the same animation, title and subtitle block as
 * EmptyStateMessage, followed by a full-width filled button that calls onCreateEstimateBtnClick.
 * The column scrolls vertically, so the button can still be reached when the block is taller than
 * the screen.
 */
@Composable
fun CreateEstimateEmptyState(
    onCreateEstimateBtnClick: () -> Unit
) {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131689475))
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One 20.dp value sets both the padding above the animation and the gap above the button.
        val spacing = 20.dp
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier
                .size(120.dp)
                .padding(top = spacing)
        )
        Spacer(modifier = Modifier.height(5.dp))
        TitleText(text = stringResource(2131755206), color = colorResource(2131034145))
        SubtitleText(
            modifier = Modifier.fillMaxWidth(0.7f),
            text = stringResource(2131755377),
            maxLines = 3,
            color = colorResource(2131034145)
        )
        Spacer(modifier = Modifier.height(spacing))
        LabelledButtonWithColors(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(2131755148),
            labelColor = colorResource(2131034157),
            onClick = { onCreateEstimateBtnClick() }
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * The same layout as CreateEstimateEmptyState, using the invoice strings and callback; the
 * animation resource is shared.
 */
@Composable
fun CreateInvoiceEmptyState(
    onCreateInvoiceBtnClick: () -> Unit
) {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131689475))
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val spacing = 20.dp
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier
                .size(120.dp)
                .padding(top = spacing)
        )
        Spacer(modifier = Modifier.height(5.dp))
        TitleText(text = stringResource(2131755229), color = colorResource(2131034145))
        SubtitleText(
            modifier = Modifier.fillMaxWidth(0.7f),
            text = stringResource(2131755378),
            maxLines = 3,
            color = colorResource(2131034145)
        )
        Spacer(modifier = Modifier.height(spacing))
        LabelledButtonWithColors(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(2131755149),
            labelColor = colorResource(2131034157),
            onClick = { onCreateInvoiceBtnClick() }
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * One estimate row: date and number on top, then rows for business, client and total. Only the
 * first card gets top padding; every card has 15.dp at the bottom, so the gap between cards is
 * also 15.dp. The background is drawn before clipping and the click is added after it, so the
 * ripple stays within the 10.dp corners.
 */
@Composable
fun EstimateItemCard(
    item: Estimate,
    isFirst: Boolean,
    onEstimateClick: () -> Unit
) {
    val outerPadding = 15.dp
    val cornerRadius = 10.dp
    val spacing = 5.dp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = outerPadding, top = if (isFirst) outerPadding else 0.dp, end = outerPadding, bottom = outerPadding)
            .background(colorResource(2131034158), RoundedCornerShape(cornerRadius))
            .clipToShape(RoundedCornerShape(cornerRadius))
            .wrapContentHeight()
            .clickable { onEstimateClick() }
    ) {
        Row(modifier = Modifier.padding(start = outerPadding, top = outerPadding, end = outerPadding)) {
            // The date is formatted as dd-MMM-yyyy and passed as the format argument of the string
            // resource.
            LabelText(
                text = stringResource(2131755154, formatDate(item.date, "dd-MMM-yyyy")),
                color = colorResource(2131034148)
            )
            Spacer(modifier = Modifier.weight(1f))
            LabelText(text = item.number)
        }
        // cornerRadius doubles as a 10.dp top gap here, while spacing gives the tighter 5.dp gap
        // between the business and client rows.
        Row(modifier = Modifier.padding(start = outerPadding, top = cornerRadius, end = outerPadding)) {
            LabelText(text = stringResource(2131755084))
            Spacer(modifier = Modifier.width(spacing))
            // A null business or client falls back to the same placeholder string.
            ValueText(text = item.business?.name ?: stringResource(2131755385))
        }
        Row(modifier = Modifier.padding(start = outerPadding, top = spacing, end = outerPadding)) {
            LabelText(text = stringResource(2131755114))
            Spacer(modifier = Modifier.width(spacing))
            ValueText(text = item.client?.name ?: stringResource(2131755385))
        }
        Row(
            modifier = Modifier.padding(start = outerPadding, top = cornerRadius, end = outerPadding, bottom = outerPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LabelText(text = stringResource(2131755492))
            Spacer(modifier = Modifier.width(spacing))
            // formatAmount receives the currency ISO code and the total through the private
            // aliases at the end of the file. The trailing weighted Spacer pushes the total to the
            // start of the row.
            ValueText(text = formatAmount(item.currency, item.total), isBold = true)
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * A lazy list of estimate cards. Only index 0 is marked first, and a tap passes that row's
 * estimate to onEstimateClick.
 */
@Composable
fun EstimatesList(
    estimates: List<Estimate>,
    onEstimateClick: (Estimate) -> Unit
) {
    LazyColumn {
        itemsIndexed(estimates) { index, estimate ->
            EstimateItemCard(
                item = estimate,
                isFirst = index == 0,
                onEstimateClick = { onEstimateClick(estimate) }
            )
        }
    }
}

/**
 * The estimates tab. Its top bar holds the premium animation button, the search and the filter
 * menu. The body shows the empty state for an empty list, and otherwise the list plus a floating
 * add button. Both add paths send the create event and call navigateToCreateEstimateScreen with
 * null; a tapped estimate is passed instead of null.
 */
@Composable
fun EstimatesScreen(
    viewmodel: EstimateVm,
    dispatchFirebaseEvent: (String) -> Unit,
    navigateToCreateEstimateScreen: (Estimate?) -> Unit,
    navigateToPremiumScreen: () -> Unit
) {
    val estimates by viewmodel.estimatesLive.collectAsState()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val showFilterBottomSheet = rememberSaveable { mutableStateOf(false) }
    // null means no filter. The values 1 to 3 come from FilterBottomSheet's item index and are
    // handed to updateEstimateFilter.
    val selectedFilter = rememberSaveable { mutableStateOf<Int?>(null) }
    // The search: VisibilityToggleAction kind 13 opens it, ActionHandler kind 10 filters by what is
    // typed (number, business or client) and ActionRunnable case 16 closes it, showing all again.
    val showSearch = rememberSaveable { mutableStateOf(false) }
    val searchQuery = rememberSaveable { mutableStateOf("") }
    // These helpers are rebuilt only when dispatchFirebaseEvent or the view model changes, and
    // they keep pointing at the same saveable states.
    val onOpenSearch = remember(dispatchFirebaseEvent) { VisibilityToggleAction(dispatchFirebaseEvent, showSearch, 13) }
    val onSearch = remember(viewmodel) { ActionHandler(10, viewmodel, searchQuery) }
    val onCloseSearch = remember(viewmodel) { ActionRunnable(viewmodel, showSearch, searchQuery, 16) }
    val title = stringResource(2131755206)
    // This lambda is rebuilt on each composition. It reads the states' values only when the top
    // bar runs it, so an older copy still reflects later changes to search and filter.
    val topBarActions: @Composable RowScope.() -> Unit = {
        // While open, the search field stands in for the other actions, as on Products.
        if (showSearch.value) {
            SearchField(Modifier.width(240.dp), searchQuery.value, { onSearch(it) }, { onCloseSearch() })
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The premium button sends its event before navigating.
                IconActionButton(onClick = {
                    dispatchFirebaseEvent(FIRE_EVENT_PREMIUM_TAPPED)
                    navigateToPremiumScreen()
                })
                SearchButton(onOpenSearch)
                IconButton(onClick = { showFilterBottomSheet.value = true }) {
                    Icon(imageVector = Icons.Default.Menu, contentDescription = null)
                }
                // Choosing a filter stores it, so the menu marks it bold next time, and pushes it
                // into the view model. The menu shows only after the icon is tapped and while the
                // list is non-empty.
                FilterBottomSheet(
                    initialFilter = selectedFilter.value,
                    onFilterSelected = {
                        selectedFilter.value = it
                        viewmodel.updateEstimateFilter(it)
                    },
                    onDismiss = { showFilterBottomSheet.value = false },
                    visible = showFilterBottomSheet.value && estimates.isNotEmpty()
                )
            }
        }
    }
    // Registered on every composition, and again below each time the lifecycle reaches RESUMED.
    TopBarVisible(true)
    BottomBarVisible(true)
    TopBarTitle(title)
    TopBarActions(topBarActions)
    DrawerIconVisible(true)
    // repeatOnLifecycle reruns the block every time the owner reaches RESUMED, so returning to
    // this screen puts its title and actions back into the top bar. Because the effect is keyed on
    // lifecycleOwner, a new owner restarts it.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            updateTopBar(title, topBarActions)
        }
    }
    LaunchedEffect(Unit) {
        dispatchFirebaseEvent(FIRE_EVENT_ESTIMATES_SCREEN)
    }

    Box(Modifier.fillMaxSize()) {
        // An empty list shows the empty state with its own create button; the floating button
        // appears only beside a non-empty list.
        if (estimates.isEmpty()) {
            CreateEstimateEmptyState(onCreateEstimateBtnClick = {
                dispatchFirebaseEvent(FIRE_EVENT_CREATE_ESTIMATE)
                navigateToCreateEstimateScreen(null)
            })
        } else {
            EstimatesList(
                estimates = estimates,
                onEstimateClick = { navigateToCreateEstimateScreen(it) }
            )
            FloatingActionButton(
                onClick = {
                    dispatchFirebaseEvent(FIRE_EVENT_CREATE_ESTIMATE)
                    navigateToCreateEstimateScreen(null)
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                shape = CircleShape,
                containerColor = colorResource(2131034148),
                contentColor = colorResource(2131034158)
            ) {
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
        }
    }
}

/**
 * One invoice row, laid out like EstimateItemCard. Its last row holds a totals column on the left
 * and a status badge on the right. A balance line appears under the total only when something has
 * been paid. The badge's colours and label come from the invoice's stored status.
 */
@Composable
fun InvoiceItemCard(
    item: Invoice,
    isFirst: Boolean,
    itemClicked: () -> Unit
) {
    val outerPadding = 15.dp
    val cornerRadius = 10.dp
    val spacing = 5.dp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = outerPadding, top = if (isFirst) outerPadding else 0.dp, end = outerPadding, bottom = outerPadding)
            .background(colorResource(2131034158), RoundedCornerShape(cornerRadius))
            .clipToShape(RoundedCornerShape(cornerRadius))
            .wrapContentHeight()
            .clickable { itemClicked() }
    ) {
        Row(modifier = Modifier.padding(start = outerPadding, top = outerPadding, end = outerPadding)) {
            LabelText(
                text = stringResource(2131755173, formatDate(item.date, "dd-MMM-yyyy")),
                color = colorResource(2131034148)
            )
            Spacer(modifier = Modifier.weight(1f))
            LabelText(text = item.number)
        }
        Row(modifier = Modifier.padding(start = outerPadding, top = cornerRadius, end = outerPadding)) {
            LabelText(text = stringResource(2131755084))
            Spacer(modifier = Modifier.width(spacing))
            ValueText(text = item.business?.name ?: stringResource(2131755385))
        }
        Row(modifier = Modifier.padding(start = outerPadding, top = spacing, end = outerPadding)) {
            LabelText(text = stringResource(2131755114))
            Spacer(modifier = Modifier.width(spacing))
            ValueText(text = item.client?.name ?: stringResource(2131755385))
        }
        // This 5.dp spacer plus the next row's 5.dp top padding leaves 10.dp above the totals.
        Spacer(modifier = Modifier.height(spacing))
        Row(
            modifier = Modifier.padding(start = outerPadding, top = spacing, end = outerPadding, bottom = outerPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the totals whatever width the badge leaves; the badge takes 25% of
            // the row. The 10.dp end padding keeps the totals off the badge.
            Column(modifier = Modifier.weight(1f).padding(end = cornerRadius)) {
                Row {
                    LabelText(text = stringResource(2131755492))
                    Spacer(modifier = Modifier.width(spacing))
                    ValueText(text = formatAmount(item.currency, item.total), isBold = true)
                }
                // Shown only when paidAmount is above zero. The value is total minus paidAmount,
                // so a total of 100.0 with 40.0 paid shows 60.0.
                if (item.paidAmount > 0.0) {
                    Spacer(modifier = Modifier.height(spacing))
                    Row {
                        LabelText(text = stringResource(2131755172))
                        Spacer(modifier = Modifier.width(spacing))
                        ValueText(text = formatAmount(item.currency, item.total - item.paidAmount), isBold = true)
                    }
                }
            }

            // The stored status is matched against each InvoiceStatus value. No match gives null,
            // which falls through to the else branch below.
            val status = InvoiceStatus.entries.firstOrNull { it.value == item.status }
            // The badge look is chosen by the status's declaration position, 0 to 3, each with its
            // own background, text colour and label. Reordering the enum entries would change
            // which look a status gets. Anything else gets unspecified colours and an empty label.
            val (badgeColor, badgeTextColor, badgeLabel) = when (status?.ordinal) {
                0 -> Triple(colorResource(2131034147), colorResource(2131034146), stringResource(2131755409))
                1 -> Triple(colorResource(2131034149), colorResource(2131034148), stringResource(2131755411))
                2 -> Triple(colorResource(2131034152), colorResource(2131034154), stringResource(2131755408))
                3 -> Triple(colorResource(2131034144), colorResource(2131034143), stringResource(2131755410))
                else -> Triple(Color.Unspecified, Color.Unspecified, "")
            }
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(0.25f)
                    .background(badgeColor, RoundedCornerShape(spacing)),
                contentAlignment = Alignment.Center
            ) {
                ValueText(
                    modifier = Modifier.padding(spacing),
                    text = badgeLabel,
                    isBold = true,
                    color = badgeTextColor
                )
            }
        }
    }
}

/**
 * The invoice counterpart of EstimatesList; the tapped invoice goes to itemClicked.
 */
@Composable
fun InvoicesList(
    invoices: List<Invoice>,
    itemClicked: (Invoice) -> Unit
) {
    LazyColumn(modifier = Modifier) {
        itemsIndexed(invoices) { index, invoice ->
            InvoiceItemCard(
                item = invoice,
                isFirst = index == 0,
                itemClicked = { itemClicked(invoice) }
            )
        }
    }
}

/**
 * The invoices tab, built like EstimatesScreen but over the view model's filtered list. The filter
 * menu is opened through a VisibilityToggleAction over its flag, the premium tap also clears
 * showPremiumPrompt, and filters go to updateInvoiceFilter.
 */
@Composable
fun InvoicesScreen(
    viewmodel: InvoiceVm,
    dispatchFirebaseEvent: (String) -> Unit,
    navigateToCreateInvoiceScreen: (Invoice?) -> Unit,
    navigateToPremiumScreen: () -> Unit
) {
    val invoices by viewmodel.filteredInvoicesLive.collectAsState()
    // LocalActivity is the LocalContext alias, so this casts the current context; the cast throws
    // unless that context is a ComponentActivity.
    val activity = LocalActivity.current as ComponentActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    val showFilterBottomSheet = rememberSaveable { mutableStateOf(false) }
    val selectedFilter = rememberSaveable { mutableStateOf<Int?>(null) }
    val showPremiumPrompt = rememberSaveable { mutableStateOf(false) }
    // The search: VisibilityToggleAction kind 18 opens it, ActionHandler kind 11 filters by what is
    // typed (number, business or client) and ActionRunnable case 17 closes it, showing all again.
    val showSearch = rememberSaveable { mutableStateOf(false) }
    val searchQuery = rememberSaveable { mutableStateOf("") }
    val onOpenSearch = remember(dispatchFirebaseEvent) { VisibilityToggleAction(dispatchFirebaseEvent, showSearch, 18) }
    val onSearch = remember(viewmodel) { ActionHandler(11, viewmodel, searchQuery) }
    val onCloseSearch = remember(viewmodel) { ActionRunnable(viewmodel, showSearch, searchQuery, 17) }
    // Given the filter menu's flag and kind 19; the menu icon below invokes it.
    val onFilter = remember(dispatchFirebaseEvent) { VisibilityToggleAction(dispatchFirebaseEvent, showFilterBottomSheet, 19) }
    val title = stringResource(2131755246)
    val topBarActions: @Composable RowScope.() -> Unit = {
        // While open, the search field stands in for the other actions, as on Products.
        if (showSearch.value) {
            SearchField(Modifier.width(240.dp), searchQuery.value, { onSearch(it) }, { onCloseSearch() })
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconActionButton(onClick = {
                    showPremiumPrompt.value = false
                    dispatchFirebaseEvent(FIRE_EVENT_PREMIUM_TAPPED)
                    navigateToPremiumScreen()
                })
                SearchButton(onOpenSearch)
                IconButton(onClick = onFilter) {
                    Icon(imageVector = Icons.Default.Menu, contentDescription = null)
                }
                FilterBottomSheet(
                    initialFilter = selectedFilter.value,
                    onFilterSelected = {
                        selectedFilter.value = it
                        viewmodel.updateInvoiceFilter(it)
                    },
                    onDismiss = { showFilterBottomSheet.value = false },
                    visible = showFilterBottomSheet.value && invoices.isNotEmpty()
                )
            }
        }
    }
    TopBarVisible(true)
    BottomBarVisible(true)
    TopBarTitle(title)
    TopBarActions(topBarActions)
    DrawerIconVisible(true)
    // The same RESUMED re-registration of title and actions as on the estimates screen.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            updateTopBar(title, topBarActions)
        }
    }
    LaunchedEffect(Unit) {
        dispatchFirebaseEvent(FIRE_EVENT_INVOICES_SCREEN)
    }

    Box(Modifier.fillMaxSize()) {
        if (invoices.isEmpty()) {
            // Both the empty state's button and the floating button send the create event and pass
            // null, while a tapped invoice is passed instead of null.
            CreateInvoiceEmptyState(onCreateInvoiceBtnClick = {
                dispatchFirebaseEvent(FIRE_EVENT_CREATE_INVOICE)
                navigateToCreateInvoiceScreen(null)
            })
        } else {
            InvoicesList(
                invoices = invoices,
                itemClicked = { navigateToCreateInvoiceScreen(it) }
            )
            FloatingActionButton(
                onClick = {
                    dispatchFirebaseEvent(FIRE_EVENT_CREATE_INVOICE)
                    navigateToCreateInvoiceScreen(null)
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                shape = CircleShape,
                containerColor = colorResource(2131034148),
                contentColor = colorResource(2131034158)
            ) {
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
        }
    }
}

/** The search icon of the invoices' and estimates' top bars (the products list's icon). */
@Composable
fun SearchButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(painterResource(2131165414), contentDescription = "Search", modifier = Modifier.size(24.dp))
    }
}

/**
 * A dropdown menu of four filters, shown while visible is true. Each label's index becomes its
 * filter value, with All mapped to null, so Paid is 1, Sent 2 and Unpaid 3. The item equal to
 * initialFilter is bold, and a pick reports its value and then dismisses the menu.
 */
@Composable
fun FilterBottomSheet(
    initialFilter: Int?,
    onFilterSelected: (Int?) -> Unit,
    onDismiss: () -> Unit,
    visible: Boolean
) {
    DropdownMenu(
        expanded = visible,
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth(),
        containerColor = colorResource(2131034158)
    ) {
        val filtersData = listOf("All", "Paid", "Sent", "Unpaid")
        filtersData.forEachIndexed { index, label ->
            val filter = if (index == 0) null else index
            DropdownMenuItem(
                text = { ValueText(text = label, isBold = filter == initialFilter) },
                onClick = {
                    onFilterSelected(filter)
                    onDismiss()
                }
            )
        }
    }
}

/**
 * An icon button whose icon is a Lottie animation loaded from a raw resource.
 * animateLottieCompositionAsState drives the progress. Passing progress as a lambda means the
 * value is read when the animation draws, not during composition.
 */
@Composable
fun IconActionButton(
    onClick: () -> Unit
) {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131689481))
    val progress = animateLottieCompositionAsState(composition.value)
    IconButton(onClick = onClick) {
        LottieAnimation(
            composition = composition.value,
            progress = { progress.value }
        )
    }
}

/**
 * Lists the view model's products in a padded lazy column with 10.dp between rows. A product is
 * bold when selectedProducts contains it, and a tap hands it to onInvoiceProductClicked. The top
 * bar gets a title and an empty actions lambda, which leaves it with no actions, and the drawer
 * icon and bottom bar are off.
 */
@Composable
fun CreateInvoiceEstimateScreen(
    viewmodel: CreateInvoiceEstimateVm,
    dispatchFirebaseEvent: (String) -> Unit,
    onInvoiceProductClicked: (Product) -> Unit
) {
    val products by viewmodel.products.collectAsState()
    val selectedProducts by viewmodel.selectedProducts.collectAsState()
    DrawerIconVisible(false)
    BottomBarVisible(false)
    TopBarTitle(stringResource(2131755241))
    TopBarActions { }
    LaunchedEffect(Unit) {
        dispatchFirebaseEvent(FIRE_EVENT_CREATE_INVOICE_ESTIMATE_SCREEN)
    }
    Box(Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            items(products) { product ->
                ValueText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onInvoiceProductClicked(product) },
                    text = product.name,
                    isBold = product in selectedProducts
                )
            }
        }
    }
}

/** The same check for a back-stack entry: true when its destination is the route's. */
fun NavBackStackEntry.isRouteSelected(route: KClass<*>): Boolean =
    destination.isRouteSelected(route)

/**
 * The filled button at the full height of LabelledButtonWithColors (50.dp), under the name its
 * callers use (the Continue of the discount sheet, the Cancel of the confirm dialogs).
 */
@Composable
fun LabelledButton(
    modifier: Modifier,
    label: String,
    labelColor: Color = colorResource(2131034158),
    backgroundColor: Color = colorResource(2131034148),
    disabledBackgroundColor: Color = colorResource(2131034145),
    disabledLabelColor: Color = colorResource(2131034158),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Every argument is forwarded unchanged. The bare-Modifier check runs inside, so passing
    // Modifier still gives a full-width button.
    LabelledButtonWithColors(
        modifier = modifier,
        label = label,
        labelColor = labelColor,
        backgroundColor = backgroundColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledLabelColor = disabledLabelColor,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * The tall (50.dp) partner of LabelledButtonCompact: the outlined button of LabelledOutlinedButton,
 * under the name its callers use (the Cancel of the discount sheet).
 */
@Composable
fun LabelledButtonTall(
    modifier: Modifier,
    label: String,
    labelColor: Color = colorResource(2131034148),
    borderColor: Color = colorResource(2131034148),
    disabledBorderColor: Color = colorResource(2131034145),
    disabledLabelColor: Color = colorResource(2131034145),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Every argument is forwarded unchanged, so a bare Modifier still gives a full-width button
    // and the border still follows enabled.
    LabelledOutlinedButton(
        modifier = modifier,
        label = label,
        labelColor = labelColor,
        borderColor = borderColor,
        disabledBorderColor = disabledBorderColor,
        disabledLabelColor = disabledLabelColor,
        enabled = enabled,
        onClick = onClick
    )
}

// The row models' fields under the names these screens read.
private val Invoice.date get() = issuedDate
private val Invoice.number get() = invoiceNumber
private val Invoice.currency get() = currencyIso
/**
 * advancePaid is what InvoiceItemCard subtracts from the total for the balance line.
 */
private val Invoice.paidAmount get() = advancePaid
/**
 * paymentStatusId is the value InvoiceItemCard matches against each InvoiceStatus value.
 */
private val Invoice.status get() = paymentStatusId
private val Estimate.date get() = issuedDate
private val Estimate.number get() = estimateNumber
private val Estimate.currency get() = currencyIso
/**
 * These aliases are private, so they are visible only inside this file.
 */
private val Business.name get() = businessName
private val ClientItem.name get() = clientName
private val Product.name get() = productName
