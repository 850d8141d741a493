// Stand-in for the Google Mobile Ads SDK's AdSize (not served here; an ad service is not
// rebuilt). Only the one size the app asks for, the standard banner.
package com.google.android.gms.ads;

/**
 * BANNER holds no dimensions here, unlike the SDK's, which is 320 by 50 dp.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
