/*
 * Runs through uiHandler after each CountdownTask tick: it shows the interstitial once it has
 * loaded, and otherwise gives up when the counter reaches the limit, dismissing the wait dialog
 * and restoring the main layout.
 */
package com.midevex.cameratimer;

final class CountdownTickRunnable implements Runnable {
    final CountdownTask countdownTask;
    CountdownTickRunnable(CountdownTask ct) {
        countdownTask = ct;
    }
    @Override
    public final void run() {
        if (countdownTask.activity.interstitialAd.isLoaded()) {
            countdownTask.activity.interstitialAd.show();
            // The null check stops a second queued tick from cancelling again after the first has
            // already cleared the timer.
            if(countdownTask.activity.countdownTimer!=null) {
                countdownTask.activity.countdownTimer.cancel();
                countdownTask.activity.countdownTimer = null;
                countdownTask.activity.waitDialog.dismiss();
            }
        } else {
            // At least 14, as two ticks can land before one posted check runs.
            if (countdownTask.activity.counter >= 14) {
                if(countdownTask.activity.countdownTimer!=null)
                    countdownTask.activity.countdownTimer.cancel();
                countdownTask.activity.countdownTimer = null;
                countdownTask.activity.waitDialog.dismiss();
                countdownTask.activity.setContentView(R.layout.activity_main);
                countdownTask.activity.initViews();
                // Resetting to zero lets a later wait count its ticks from the start instead of
                // tripping the limit at once.
                countdownTask.activity.counter = 0;
            }
        }
    }
}
