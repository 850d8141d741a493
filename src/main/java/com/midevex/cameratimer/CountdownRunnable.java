/*
 * One tick of the self-timer, posted on the activity's handler each second: it decrements
 * countdownValue and shows it, beeps at 2 and 1 when beeping is on, and when the count reaches
 * zero starts the capture.
 */
package com.midevex.cameratimer;

import android.media.MediaPlayer;

final class CountdownRunnable implements Runnable {
	final CameraActivity activity;
	
	CountdownRunnable(CameraActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		// Reached on the tick after the count hit zero; for example from 3 the label shows 2 and 1
		// with beeps, then "Taken!" for one second, and then the capture runs.
		if (activity.countdownValue == 0) {
			activity.handler.removeCallbacks(this);
			CameraActivity.timeDecreaseText.setText("");
			Preview.LoadSettingsAndCaptureImage();
		} else {
			activity.countdownValue--;
			if(activity.countdownValue ==0){
				CameraActivity.timeDecreaseText.setText("Taken!");
			}else{
			CameraActivity.timeDecreaseText.setText(activity.countdownValue+ "");
			if(CameraActivity.beepText.getText().toString().equals("Beep: On")&& 
					(activity.countdownValue ==2|| activity.countdownValue ==1)){
			// The previous beep's player is released before the next one is made.
			if(activity.soundPlayer != null) activity.soundPlayer.release();
			activity.soundPlayer    =MediaPlayer.create(activity, R.raw.count_beep);
			activity.soundPlayer.start();
			}
			}
			// Posting again after every decrement keeps the countdown going until the zero branch
			// above stops reposting.
			activity.handler.postDelayed(activity.updateRunnable, 1000L);
		}
	}
}
