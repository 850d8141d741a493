/*
 * Shutter callback passed to takePicture; it only logs, and plays no sound itself.
 */
package com.midevex.cameratimer;

import android.hardware.Camera;
import android.util.Log;

final class ShutterSoundCallback implements Camera.ShutterCallback {
	final Preview preview;
	
	ShutterSoundCallback(Preview preview){
		this.preview = preview;
	}
	
	public final void onShutter() {
		Log.i("Log", "onShutter'd");
	}
}
