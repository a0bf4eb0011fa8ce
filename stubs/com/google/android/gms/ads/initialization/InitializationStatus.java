// Stand-in for Google Mobile Ads' InitializationStatus, which no public registry serves: handed to the
// completion listener once MobileAds.initialize is done; it carries no adapter states.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
