/*
 * Passes index 3 up to AppClickListener1, which builds and starts the intent.
 */
package com.midevex.cameratimer;

/**
 * Opens the url of appList entry 3 from the exit dialog.
 */
final class AppClickListener4 extends AppClickListener1 {
    AppClickListener4(CameraActivity act) {
        super(act, 3);
    }
}
