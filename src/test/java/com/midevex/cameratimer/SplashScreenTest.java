/*
 * Checks that SplashScreen ignores back and, exactly 2 s after creation, starts CameraActivity and
 * finishes itself.
 */
package com.midevex.cameratimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void splashIgnoresBackThenOpensCameraAfterTwoSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
        // Back during the splash neither finishes it nor stops the delayed start.
        splash.onBackPressed();
        // 1999 ms falls one short of the delay, so nothing has started yet; the next 1 ms crosses
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
