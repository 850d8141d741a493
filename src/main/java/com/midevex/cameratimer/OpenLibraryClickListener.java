/*
 * Opens the LibraryImages screen with an explicit intent built from the current activity; no
 * extras are attached, so nothing is passed along.
 */
package com.midevex.cameratimer;

import android.content.Intent;
import android.view.View;

final class OpenLibraryClickListener implements View.OnClickListener {
    final CameraActivity activity;
    OpenLibraryClickListener(CameraActivity act) {
        activity = act;
    }
    @Override
    public final void onClick(View view) {
        Intent myIntent = new Intent(
                activity,
                LibraryImages.class
        );
        activity.startActivity(myIntent);
    }
}
