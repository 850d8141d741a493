package com.midevex.cameratimer;

import android.content.DialogInterface;
import android.util.Log;

/**
 * The label texts must match what Preview compares, case included. flashSetting is 1 for auto, 2 for
 * off and 0 for on; flashChoice is the dialog index.
 */
final class FlashDialogListener implements DialogInterface.OnClickListener {
	final CameraActivity activity;
	
	FlashDialogListener(CameraActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int index) {
		if (index == 0) {
			activity.flashSetting = 1;
			CameraActivity.flashText.setText("Flash: Auto");
			AppConstants.flashMode = "auto";
			Log.e("flashtext", CameraActivity.flashText.getText().toString());
			activity.flashChoice = 0;
		} else if (index == 1) {
			activity.flashSetting = 2;
			CameraActivity.flashText.setText("Flash: off");
			AppConstants.flashMode = "off";
			Log.e("flashtext", CameraActivity.flashText.getText().toString());
			activity.flashChoice = 1;
		} else if (index == 2) {
			activity.flashSetting = 0;
			CameraActivity.flashText.setText("Flash: on");
			AppConstants.flashMode = "on";
			Log.e("flashtext", CameraActivity.flashText.getText().toString());
			activity.flashChoice = 2;
		}
		activity.choiceDialog.dismiss();
	}
}
