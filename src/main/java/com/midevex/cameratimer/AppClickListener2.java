/*
 * Passes index 1 up to AppClickListener1, whose onClick does all the work.
 */
package com.midevex.cameratimer;

/**
 * Opens the url of appList entry 1 from the exit dialog.
 */
final class AppClickListener2 extends AppClickListener1 {
    AppClickListener2(CameraActivity act) {
        super(act, 1);
    }
}
