package language

import androidx.appcompat.app.AppCompatDelegate
import com.lorririo.invoicemaker.ui.screens.language.LanguageVm
import java.util.Locale

/**
 * Selects the language the app runs in: the application locale AppCompat keeps (the one chosen
 * last), else the device's language, else English; only languages in the view model's list count.
 */
@Suppress("FunctionName")
fun LoadLanguages(vm: LanguageVm) {
    val offered = vm.languages.value
    val applied = AppCompatDelegate.getApplicationLocales().get(0)?.language
    val device = Locale.getDefault().language
    vm.selectedLanguage.value = listOfNotNull(applied, device).firstOrNull { it in offered } ?: "en"
}
