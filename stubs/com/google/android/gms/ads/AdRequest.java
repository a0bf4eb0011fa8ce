// Stand-in for Google Mobile Ads' AdRequest, which no public registry serves: an empty request, built
// by its Builder.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
