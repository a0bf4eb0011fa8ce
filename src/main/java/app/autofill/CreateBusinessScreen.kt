/*
 * Builds the create and edit business form in Compose. Remembered text, country and error states
 * are filled from the business being edited, changed by the fields, and read by
 * CreateBusinessAction when the top bar's check is tapped. The business is read from the view
 * model once, and a LaunchedEffect keyed on it copies its fields in. A second effect checks phone
 * and mobile again whenever either country changes. The logo comes from a GetContent picker whose
 * result FormEventHandler handles, and the shell's bars are set each time the screen composes.
 */
package app.autofill

import android.net.Uri
import app.form.FieldChangeHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.SecondaryButton
import app.form.BottomBarVisible
import app.form.TopBarActions
import app.form.TopBarTitle
import app.form.TopBarVisible
import app.image.rememberImagePainter
import app.invoice.models.BusinessItem
import app.ui.actions.CreateBusinessAction
import app.ui.actions.PhoneInputHandler
import app.ui.products.normalizeNumberString
import app.ui.products.resolveMessage
import app.ui.util2.PhoneFields
import app.ui.actions.FormEventHandler
import app.widgets.FormValueHelpers
import com.lorririo.invoicemaker.ui.screens.create_business.CreateBusinessVm
import country.Country
import java.io.File
import app.form.DrawerIconVisible

/**
 * The create/edit business screen, in RouteFactory's argument order. vm.selectedBusiness is
 * the business to edit (null: create one). The logo (picked from the device's images and copied into
 * the app's files by FormEventHandler kind 0), the name and the owner are required; phone and mobile are checked for the country
 * picked beside each. The top bar's check runs CreateBusinessAction: it updates (then
 * onBusinessUpdated) or inserts (then onBusinessInserted), and the message shows; Cancel is onBack.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun createBusinessScreen(
    vm: CreateBusinessVm,
    dispatchFirebaseEvent: (String) -> Unit,
    onBack: () -> Unit,
    onBusinessUpdated: () -> Unit,
    onBusinessInserted: () -> Unit,
    showSnackbar: (String) -> Unit,
) {
    val context = LocalContext.current
    val keyboard = LocalSoftwareKeyboardController.current
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // remember has no key here, so vm.selectedBusiness is read only at first composition and later
    // changes to it do not reach this screen. Whether this value is null picks the title, and it
    // decides whether the fill effect copies anything.
    val business = remember { mutableStateOf<Any?>(vm.selectedBusiness.value) }
    // Each state is a MutableState<Any?>, so all of them can go to CreateBusinessAction and the
    // effects alike. Text states start empty, the two country states start null and the error
    // flags start false.
    fun state(value: Any? = "") = mutableStateOf(value)
    // In the order FormStateSyncEffect fills them: logo, name, owner, registration number, three
    // address lines, email, phone country and phone, mobile country and mobile, website.
    val logo = remember { state() }
    val name = remember { state() }
    val owner = remember { state() }
    val registration = remember { state() }
    val addressOne = remember { state() }
    val addressTwo = remember { state() }
    val addressThree = remember { state() }
    val email = remember { state() }
    val phoneCountry = remember { state(null) }
    val phone = remember { state() }
    val mobileCountry = remember { state(null) }
    val mobile = remember { state() }
    val website = remember { state() }
    // The error flags start false. Typing in a field that has a flag clears that flag (see field
    // below), and the effect below sets the phone and mobile flags.
    val logoError = remember { state(false) }
    val nameError = remember { state(false) }
    val ownerError = remember { state(false) }
    val emailError = remember { state(false) }
    val phoneError = remember { state(false) }
    val mobileError = remember { state(false) }

    // This is rebuilt on every recomposition rather than remembered, so the check icon holds an
    // action built over the current states. Its arguments are positional, so their order must
    // match its constructor. The two "%s" strings sit beside the update and insert callbacks.
    val save = CreateBusinessAction(
        keyboard, dispatchFirebaseEvent, scope, logo, logoError, name, nameError, owner, ownerError,
        phone, phoneCountry, phoneError, mobile, mobileCountry, mobileError, emailError, business, vm,
        onBusinessUpdated, showSnackbar, "%s updated", registration, addressOne, addressTwo, addressThree,
        email, website, onBusinessInserted, "%s added"
    )
    // These calls run each time the screen composes. They show the top bar without a drawer icon,
    // hide the bottom bar, and set a title that follows whether a business was given.
    TopBarVisible(true)
    DrawerIconVisible(false)
    TopBarTitle(if (business.value == null) "Create business" else "Edit business")
    BottomBarVisible(false)
    TopBarActions {
        IconButton(onClick = save) { Icon(Icons.Default.Check, contentDescription = stringResource(2131755451)) }
    }
    // The bodies of BusinessScreenEffect.java and FormStateSyncEffect.java (their LaunchedEffects).
    LaunchedEffect(Unit) { dispatchFirebaseEvent("create_business_screen_visible") }
    // This effect is keyed on the business. For an edit it runs once after first composition, and
    // again only if the local state is replaced. For null it returns, and the fields keep their
    // starting values.
    LaunchedEffect(business.value) {
        val item = business.value as BusinessItem? ?: return@LaunchedEffect
        // Nullable fields become empty text so the String casts further down hold. businessName is
        // copied as it stands.
        logo.value = item.businessImage.orEmpty()
        name.value = item.businessName
        owner.value = item.businessOwnerName.orEmpty()
        registration.value = item.businessRegistrationNumber.orEmpty()
        addressOne.value = item.businessAddressOne.orEmpty()
        addressTwo.value = item.businessAddressTwo.orEmpty()
        addressThree.value = item.businessAddressThree.orEmpty()
        email.value = item.businessEmail.orEmpty()
        // The countries are looked up from the stored ISO codes. Writing either country state
        // restarts the validation effect below, so a loaded number is checked against its own
        // country.
        phoneCountry.value = Country.fromCode(item.businessPhoneIso)
        phone.value = item.businessPhone.orEmpty()
        mobileCountry.value = Country.fromCode(item.businessMobileIso)
        mobile.value = item.businessMobile.orEmpty()
        website.value = item.businessWebsite.orEmpty()
    }
    // The body of ValidationEffect.java: a country picked checks its number again; a blank number is
    // no error, and with no country the number is read as a US one.
    LaunchedEffect(phoneCountry.value, mobileCountry.value) {
        // Destructuring each Triple gives a number's text state, its country and its error flag,
        // so phone and mobile share one check. For example, a blank mobile clears its flag
        // whatever the country. A non-blank phone with no country is checked as US, and its flag
        // is set when the first value of resolveMessage is false.
        for ((number, country, error) in listOf(Triple(phone, phoneCountry, phoneError), Triple(mobile, mobileCountry, mobileError))) {
            // This cast holds because every text state starts as a String and only strings are
            // written into it.
            val text = number.value as String
            error.value = text.isNotBlank() &&
                !resolveMessage(normalizeNumberString(text), (country.value as Country?)?.isoCode ?: "US").first
        }
    }

    // FormEventHandler kind 0 copies the picked image into the app's files and flags a failed copy.
    val onLogoPicked = remember { FormEventHandler(logo, context, logoError, 0) }
    // GetContent gives the picked image's Uri, or null when nothing was picked, to onLogoPicked.
    // That handler is remembered once, so the launcher keeps one handler across recompositions.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), onLogoPicked)
    // field draws one text input. An edit writes the new text and clears that field's error flag
    // if it has one. Fields without validation pass null for both the error state and the message.
    val field = @Composable { label: String, value: MutableState<Any?>, error: MutableState<Any?>?, message: String? ->
        FormValueHelpers.Input(value.value as String, {
            value.value = it
            error?.value = false
        }, Modifier.fillMaxWidth(), label, error?.value == true, message)
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // An empty path passes null to rememberImagePainter. Otherwise the stored path is read as
        // a local file. Tapping the circle opens the picker for any image type.
        val path = logo.value as String
        Image(
            painter = rememberImagePainter(if (path.isEmpty()) null else Uri.fromFile(File(path))),
            contentDescription = "Logo",
            modifier = Modifier.align(Alignment.CenterHorizontally).size(80.dp).clip(CircleShape)
                .background(colorResource(2131034145), CircleShape).clickable { picker.launch("image/*") },
            contentScale = ContentScale.Crop
        )
        // The logo has no input of its own, so its error message is drawn as text under the image.
        if (logoError.value == true) FormValueHelpers.BodyText(label = "Please add a logo", color = colorResource(2131034148))
        field("Business name", name, nameError, "Please enter a name")
        field("Owner name", owner, ownerError, "Please enter the owner's name")
        field("Registration number", registration, null, null)
        field("Address line 1", addressOne, null, null)
        field("Address line 2", addressTwo, null, null)
        field("Address line 3", addressThree, null, null)
        // FieldChangeHandler kind 7: only a non-blank text that is no email is an error.
        val onEmail = remember { FieldChangeHandler(email, emailError, 7) }
        FormValueHelpers.Input(email.value as String, onEmail, Modifier.fillMaxWidth(), "Email", emailError.value == true, "Please enter a valid email")
        // Each handler is built over one number's country, error flag and text (kind 0 for phone,
        // kind 1 for mobile). Both are remembered, so PhoneFields gets the same handlers each
        // time.
        val onPhone = remember { PhoneInputHandler(phoneCountry, phoneError, phone, 0) }
        val onMobile = remember { PhoneInputHandler(mobileCountry, mobileError, mobile, 1) }
        // These unchecked casts view the Any? states as String and Country?. The starting values
        // and the fill effect keep those types true.
        PhoneFields(
            phone as MutableState<String>, phoneCountry as MutableState<Country?>, phoneError.value == true, false,
            onPhone, mobile as MutableState<String>, mobileCountry as MutableState<Country?>,
            mobileError.value == true, false, onMobile
        )
        field("Website", website, null, null)
        // Cancel leaves through onBack without running the save action. The typed values live only
        // in this composition's states.
        SecondaryButton(Modifier.align(Alignment.End), stringResource(2131755104), onBack)
    }
}
