/*
 * Starts a capture from the label shown in the static timerText: a delay label stores its seconds
 * in countdownValue and posts updateRunnable one second later, while "Timer: None" captures
 * through Preview at once.
 */
package com.midevex.cameratimer;

import android.view.View;

final class TimerSelectClickListener implements View.OnClickListener {
    final CameraActivity activity;
    TimerSelectClickListener(CameraActivity act) {
        activity = act;
    }
    @Override
    public final void onClick(View view) {
        // Matching compares the whole label exactly, so a string with any other case or spacing
        // falls through and the tap does nothing.
        final String selectedTimer = CameraActivity.timerText.getText().toString();
        if (selectedTimer.equals("Timer: 3 Sec")) {
            activity.countdownValue=3;
            activity.handler.postDelayed(activity.updateRunnable, 1000);
        }else if (selectedTimer.equals("Timer: 5 Sec")) {
            activity.countdownValue=5;
            activity.handler.postDelayed(activity.updateRunnable, 1000);
        }else if (selectedTimer.equals("Timer: 10 Sec")) {
            // For example, "Timer: 10 Sec" sets countdownValue to 10 and runs updateRunnable after
            // 1000 ms.
            activity.countdownValue=10;
            activity.handler.postDelayed(activity.updateRunnable, 1000);
        }else if (selectedTimer.equals("Timer: 15 Sec")) {
            activity.countdownValue=15;
            activity.handler.postDelayed(activity.updateRunnable, 1000);
        }else if (selectedTimer.equals("Timer: 30 Sec")) {
            activity.countdownValue=30;
            activity.handler.postDelayed(activity.updateRunnable, 1000);
        }else if (selectedTimer.equals("Timer: None")) {
            Preview.LoadSettingsAndCaptureImage();
        }
    }
}
