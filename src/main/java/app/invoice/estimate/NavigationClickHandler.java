package app.invoice.estimate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.navigation.routes.NavigateToBankInfoScreen;
import app.navigation.routes.NavigateToInAppPurchaseScreen;
import app.navigation.routes.NavigateToJalvoVanScreen;
import app.navigation.routes.NavigateToTemplateScreen;
import kotlin.Unit;

/**
 * Logs a click event and then passes a route to onNavigate, with kind selecting the pair. Any kind
 * above 11 or below 0 takes the signature-settings default.
 */
public final class NavigationClickHandler implements Function0 {
    public final int kind;
    public final Function1 eventLogger;
    public final Function1 onNavigate;

    public NavigationClickHandler(Function1 function1, Function1 function12, int i) {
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
                return Unit.INSTANCE;
            case 1:
                this.eventLogger.invoke("create_inv_est_client_btn_clicked");
                this.onNavigate.invoke(NavigateToClientScreen.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.eventLogger.invoke("create_inv_est_signature_btn_clicked");
                this.onNavigate.invoke(NavigateToSignatureScreen.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 3 to 6 pass null, so onNavigate must accept it. Kinds 3 and 4 log the estimate
            // event, and 5 and 6 the invoice event.
            case 3:
                this.eventLogger.invoke("create_estimate_btn_clicked");
                this.onNavigate.invoke(null);
                return Unit.INSTANCE;
            case 4:
                this.eventLogger.invoke("create_estimate_btn_clicked");
                this.onNavigate.invoke(null);
                return Unit.INSTANCE;
            case 5:
                this.eventLogger.invoke("create_invoice_btn_clicked");
                this.onNavigate.invoke(null);
                return Unit.INSTANCE;
            case 6:
                this.eventLogger.invoke("create_invoice_btn_clicked");
                this.onNavigate.invoke(null);
                return Unit.INSTANCE;
            case 7:
                this.eventLogger.invoke("setting_upgrade_plan_btn_clicked");
                this.onNavigate.invoke(NavigateToInAppPurchaseScreen.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.eventLogger.invoke("setting_business_info_btn_clicked");
                this.onNavigate.invoke(app.navigation.routes.NavigateToBusinessScreen.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.eventLogger.invoke("setting_bank_info_btn_clicked");
                this.onNavigate.invoke(NavigateToBankInfoScreen.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.eventLogger.invoke("setting_template_btn_clicked");
                this.onNavigate.invoke(NavigateToTemplateScreen.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.eventLogger.invoke("setting_inv_setting_btn_clicked");
                this.onNavigate.invoke(NavigateToJalvoVanScreen.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.eventLogger.invoke("setting_signature_btn_clicked");
                this.onNavigate.invoke(app.navigation.routes.NavigateToSignatureScreen.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
