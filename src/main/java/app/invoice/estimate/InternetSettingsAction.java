/*
 * Sends the user to the wireless settings screen after logging internet_enable_btn_clicked and
 * setting visibilityState to FALSE. Kind 0 and every other kind run the same steps.
 */
package app.invoice.estimate;

import A6.a_2;
import A6.c_2;
import android.content.Intent;
import com.lorririo.invoicemaker.ui.MainActivity;
import T.X_2;
import m6.A_2;

public final class InternetSettingsAction implements a_2 {
    public final int kind;
    public final c_2 eventLogger;
    /**
     * Used only to start the settings activity.
     */
    public final MainActivity activity;
    public final X_2 visibilityState;

    public InternetSettingsAction(c_2 function1, MainActivity mainActivity, X_2 mutableState, int i) {
        this.kind = i;
        this.eventLogger = function1;
        this.activity = mainActivity;
        this.visibilityState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.eventLogger.invoke("internet_enable_btn_clicked");
                this.visibilityState.setValue(Boolean.FALSE);
                // The state is cleared before the activity starts, so the dialog is already marked
                // hidden when settings open. setFlags replaces any flags on the intent with the
                // single value given.
                Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
                intent.setFlags(268435456);
                this.activity.startActivity(intent);
                return A_2.a;
            default:
                this.eventLogger.invoke("internet_enable_btn_clicked");
                this.visibilityState.setValue(Boolean.FALSE);
                Intent intent2 = new Intent("android.settings.WIRELESS_SETTINGS");
                intent2.setFlags(268435456);
                this.activity.startActivity(intent2);
                return A_2.a;
        }
    }
}
