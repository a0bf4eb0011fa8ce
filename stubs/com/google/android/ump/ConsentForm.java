// Stand-in for UMP's ConsentForm, which no public registry serves: only its dismissal listener, which
// UserMessagingPlatform.loadAndShowConsentFormIfRequired calls.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
