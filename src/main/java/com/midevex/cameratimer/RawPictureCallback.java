/*
 * Raw-image callback passed to takePicture; it only logs, keeping none of the data, and the JPEG
 * callback does the saving.
 */
package com.midevex.cameratimer;

import android.hardware.Camera;
import android.util.Log;

final class RawPictureCallback implements Camera.PictureCallback {
	final Preview preview;
	
	RawPictureCallback(Preview preview){
		this.preview = preview;
	}
	
	@Override
	public final void onPictureTaken(byte[] data, Camera camera) {
		Log.d("Log", "onPictureTaken - raw");
	}

}
