/*
 * Handles a privacy-policy button press by logging a click event through eventLogger and then
 * asking the system to view the privacy policy page. kind chooses only the event name: 0 for the
 * get-started screen and any other value for the premium screen. The link and the steps that open
 * it are the same in both cases. If no activity can open the link, the press shows nothing and
 * raises no error.
 */
package app.onboarding;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PrivacyLinkAction implements Function0<Object> {

    public final int kind;
    public final Function1 eventLogger;
    public final Context context;

    public PrivacyLinkAction(Function1 eventLogger, Context context, int i) {
        this.kind = i;
        this.eventLogger = eventLogger;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Context context = this.context;
                // The event is logged before the link opens, so it is recorded even when no
                // activity can handle the intent.
                eventLogger.invoke("get_started_privacy_btn_clicked");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://appmaker.example/privacypolicy/"));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException error) {
                    error.getMessage();
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context2 = this.context;
                eventLogger.invoke("premium_screen_privacy_btn_clicked");
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://appmaker.example/privacypolicy/"));
                try {
                    context2.startActivity(intent2);
                } catch (ActivityNotFoundException error2) {
                    error2.getMessage();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
