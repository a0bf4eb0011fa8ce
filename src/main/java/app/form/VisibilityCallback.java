/*
 * When invoked, sends one fixed event string, chosen by kind, to the callback and returns
 * m6.A_2.a. Kinds 0 and 1 send an empty string, which OptionalSheetContent uses for its clear
 * buttons. All other kinds send event names ending in _visible. Some kinds send the same string: 2
 * and 5; 3 and 4; 15 and 16; and 14 with every value outside 0–20.
 */
package app.form;

import app.ui.Action;
import app.ui.Function1;

public final class VisibilityCallback implements Action {
    /**
     * Values outside 0–20, including negatives, reach the default branch instead of failing.
     */
    public final int kind;
    /**
     * This receives exactly one String argument on each invoke; nothing else is read or changed
     * here.
     */
    public final Function1 onEvent;

    public VisibilityCallback(int i, Function1 function1) {
        this.kind = i;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both pass an empty string; OptionalSheetContent creates them for
                // its two icon styles.
                this.onEvent.invoke("");
                return m6.A_2.a;
            case 1:
                this.onEvent.invoke("");
                return m6.A_2.a;
            case 2:
                // Kind 5 sends this same event.
                this.onEvent.invoke("add_bank_info_dialog_visible");
                return m6.A_2.a;
            case 3:
                // Kind 4 sends this same event.
                this.onEvent.invoke("country_dialog_visible");
                return m6.A_2.a;
            case 4:
                this.onEvent.invoke("country_dialog_visible");
                return m6.A_2.a;
            case 5:
                this.onEvent.invoke("add_bank_info_dialog_visible");
                return m6.A_2.a;
            case 6:
                this.onEvent.invoke("select_bank_info_dialog_visible");
                return m6.A_2.a;
            case 7:
                this.onEvent.invoke("unsaved_changes_dialog_visible");
                return m6.A_2.a;
            case 8:
                this.onEvent.invoke("delete_dialog_visible");
                return m6.A_2.a;
            case 9:
                this.onEvent.invoke("date_picker_dialog_visible");
                return m6.A_2.a;
            case 10:
                this.onEvent.invoke("discount_dialog_visible");
                return m6.A_2.a;
            case 11:
                this.onEvent.invoke("tax_dialog_visible");
                return m6.A_2.a;
            case 12:
                this.onEvent.invoke("shipping_dialog_visible");
                return m6.A_2.a;
            case 13:
                this.onEvent.invoke("AP_dialog_visible");
                return m6.A_2.a;
            case 14:
                this.onEvent.invoke("internet_dialog_visible");
                return m6.A_2.a;
            case 15:
                // Kind 16 sends this same event.
                this.onEvent.invoke("create_inv_est_rename_BS_visible");
                return m6.A_2.a;
            case 16:
                this.onEvent.invoke("create_inv_est_rename_BS_visible");
                return m6.A_2.a;
            case 17:
                this.onEvent.invoke("create_inv_est_payment_type_BS_visible");
                return m6.A_2.a;
            case 18:
                this.onEvent.invoke("payment_status_BS_visible");
                return m6.A_2.a;
            case 19:
                this.onEvent.invoke("date_format_dialog_visible");
                return m6.A_2.a;
            case 20:
                this.onEvent.invoke("currency_dialog_visible");
                return m6.A_2.a;
            default:
                // This matches kind 14, so an unexpected kind sends internet_dialog_visible.
                this.onEvent.invoke("internet_dialog_visible");
                return m6.A_2.a;
        }
    }
}
