/*
 * Applies the shot-count choice: index 0 to 9 sets the static shotCount to index + 1, writes the
 * matching label and stores the index as shotChoice, then dismisses the dialog.
 */
package com.midevex.cameratimer;

import android.content.DialogInterface;
import android.util.Log;

final class ShotsDialogListener implements DialogInterface.OnClickListener {
	final CameraActivity activity;
	
	ShotsDialogListener(CameraActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int index) {
		if (index == 0) {
			// The singular label is the only one for which Preview's contains("1 Shot") check is
			// true, which makes it take one picture instead of starting CaptureLoop.
			CameraActivity.shotText.setText("1 Shot");
			Log.e("shottext",CameraActivity.shotText.getText().toString() + "");
			// SavePictureCallback compares shotsTaken against this static count to decide when the
			// loop stops.
			CameraActivity.shotCount = 1;
			// shotChoice is the dialog index, always one less than shotCount.
			activity.shotChoice = 0;
		} else if (index == 1) {
			CameraActivity.shotText.setText("2 Shots");
			Log.e("shottext", CameraActivity.shotText.getText().toString() + "");
			CameraActivity.shotCount = 2;
			activity.shotChoice = 1;
		} else if (index == 2) {
			CameraActivity.shotText.setText("3 Shots");
			Log.e("shottext", CameraActivity.shotText.getText().toString() + "");
			CameraActivity.shotCount = 3;
			activity.shotChoice = 2;
		} else if (index == 3) {
			CameraActivity.shotText.setText("4 Shots");
			Log.e("shottext", CameraActivity.shotText.getText().toString() + "");
			CameraActivity.shotCount = 4;
			activity.shotChoice = 3;
		} else if (index == 4) {
			CameraActivity.shotText.setText("5 Shots");
			Log.e("shottext", CameraActivity.shotText.getText().toString() + "");
			CameraActivity.shotCount = 5;
			activity.shotChoice = 4;
		} else if (index == 5) {
			CameraActivity.shotText.setText("6 Shots");
			Log.e("shottext", CameraActivity.shotText.getText().toString() + "");
			CameraActivity.shotCount = 6;
			activity.shotChoice = 5;
		} else if (index == 6) {
			CameraActivity.shotText.setText("7 Shots");
			Log.e("shottext",CameraActivity.shotText.getText().toString() + "");
			CameraActivity.shotCount = 7;
			activity.shotChoice = 6;
		} else if (index == 7) {
			CameraActivity.shotText.setText("8 Shots");
			Log.e("shottext", CameraActivity.shotText.getText().toString() + "");
			CameraActivity.shotCount = 8;
			activity.shotChoice = 7;
		} else if (index == 8) {
			CameraActivity.shotText.setText("9 Shots");
			Log.e("shottext", CameraActivity.shotText.getText().toString() + "");
			CameraActivity.shotCount = 9;
			activity.shotChoice = 8;
		} else if (index == 9) {
			// "10 Shots" does not match the single-shot check, so it runs the capture loop like
			// the other multi-shot labels.
			CameraActivity.shotText.setText("10 Shots");
			Log.e("shottext", CameraActivity.shotText.getText().toString() + "");
			CameraActivity.shotCount = 10;
			activity.shotChoice = 9;
		}
		// An index outside 0 to 9 changes nothing but still closes the dialog.
		activity.choiceDialog.dismiss();
	}
}
