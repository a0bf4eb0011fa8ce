// Stand-in for UMP's ConsentRequestParameters, which no public registry serves: empty parameters for
// ConsentInformation.requestConsentInfoUpdate, built by its Builder.
package com.google.android.ump;

public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
