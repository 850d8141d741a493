/*
 * Closes the activity's exit dialog, then finishes the activity itself.
 */
package com.midevex.cameratimer;

import android.view.View;

final class DismissAndFinishClickListener implements View.OnClickListener {
    final CameraActivity activity;
    DismissAndFinishClickListener(CameraActivity act) {
        activity = act;
    }
    @Override
    public final void onClick(View v) {
        // Dismissing before finish stops the dialog from outliving its activity's window.
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
