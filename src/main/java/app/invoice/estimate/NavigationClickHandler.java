package app.invoice.estimate;

import A6.a_2;
import A6.c_2;
import app.navigation.routes.NavigateToBankInfoScreen;
import app.navigation.routes.NavigateToInAppPurchaseScreen;
import app.navigation.routes.NavigateToJalvoVanScreen;
import app.navigation.routes.NavigateToTemplateScreen;
import m6.A_2;

/**
 * Logs a click event and then passes a route to onNavigate, with kind selecting the pair. Any kind
 * above 11 or below 0 takes the signature-settings default.
 */
public final class NavigationClickHandler implements a_2 {
    public final int kind;
    public final c_2 eventLogger;
    public final c_2 onNavigate;

    public NavigationClickHandler(c_2 function1, c_2 function12, int i) {
        this.kind = i;
        this.eventLogger = function1;
        this.onNavigate = function12;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.eventLogger.invoke("create_inv_est_business_btn_clicked");
                // This NavigateToBusinessScreen is the one in this package, while kind 8 uses the
                // one in app.navigation.routes. The signature routes of kind 2 and the default
                // differ in the same way.
                this.onNavigate.invoke(NavigateToBusinessScreen.INSTANCE);
                return A_2.a;
            case 1:
                this.eventLogger.invoke("create_inv_est_client_btn_clicked");
                this.onNavigate.invoke(NavigateToClientScreen.INSTANCE);
                return A_2.a;
            case 2:
                this.eventLogger.invoke("create_inv_est_signature_btn_clicked");
                this.onNavigate.invoke(NavigateToSignatureScreen.INSTANCE);
                return A_2.a;
            // Kinds 3 to 6 pass null, so onNavigate must accept it. Kinds 3 and 4 log the estimate
            // event, and 5 and 6 the invoice event.
            case 3:
                this.eventLogger.invoke("create_estimate_btn_clicked");
                this.onNavigate.invoke(null);
                return A_2.a;
            case 4:
                this.eventLogger.invoke("create_estimate_btn_clicked");
                this.onNavigate.invoke(null);
                return A_2.a;
            case 5:
                this.eventLogger.invoke("create_invoice_btn_clicked");
                this.onNavigate.invoke(null);
                return A_2.a;
            case 6:
                this.eventLogger.invoke("create_invoice_btn_clicked");
                this.onNavigate.invoke(null);
                return A_2.a;
            case 7:
                this.eventLogger.invoke("setting_upgrade_plan_btn_clicked");
                this.onNavigate.invoke(NavigateToInAppPurchaseScreen.INSTANCE);
                return A_2.a;
            case 8:
                this.eventLogger.invoke("setting_business_info_btn_clicked");
                this.onNavigate.invoke(app.navigation.routes.NavigateToBusinessScreen.INSTANCE);
                return A_2.a;
            case 9:
                this.eventLogger.invoke("setting_bank_info_btn_clicked");
                this.onNavigate.invoke(NavigateToBankInfoScreen.INSTANCE);
                return A_2.a;
            case 10:
                this.eventLogger.invoke("setting_template_btn_clicked");
                this.onNavigate.invoke(NavigateToTemplateScreen.INSTANCE);
                return A_2.a;
            case 11:
                this.eventLogger.invoke("setting_inv_setting_btn_clicked");
                this.onNavigate.invoke(NavigateToJalvoVanScreen.INSTANCE);
                return A_2.a;
            default:
                this.eventLogger.invoke("setting_signature_btn_clicked");
                this.onNavigate.invoke(app.navigation.routes.NavigateToSignatureScreen.INSTANCE);
                return A_2.a;
        }
    }
}
