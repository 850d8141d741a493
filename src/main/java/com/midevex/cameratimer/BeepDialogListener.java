/*
 * Applies the beep choice from a dialog: index 0 turns beeping on and 1 turns it off, updating
 * beepOn, the static label and beepChoice before dismissing the dialog.
 */
package com.midevex.cameratimer;

import android.content.DialogInterface;
import android.util.Log;

final class BeepDialogListener implements DialogInterface.OnClickListener {
	final CameraActivity activity;
	
	BeepDialogListener(CameraActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int index) {
		if (index == 0) {
			activity.beepOn = 1;
			// This exact text is what CountdownRunnable compares before playing a beep.
			CameraActivity.beepText.setText("Beep: On");
			Log.e("beepText", CameraActivity.beepText.getText().toString() + "");
			activity.beepChoice = 0;
		} else if (index == 1) {
			activity.beepOn = 0;
			CameraActivity.beepText.setText("Beep: Off");
			Log.e("beepText", CameraActivity.beepText.getText().toString() + "");
			activity.beepChoice = 1;
		}
		activity.choiceDialog.dismiss();
	}

}
