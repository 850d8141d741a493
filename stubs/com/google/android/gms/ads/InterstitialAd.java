// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served here; an ad service is not
// rebuilt). It is ready once loadAd is called; show() uses it up and reports it closed to its
// AdListener through the main thread's queue, as if the person closed it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Ready at once, with no onAdLoaded call; the real SDK loads asynchronously, then calls
        // onAdLoaded.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final AdListener closed = listener;
        if (closed != null) {
            new Handler(Looper.getMainLooper()).post(closed::onAdClosed);
        }
    }
}
