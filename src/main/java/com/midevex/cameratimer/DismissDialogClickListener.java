/*
 * Only dismisses the activity's exit dialog, leaving the activity running, unlike the finishing
 * listener.
 */
package com.midevex.cameratimer;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final CameraActivity activity;
    DismissDialogClickListener(CameraActivity act) {
        activity = act;
    }
    @Override
    public final void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
