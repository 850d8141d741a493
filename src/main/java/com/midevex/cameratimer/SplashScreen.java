/*
 * Shows the splash layout for 2000 ms, then runs OpenMainRunnable to open the camera screen; the
 * Back key is ignored while the splash is showing.
 */
package com.midevex.cameratimer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreen extends Activity {

	@Override
	public void onBackPressed() {

	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		try {
			setContentView(R.layout.splashlayout);
			Handler handler = new Handler();
			handler.postDelayed(new OpenMainRunnable(this), 2000L);
		} catch (Exception e) {
             
		}
	}
}
