/*
 * Sends an ACTION_VIEW intent for one appList entry's url when its view is clicked. The
 * one-argument constructor fixes index 0, and subclasses pass their own index through the
 * two-argument constructor.
 */
package com.midevex.cameratimer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the url of the feed's first app (appList entry 0) from the exit dialog;
 * AppClickListener2 to 4 do the same for entries 1 to 3.
 */
class AppClickListener1 implements View.OnClickListener {
    final CameraActivity activity;
    final int index;
    AppClickListener1(CameraActivity act) {
        this(act, 0);
    }
    AppClickListener1(CameraActivity act, int appIndex) {
        activity = act;
        index = appIndex;
    }
    @Override
    public final void onClick(View view) {
        // appList is read at click time, so the url opened is whatever that entry holds when the
        // user taps.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(CameraActivity.appList.get(index).getAppUrl())));
    }
}
