/*
 * Handles a tap on the camera switch control: with more than one camera it passes the tag
 * "cameraButton" to the activity's blockCategoryDialog, otherwise it shows a long toast naming the
 * only camera present.
 */
package com.midevex.cameratimer;

import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

final class CameraSwitchClickListener implements View.OnClickListener {
    final CameraActivity activity;
    CameraSwitchClickListener(CameraActivity act) {
        activity = act;
    }
    @Override
    public final void onClick(View view) {
        if (Camera.getNumberOfCameras() > 1) {
            activity.blockCategoryDialog("cameraButton");
        }else if(CameraActivity.cameraIndex==0) {
            Toast.makeText(activity.getBaseContext(), "This device contain only back camera" +
                    ",there is no front camera in this device.",Toast.LENGTH_LONG).show();
        }else if(CameraActivity.cameraIndex==1) {
            Toast.makeText(activity.getBaseContext(), "This device contain only front camera" +
                    ",there is no back camera in this device.",Toast.LENGTH_LONG).show();
        }
    }
}
