/*
 * Serves two "done" button callbacks with one class, picking one by branch: the currency picker or
 * the date-format picker. Each path first reports an event name through delegate. If an option was
 * chosen, it then launches a save coroutine on the IO dispatcher in the view model's scope and
 * sets uiState to false. The launch returns at once, so uiState changes before the save has
 * finished.
 */
package jalvovan;

import androidx.lifecycle.ViewModelKt;

import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.model.CurrencyOption;
import pickers.DateFormatOption;

public final class DoneClickHandler implements Function1 {
    /**
     * 0 selects the currency path; every other value selects the date-format path and expects a
     * DateFormatOption argument.
     */
    public final int branch;
    public final Function1 delegate;
    public final JalvoVanVm viewModel;
    public final MutableState uiState;

    public DoneClickHandler(Function1 function1, JalvoVanVm jalvoVanVm, MutableState mutableState, int branch) {
        this.branch = branch;
        this.delegate = function1;
        this.viewModel = jalvoVanVm;
        this.uiState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        DateFormatOption dateFormatOption;
        CurrencyOption currencyOption;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.uiState;
        JalvoVanVm jalvoVanVm = this.viewModel;
        Function1 function1 = this.delegate;
        switch (this.branch) {
            case 0:
                currencyOption = (CurrencyOption) obj;
                // The event is reported before the null check, so it is sent even when no currency
                // was picked.
                function1.invoke("currency_done_btn_clicked");
                if (currencyOption != null) {
                    jalvoVanVm.getClass();
                    String str = currencyOption.getCode();
                    // viewModelScope cancels this save if the view model is cleared before it
                    // runs.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(jalvoVanVm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveCurrencyIsoAction(jalvoVanVm, str, null));
                    // uiState is cleared only when an option was picked; a null selection leaves
                    // it unchanged.
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
            default:
                dateFormatOption = (DateFormatOption) obj;
                // As with currency, this event fires whether or not a format was chosen.
                function1.invoke("date_format_done_btn_clicked");
                if (dateFormatOption != null) {
                    jalvoVanVm.getClass();
                    String str2 = dateFormatOption.pattern;
                    // The stored value is the option's pattern string, not the option object
                    // itself.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(jalvoVanVm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveDateFormatAction(jalvoVanVm, str2, null));
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
        }
    }
}
