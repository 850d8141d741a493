/*
 * Robolectric tests of the online start. setUp starts FeedServer from stubs/feedserver/files and
 * makes it the HTTP proxy, so the app's feed and ad requests reach it. It also routes AsyncTask
 * work to one background executor. The tests wait for the camera screen by alternating real sleeps
 * with looper runs, and awaitFeed drains the executor and then runs the posted results on the main
 * looper. The loaded apps are then checked in appList and in the exit dialog.
 */
package com.midevex.cameratimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The online start, the more-apps feed from the feed server stand-in, the exit dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineTest {

    HttpServer feedServer;
    /**
     * A single thread runs tasks one after another, so draining it in awaitFeed waits for every
     * queued feed task.
     */
    ExecutorService background = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        feedServer = FeedServer.start(0, Paths.get("stubs/feedserver/files"));
        // These standard Java networking properties send plain HTTP connections through the local
        // server whatever host the app names; this is how the tools.example urls get answered.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(feedServer.getAddress().getPort()));
        // AsyncTask background work goes to this executor, which awaitFeed can wait on.
        ShadowPausedAsyncTask.overrideExecutor(background);
        CameraActivity.appList = null;
    }

    @After
    public void tearDown() {
        feedServer.stop(0);
        // The properties are JVM-wide, so clearing them keeps later tests from routing through a
        // stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Starts CameraActivity online and lets the wait run until the camera screen is set. */
    CameraActivity startOnline() throws Exception {
        return waitForCameraScreen(Robolectric.buildActivity(CameraActivity.class).setup().get());
    }

    /**
     * The screen counts as set once timer_text exists. Real sleeps let network threads progress
     * between looper runs, and after 10 s the activity is returned as it is.
     */
    CameraActivity waitForCameraScreen(CameraActivity activity) throws Exception {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (activity.findViewById(R.id.timer_text) == null && System.nanoTime() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    void awaitFeed() throws Exception {
        // Shutdown plus awaitTermination waits for every queued task, and no AsyncTask can run
        // afterwards in this test. The idle then delivers results the tasks posted to the main
        // looper.
        background.shutdown();
        assertTrue(background.awaitTermination(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlineStartWaitsForTheAdThenShowsTheCameraScreen() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        assertEquals("please wait...", shadowOf(activity.waitDialog).getMessage().toString());
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.waitDialog));

        waitForCameraScreen(activity);
        assertEquals("Timer: 3 Sec", ((TextView) activity.findViewById(R.id.timer_text)).getText().toString());
        assertFalse(activity.waitDialog.isShowing());
        assertNull(activity.countdownTimer);
        assertTrue(activity.interstitialAd.isLoaded());
        awaitFeed();
    }

    @Test
    public void feedAppsFillTheListAndTheExitDialogOpensTheirUrls() throws Exception {
        CameraActivity activity = startOnline();
        awaitFeed();
        // The feed yields four apps in feed order, each with a 48-pixel-wide icon.
        assertEquals(4, CameraActivity.appList.size());
        String[] names = {"Sun Clock", "Wave Notes", "Leaf Maps", "Rose Paint"};
        for (int i = 0; i < 4; i++) {
            AppInfo app = CameraActivity.appList.get(i);
            assertEquals(names[i], app.getAppName());
            assertEquals(48, app.getImage().getWidth());
        }
        assertEquals("http://tools.example/apps/leafmaps", CameraActivity.appList.get(2).getAppUrl());

        // Back opens the exit dialog. Its rows show appList entries: app2name shows entry 1, and
        // the app3 icon shows entry 2's bitmap and opens entry 2's url when clicked.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("Wave Notes", ((TextView) exit.findViewById(R.id.app2name)).getText().toString());
        ImageView icon = exit.findViewById(R.id.app3);
        assertEquals(CameraActivity.appList.get(2).getImage(),
                ((BitmapDrawable) icon.getDrawable()).getBitmap());
        icon.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://tools.example/apps/leafmaps", view.getDataString());
    }

    @Test
    public void missingFeedServerLeavesTheAppRunning() throws Exception {
        // With the server stopped first, the feed fails. appList stays null, and tapping an app
        // row starts nothing and does not end the activity.
        feedServer.stop(0);
        CameraActivity activity = startOnline();
        awaitFeed();
        assertNull(CameraActivity.appList);
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.app1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitDialogCancelKeepsTheScreenAndExitFinishesIt() {
        // Offline start, so the exit dialog is tried without a feed: cancel only hides it, and
        // exit finishes the activity.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.exit).performClick();
        assertFalse(exit.isShowing());
        assertTrue(activity.isFinishing());
    }
}
