/*
 * Runs the real launch order in one long test. The launcher activity is found through the package
 * manager instead of being named, and each next activity is built from the intent the previous one
 * started. Looper time and real time are both moved so that delayed tasks and network threads
 * complete.
 */
package com.midevex.cameratimer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

/**
 * Starts the app in Robolectric as a phone would, with the feed server stand-in on a loopback port:
 * the launcher activity, the 2 s splash, then the camera screen, whose labels it prints and whose
 * picture it saves as target/screen.png. It plays the phone's part only: a back camera and the
 * preview's surface. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Same proxy arrangement as OnlineTest: every plain HTTP request the app makes goes to
        // this local server.
        HttpServer feedServer = FeedServer.start(0, Paths.get("stubs/feedserver/files"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(feedServer.getAddress().getPort()));
        // Registered before any activity is built, since the camera screen picks its camera while
        // starting.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + launcher.activityInfo.name);
        // Two seconds of looper time run the splash's delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Splash finished: " + splash.isFinishing() + "; opened " + next.getComponent().getClassName());
        // Polls for up to 20 s of real time while the online start waits for its ad before
        // building the screen.
        long deadline = System.nanoTime() + 20_000_000_000L;
        while (screen.findViewById(R.id.timer_text) == null && System.nanoTime() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Preview preview = (Preview) ((ViewGroup) screen.findViewById(R.id.back_camera_surfaceview_layout)).getChildAt(0);
        // Only surfaceCreated is called here. The real sleep gives background feed work time
        // before the next second of looper time runs.
        preview.surfaceCreated(preview.getHolder());
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        for (int id : new int[] {R.id.timer_text, R.id.shot_text, R.id.flash_text, R.id.beep_text}) {
            System.out.println("Label: " + ((TextView) screen.findViewById(id)).getText());
        }
        // appList is static, so its size shows whether the feed arrived during the waits above.
        System.out.println("Camera open: " + (Preview.camera != null) + "; more apps in the feed: "
                + (CameraActivity.appList == null ? 0 : CameraActivity.appList.size()));

        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the landscape 640 by 360
        // dp qualifiers.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // FileOutputStream needs the target folder to exist already; the stream is closed even if
        // compress throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
        feedServer.stop(0);
    }
}
