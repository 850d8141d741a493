/*
 * Runs when an interstitial ad is closed: it loads the next interstitial, then puts the camera
 * activity back on its main layout and re-runs its view setup.
 */
package com.midevex.cameratimer;

import com.google.android.gms.ads.AdListener;

final class AdClosedListener extends AdListener {
	final CameraActivity activity;
	
	AdClosedListener(CameraActivity activity){
		this.activity = activity;
	}
	
	 @Override
	 public final void onAdClosed() {
		 activity.loadInterstitial();
		 activity.setContentView(R.layout.activity_main);
		 activity.initViews();
     }
}
