package app.invoice.estimate;

import A6.a_2;
import A6.c_2;
import T.X_2;
import app.globals.ViewModelProviderUtils;
import app.premium.PremiumState;
import m6.A_2;

/**
 * Logs an event and sets visibilityState, with kind selecting both the event and the value.
 */
public final class VisibilityToggleAction implements a_2 {
    public final int kind;
    public final c_2 eventLogger;
    public final X_2 visibilityState;

    public VisibilityToggleAction(c_2 function1, X_2 mutableState, int i) {
        this.kind = i;
        this.eventLogger = function1;
        this.visibilityState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 to 7, 14, 15, 21 and 22 hide: they log first and then set FALSE. Kinds 0 and
            // 2 do the same thing, as do 1 and 3.
            case 0:
                this.eventLogger.invoke("create_inv_est_rename_BS_gone");
                this.visibilityState.setValue(Boolean.FALSE);
                return A_2.a;
            case 1:
                this.eventLogger.invoke("rename_BS_cancel_btn_clicked");
                this.visibilityState.setValue(Boolean.FALSE);
                return A_2.a;
            case 2:
                this.eventLogger.invoke("create_inv_est_rename_BS_gone");
                this.visibilityState.setValue(Boolean.FALSE);
                return A_2.a;
            case 3:
                this.eventLogger.invoke("rename_BS_cancel_btn_clicked");
                this.visibilityState.setValue(Boolean.FALSE);
                return A_2.a;
            case 4:
                this.eventLogger.invoke("create_inv_est_payment_type_BS_gone");
                this.visibilityState.setValue(Boolean.FALSE);
                return A_2.a;
            case 5:
                this.eventLogger.invoke("payment_type_cancel_btn_clicked");
                this.visibilityState.setValue(Boolean.FALSE);
                return A_2.a;
            case 6:
                this.eventLogger.invoke("payment_status_BS_gone");
                this.visibilityState.setValue(Boolean.FALSE);
                return A_2.a;
            case 7:
                this.eventLogger.invoke("payment_status_BS_cancel_btn_clicked");
                this.visibilityState.setValue(Boolean.FALSE);
                return A_2.a;
            // Showing kinds (8, 9, 13, 16 to 20) set TRUE before logging, the reverse order of the
            // hiding kinds.
            case 8:
                this.visibilityState.setValue(Boolean.TRUE);
                this.eventLogger.invoke("create_inv_est_menu_btn_clicked");
                return A_2.a;
            case 9:
                this.visibilityState.setValue(Boolean.TRUE);
                this.eventLogger.invoke("create_product_menu_btn_clicked");
                return A_2.a;
            // Kinds 10 to 12 go through ViewModelProviderUtils.setFlag instead of setValue. Kind
            // 11 shows, while 10 and 12 hide.
            case 10:
                ViewModelProviderUtils.setFlag(this.visibilityState, false);
                this.eventLogger.invoke("create_signature_bs_gone");
                return A_2.a;
            case 11:
                ViewModelProviderUtils.setFlag(this.visibilityState, true);
                this.eventLogger.invoke("create_signature_check_btn_clicked");
                return A_2.a;
            case 12:
                ViewModelProviderUtils.setFlag(this.visibilityState, false);
                this.eventLogger.invoke("create_signature_bs_cancel_btn_clicked");
                return A_2.a;
            case 13:
                this.visibilityState.setValue(Boolean.TRUE);
                this.eventLogger.invoke("estimate_search_btn_clicked");
                return A_2.a;
            case 14:
                this.eventLogger.invoke("currency_dialog_gone");
                this.visibilityState.setValue(Boolean.FALSE);
                return A_2.a;
            case 15:
                this.eventLogger.invoke("date_format_dialog_gone");
                this.visibilityState.setValue(Boolean.FALSE);
                return A_2.a;
            case 16:
                this.visibilityState.setValue(Boolean.TRUE);
                this.eventLogger.invoke("invoice_setting_currency_btn_clicked");
                return A_2.a;
            case 17:
                this.visibilityState.setValue(Boolean.TRUE);
                this.eventLogger.invoke("invoice_setting_date_btn_clicked");
                return A_2.a;
            case 18:
                this.visibilityState.setValue(Boolean.TRUE);
                this.eventLogger.invoke("invoice_search_btn_clicked");
                return A_2.a;
            case 19:
                this.visibilityState.setValue(Boolean.TRUE);
                this.eventLogger.invoke("invoice_filter_btn_clicked");
                return A_2.a;
            case 20:
                this.visibilityState.setValue(Boolean.TRUE);
                this.eventLogger.invoke("product_search_btn_clicked");
                return A_2.a;
            case 21:
                this.eventLogger.invoke("internet_dialog_gone");
                this.visibilityState.setValue(Boolean.FALSE);
                return A_2.a;
            case 22:
                this.eventLogger.invoke("internet_cancel_btn_clicked");
                this.visibilityState.setValue(Boolean.FALSE);
                return A_2.a;
            // Every kind above 22, and any negative kind, lands here.
            default:
                // The event is logged for premium users too, even though their state is left
                // unchanged.
                this.eventLogger.invoke("template_download_btn_clicked");
                // Only show the dialog when the user is not premium yet.
                if (!((PremiumState) PremiumState.state.getValue()).isPremium) {
                    this.visibilityState.setValue(Boolean.TRUE);
                }
                return A_2.a;
        }
    }
}
