// Stand-in for the Google Mobile Ads SDK's banner AdView (not served here; an ad service is not
// rebuilt): a plain empty view that shows no ad and takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Measures to zero and loadAd does nothing, unlike the SDK's banner, which fetches and sizes an
 * ad.
 */
public final class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
