// Stand-in for the Google Mobile Ads SDK's AdRequest (not served here; an ad service is not
// rebuilt). It carries nothing: an ad request needs no targeting here.
package com.google.android.gms.ads;

/**
 * Carries no data, unlike the SDK's AdRequest, which holds what its Builder sets.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
