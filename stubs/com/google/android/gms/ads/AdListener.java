// Stand-in for the Google Mobile Ads SDK's AdListener (not served here; an ad service is not
// rebuilt). InterstitialAd calls onAdClosed when its ad is closed.
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here; the SDK's AdListener also has callbacks such as onAdLoaded.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
