/*
 * Timer tick that bumps the activity's counter on the timer thread, then posts the check to
 * uiHandler so it runs on the UI side.
 */
package com.midevex.cameratimer;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    final CameraActivity activity;
    CountdownTask(CameraActivity act) {
        activity = act;
    }
    @Override
    public final void run() {
        activity.counter++;
        activity.uiHandler.post(new CountdownTickRunnable(this));
    }
}
