/*
 * Run after the splash delay, it starts CameraActivity and finishes the splash screen so that it
 * is removed from the back stack.
 */
package com.midevex.cameratimer;

import android.content.Intent;

final class OpenMainRunnable implements Runnable {
	final SplashScreen splashScreen;
	
	OpenMainRunnable(SplashScreen splashScreen){
		this.splashScreen = splashScreen;
	}
	
	@Override
	public final void run() {
		Intent mainIntent = new Intent(splashScreen, CameraActivity.class); 
		splashScreen.startActivity(mainIntent);
		splashScreen.finish();
	}
}
