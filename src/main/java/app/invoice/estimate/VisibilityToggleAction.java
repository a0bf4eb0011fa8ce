package app.invoice.estimate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import app.globals.ViewModelProviderUtils;
import app.premium.PremiumState;
import kotlin.Unit;

/**
 * Logs an event and sets visibilityState, with kind selecting both the event and the value.
 */
public final class VisibilityToggleAction implements Function0 {
    public final int kind;
    public final Function1 eventLogger;
    public final MutableState visibilityState;

    public VisibilityToggleAction(Function1 function1, MutableState mutableState, int i) {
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
                return Unit.INSTANCE;
            case 1:
                this.eventLogger.invoke("rename_BS_cancel_btn_clicked");
                this.visibilityState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.eventLogger.invoke("create_inv_est_rename_BS_gone");
                this.visibilityState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.eventLogger.invoke("rename_BS_cancel_btn_clicked");
                this.visibilityState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.eventLogger.invoke("create_inv_est_payment_type_BS_gone");
                this.visibilityState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.eventLogger.invoke("payment_type_cancel_btn_clicked");
                this.visibilityState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.eventLogger.invoke("payment_status_BS_gone");
                this.visibilityState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.eventLogger.invoke("payment_status_BS_cancel_btn_clicked");
                this.visibilityState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Showing kinds (8, 9, 13, 16 to 20) set TRUE before logging, the reverse order of the
            // hiding kinds.
            case 8:
                this.visibilityState.setValue(Boolean.TRUE);
                this.eventLogger.invoke("create_inv_est_menu_btn_clicked");
                return Unit.INSTANCE;
            case 9:
                this.visibilityState.setValue(Boolean.TRUE);
                this.eventLogger.invoke("create_product_menu_btn_clicked");
                return Unit.INSTANCE;
            // Kinds 10 to 12 go through ViewModelProviderUtils.setFlag instead of setValue. Kind
            // 11 shows, while 10 and 12 hide.
            case 10:
                ViewModelProviderUtils.setFlag(this.visibilityState, false);
                this.eventLogger.invoke("create_signature_bs_gone");
                return Unit.INSTANCE;
            case 11:
                ViewModelProviderUtils.setFlag(this.visibilityState, true);
                this.eventLogger.invoke("create_signature_check_btn_clicked");
                return Unit.INSTANCE;
            case 12:
                ViewModelProviderUtils.setFlag(this.visibilityState, false);
                this.eventLogger.invoke("create_signature_bs_cancel_btn_clicked");
                return Unit.INSTANCE;
            case 13:
                this.visibilityState.setValue(Boolean.TRUE);
                this.eventLogger.invoke("estimate_search_btn_clicked");
                return Unit.INSTANCE;
            case 14:
                this.eventLogger.invoke("currency_dialog_gone");
                this.visibilityState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.eventLogger.invoke("date_format_dialog_gone");
                this.visibilityState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.visibilityState.setValue(Boolean.TRUE);
                this.eventLogger.invoke("invoice_setting_currency_btn_clicked");
                return Unit.INSTANCE;
            case 17:
                this.visibilityState.setValue(Boolean.TRUE);
                this.eventLogger.invoke("invoice_setting_date_btn_clicked");
                return Unit.INSTANCE;
            case 18:
                this.visibilityState.setValue(Boolean.TRUE);
                this.eventLogger.invoke("invoice_search_btn_clicked");
                return Unit.INSTANCE;
            case 19:
                this.visibilityState.setValue(Boolean.TRUE);
                this.eventLogger.invoke("invoice_filter_btn_clicked");
                return Unit.INSTANCE;
            case 20:
                this.visibilityState.setValue(Boolean.TRUE);
                this.eventLogger.invoke("product_search_btn_clicked");
                return Unit.INSTANCE;
            case 21:
                this.eventLogger.invoke("internet_dialog_gone");
                this.visibilityState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                this.eventLogger.invoke("internet_cancel_btn_clicked");
                this.visibilityState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Every kind above 22, and any negative kind, lands here.
            default:
                // The event is logged for premium users too, even though their state is left
                // unchanged.
                this.eventLogger.invoke("template_download_btn_clicked");
                // Only show the dialog when the user is not premium yet.
                if (!((PremiumState) PremiumState.state.getValue()).isPremium) {
                    this.visibilityState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
