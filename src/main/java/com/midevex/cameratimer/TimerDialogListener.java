/*
 * Applies the timer choice from its dialog by setting the static timerText label and the
 * activity's timerSetting and timerChoice, then dismissing the dialog.
 */
package com.midevex.cameratimer;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Index 0-5 picks 3, 5, 10, 15 or 30 seconds, or none. timerSetting is 1-5 for the timed picks and
 * 0 for none; timerChoice keeps the index.
 */
final class TimerDialogListener implements DialogInterface.OnClickListener {
	final CameraActivity activity;
	
	TimerDialogListener(CameraActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int index) {
		if (index == 0) {
			CameraActivity.timerText.setText("Timer: 3 Sec");
			Log.e("text", CameraActivity.timerText.getText().toString() + "");
			// For the timed choices timerSetting is index + 1; for example index 2 gives 3, which
			// stands for 10 seconds. The number of seconds appears only in the label.
			activity.timerSetting = 1;
			activity.timerChoice = 0;
		} else if (index == 1) {
			CameraActivity.timerText.setText("Timer: 5 Sec");
			Log.e("text", CameraActivity.timerText.getText().toString() + "");
			activity.timerSetting = 2;
			activity.timerChoice = 1;
		} else if (index == 2) {
			CameraActivity.timerText.setText("Timer: 10 Sec");
			Log.e("text", CameraActivity.timerText.getText().toString() + "");
			activity.timerSetting = 3;
			activity.timerChoice = 2;
		} else if (index == 3) {
			CameraActivity.timerText.setText("Timer: 15 Sec");
			Log.e("text", CameraActivity.timerText.getText().toString() + "");
			activity.timerSetting = 4;
			activity.timerChoice = 3;
		} else if (index == 4) {
			CameraActivity.timerText.setText("Timer: 30 Sec");
			Log.e("text", CameraActivity.timerText.getText().toString() + "");
			activity.timerSetting = 5;
			activity.timerChoice = 4;
		} else if (index == 5) {
			CameraActivity.timerText.setText("Timer: None");
			Log.e("text", CameraActivity.timerText.getText().toString() + "");
			// This choice breaks the index + 1 pattern: index 5 gives timerSetting 0.
			activity.timerSetting = 0;
			activity.timerChoice = 5;
		}
		// An index outside 0 to 5 only closes the dialog.
		activity.choiceDialog.dismiss();
	}
}
