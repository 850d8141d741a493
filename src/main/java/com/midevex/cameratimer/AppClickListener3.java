/*
 * Passes index 2 up to AppClickListener1; it adds no behaviour of its own.
 */
package com.midevex.cameratimer;

/**
 * Opens the url of appList entry 2 from the exit dialog.
 */
final class AppClickListener3 extends AppClickListener1 {
    AppClickListener3(CameraActivity act) {
        super(act, 2);
    }
}
