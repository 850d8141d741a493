/*
 * Forwards a shot button tap to blockCategoryDialog with the tag "shotButton", doing nothing else
 * itself.
 */
package com.midevex.cameratimer;

import android.view.View;

final class ShotButtonClickListener implements View.OnClickListener {
    final CameraActivity activity;
    ShotButtonClickListener(CameraActivity act) {
        activity = act;
    }
    @Override
    public final void onClick(View view) {
        activity.blockCategoryDialog("shotButton");
    }
}
