package com.midevex.cameratimer;

import android.content.DialogInterface;

/**
 * 0 switches to the back camera and 1 to the front; cameraFacing and cameraIndex are set even when
 * no matching camera opened.
 */
final class CameraSwitchListener implements DialogInterface.OnClickListener {
	final CameraActivity activity;
	
	CameraSwitchListener(CameraActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int index) {
		if (index == 0) {
			Preview.switchtoBack();
			AppConstants.cameraFacing = "back";
			CameraActivity.cameraIndex = 0;
		} else if (index == 1) {
			Preview.switchtoFront();
			AppConstants.cameraFacing = "front";
			CameraActivity.cameraIndex = 1;
		}
		activity.choiceDialog.dismiss();
	}
}
