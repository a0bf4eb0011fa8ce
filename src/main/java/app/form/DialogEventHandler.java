/*
 * Runs one action, chosen by a fixed kind, each time it is invoked with no arguments. Kinds 0 to 2
 * read the held MutableState and forward its value: a BankInfoItem, an OptionItem, or a String
 * parsed to a Double. All other kinds send a fixed event string and write Boolean.TRUE or
 * Boolean.FALSE to the state. The order of the callback call and the state write differs by kind,
 * which matters if the callback reads the same state.
 */
package app.form;

import app.invoice.models.BankInfoItem;
import app.invoice.options.OptionItem;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogEventHandler implements Function0 {
    /**
     * Values outside 0–28, including negatives, reach the default branch, which sends
     * payment_status_btn_clicked and then sets the state to true.
     */
    public final int kind;
    public final Function1 onEvent;
    /**
     * Its value type depends on kind: BankInfoItem for 0, OptionItem for 1, String for 2. Later
     * kinds only write Boolean values to it. The casts in kinds 0–2 throw ClassCastException if
     * the value has another type.
     */
    public final MutableState visibleState;

    public DialogEventHandler(Function1 function1, MutableState mutableState, int i) {
        this.kind = i;
        this.onEvent = function1;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A null value passes the cast and is forwarded as null.
                BankInfoItem bankInfoItem = (BankInfoItem) this.visibleState.getValue();
                this.onEvent.invoke(bankInfoItem);
                return Unit.INSTANCE;
            case 1:
                OptionItem optionItem = (OptionItem) this.visibleState.getValue();
                this.onEvent.invoke(optionItem);
                return Unit.INSTANCE;
            case 2:
                // Unparsable input is reported as zero.
                Double parsed = StringsKt.toDoubleOrNull((String) this.visibleState.getValue());
                // For example, "12.5" gives 12.5, while "abc" gives 0.0, so the callback cannot
                // tell a typed zero from text that did not parse.
                double doubleValue = parsed != null ? parsed.doubleValue() : 0.0d;
                Double valueOf = Double.valueOf(doubleValue);
                // The callback receives a boxed Double, never null.
                this.onEvent.invoke(valueOf);
                return Unit.INSTANCE;
            case 3:
                // Kinds 3, 4, 5, 7 and 9 set the state to true before sending their event, so the
                // callback already sees the new value.
                this.visibleState.setValue(Boolean.TRUE);
                this.onEvent.invoke("create_bank_info_btn_clicked");
                return Unit.INSTANCE;
            case 4:
                this.visibleState.setValue(Boolean.TRUE);
                this.onEvent.invoke("business_search_btn_clicked");
                return Unit.INSTANCE;
            case 5:
                this.visibleState.setValue(Boolean.TRUE);
                this.onEvent.invoke("client_search_btn_clicked");
                return Unit.INSTANCE;
            case 6:
                // Kinds 6, 8 and 12–23 send the event first and only then set the state to false,
                // so the callback still sees the old value.
                this.onEvent.invoke("country_dialog_gone");
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.visibleState.setValue(Boolean.TRUE);
                this.onEvent.invoke("create_business_menu_btn_clicked");
                return Unit.INSTANCE;
            case 8:
                // Kind 8 does exactly what kind 6 does.
                this.onEvent.invoke("country_dialog_gone");
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.visibleState.setValue(Boolean.TRUE);
                this.onEvent.invoke("create_client_menu_btn_clicked");
                return Unit.INSTANCE;
            case 10:
                // Kinds 10 and 11 clear the state before sending their event, the reverse order
                // from kinds 6, 8 and 12–23.
                this.visibleState.setValue(Boolean.FALSE);
                this.onEvent.invoke("delete_dialog_gone");
                return Unit.INSTANCE;
            case 11:
                this.visibleState.setValue(Boolean.FALSE);
                this.onEvent.invoke("DEL_dialog_cancel_btn_clicked");
                return Unit.INSTANCE;
            case 12:
                this.onEvent.invoke("date_picker_cancel_btn_clicked");
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.onEvent.invoke("date_picker_dialog_gone");
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.onEvent.invoke("discount_dialog_gone");
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.onEvent.invoke("discount_dialog_cancel_btn_clicked");
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.onEvent.invoke("tax_dialog_gone");
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.onEvent.invoke("tax_dialog_cancel_btn_clicked");
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.onEvent.invoke("shipping_dialog_gone");
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.onEvent.invoke("shipping_dialog_cancel_btn_clicked");
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.onEvent.invoke("AP_dialog_gone");
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.onEvent.invoke("AP_dialog_cancel_btn_clicked");
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                this.onEvent.invoke("internet_dialog_gone");
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.onEvent.invoke("internet_cancel_btn_clicked");
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                // Kinds 24–28 and the default send the event first and then set the state to true.
                this.onEvent.invoke("create_inv_est_discount_btn_clicked");
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                this.onEvent.invoke("create_inv_est_tax_btn_clicked");
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                this.onEvent.invoke("create_inv_est_shipping_btn_clicked");
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                this.onEvent.invoke("create_inv_est_advance_paid_btn_clicked");
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 28:
                this.onEvent.invoke("create_inv_est_payment_info_btn_clicked");
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.onEvent.invoke("payment_status_btn_clicked");
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
