package app.actions

import callbacks.LanguageCallbackHolder
import com.lorririo.invoicemaker.ui.screens.language.LanguageVm

/**
 * The language screen's save icon's click (ComposableSlot variant 3): logs the click, makes [code]
 * the app's language (LanguageVm saves it), lets [onLanguageSelected] move on (the first run goes
 * forward, otherwise back), and calls the activity's language callback, which recreates the
 * activity when the language changed.
 */
class ScreenAction(
    private val onLanguageSelected: () -> Any?,
    private val dispatchFirebaseEvent: (String) -> Unit,
    private val vm: LanguageVm,
    private val code: String,
) : () -> Unit {

    override fun invoke() {
        dispatchFirebaseEvent("language_save_btn_clicked")
        vm.saveLanguage(code)
        onLanguageSelected()
        LanguageCallbackHolder.instance.callback?.invoke(code)
    }
}
