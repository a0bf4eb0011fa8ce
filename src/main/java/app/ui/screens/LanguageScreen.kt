package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.ScreenAction
import app.ui.actions.FormEventHandler
import app.form.DrawerIconVisible
import app.form.BottomBarVisible
import app.form.TopBarActions
import app.form.TopBarTitle
import app.form.TopBarVisible
import app.screens.LanguageItem as LanguageOption
import com.lorririo.invoicemaker.ui.screens.language.LanguageVm

// The language screen and its row as Compose source; their decompiled forms are LanguageScreen and
// LanguageItem in app/coroutine/UiHelpers.kt.

/**
 * The languages to choose from; the chosen row is marked, and the top bar's save icon applies it
 * (ScreenAction). The back icon shows unless this is the first run.
 */
@Composable
fun LanguageScreen(
    vm: LanguageVm,
    dispatchFirebaseEvent: (String) -> Unit,
    onLanguageSelected: () -> Any?,
) {
    val firstLaunchState = vm.isFirstLaunch.collectAsState()
    val languagesState = vm.languages.collectAsState()
    val selectedLanguageState = vm.selectedLanguage.collectAsState()
    // Re-seeded from the view model whenever its language changes; a tap on a row changes it here.
    val selectedItemState = remember(selectedLanguageState.value) {
        mutableStateOf(LanguageOption.fromCode(selectedLanguageState.value))
    }
    val languageCode = selectedItemState.value?.code ?: "en"

    DrawerIconVisible(firstLaunchState.value)
    BottomBarVisible(false)
    TopBarVisible(true)
    TopBarTitle(stringResource(2131755248))
    TopBarActions {
        val onClick = remember(onLanguageSelected, dispatchFirebaseEvent, vm, languageCode) {
            ScreenAction(onLanguageSelected, dispatchFirebaseEvent, vm, languageCode)
        }
        IconButton(onClick = onClick) {
            Icon(Icons.Default.Check, stringResource(2131755451), tint = colorResource(2131034148))
        }
    }
    LaunchedEffect(Unit) { dispatchFirebaseEvent("language_screen_visible") }

    Column(Modifier.fillMaxSize()) {
        // The rows (FormEventHandler kind 4: EstimateItemsContent kind 2, each followed by its gap)
        // read the languages as LanguageItems; a tap puts the row's item into selectedItemState.
        val languageItems = remember(languagesState.value) {
            mutableStateOf<Any?>(languagesState.value.mapNotNull { LanguageOption.fromCode(it) })
        }
        @Suppress("UNCHECKED_CAST")
        val rows = remember(languageItems, languageCode, selectedItemState) {
            FormEventHandler(languageItems, languageCode, selectedItemState as MutableState<Any?>, 4)
        }
        LazyColumn(Modifier.weight(1f), contentPadding = PaddingValues(15.dp), content = rows)
    }
}

/** One language row: flag, name and a radio button, marked when [selectedCode] is this item's. */
@Composable
fun LanguageItem(
    item: LanguageOption,
    selectedCode: String?,
    onLanguageSelected: (Any?) -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().height(60.dp).clip(RoundedCornerShape(10.dp))
            .background(colorResource(2131034158), RoundedCornerShape(10.dp))
            .clickable { onLanguageSelected(item) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(15.dp))
        Box(Modifier.size(40.dp).clip(CircleShape), contentAlignment = Alignment.Center) {
            Text(item.flag)
        }
        Spacer(Modifier.width(10.dp))
        Text(item.title)
        Spacer(Modifier.weight(1f))
        RadioButton(
            selected = LanguageOption.fromCode(selectedCode) == item,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(2131034148),
                unselectedColor = colorResource(2131034145),
            ),
        )
        Spacer(Modifier.width(10.dp))
    }
}
