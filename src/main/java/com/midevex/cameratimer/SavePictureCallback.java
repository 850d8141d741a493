/*
 * JPEG callback that writes each picture to CameraTimer/<millis>.jpg under external storage and
 * shows the result in a toast. It then restarts the preview, either asks CaptureLoop for another
 * shot or stops it once shotsTaken reaches shotCount, and re-enables the record button.
 */
package com.midevex.cameratimer;

import android.hardware.Camera;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class SavePictureCallback implements Camera.PictureCallback {
	final Preview preview;
	
	SavePictureCallback(Preview preview){
		this.preview = preview;
	}
	
	@Override
	public final void onPictureTaken(byte[] data, Camera camera) {
			// The CameraTimer directory is not created here; if it is missing, FileOutputStream
			// fails and the toast says the picture was not saved.
			String path = String.format(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/CameraTimer/%d.jpg" , 
					System.currentTimeMillis());
			String message = "Picture not saved";
			try {
				FileOutputStream out = new FileOutputStream(path);
				try {
					out.write(data);
				} finally {
					out.close();
				}
				Log.d("Log", "onPictureTaken - wrote bytes: " + data.length);
				message = "Picture Saved" + path;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
			Toast.makeText(Preview.context, message,Toast.LENGTH_SHORT).show();
			try{
				Preview.camera.startPreview();
			}catch(Exception e){}
			// With shotCount 3: after shots 1 and 2 shouldCapture is set again, and after shot 3
			// (3 < 3 is false) running is cleared and the loop ends.
			if (Preview.shotsTaken < CameraActivity.shotCount) {
				Preview.shouldCapture = true;
			} else {
				Preview.running = false;
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			CameraActivity.recordButton.setEnabled(true);
	}
}
