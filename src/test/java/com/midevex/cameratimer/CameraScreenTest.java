/*
 * Robolectric tests of CameraActivity started with no network, so the camera screen is built at
 * once. PhoneCamera replaces Camera.takePicture: the shutter, raw and jpeg callbacks arrive later
 * on the main looper, and the jpeg one carries JPEG as the picture. Each test registers its
 * cameras with addCamera, then openCameraScreen builds the activity and hands the Preview its
 * surface callbacks. choose and idle work the settings dialogs and move the looper clock, and
 * savedPictures reads what reached the CameraTimer folder. Static fields on CameraActivity and
 * Preview are read directly, and appList is reset before each test.
 */
package com.midevex.cameratimer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The camera screen, offline, driven through its own buttons and dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraScreenTest.PhoneCamera.class)
public class CameraScreenTest {

    /**
     * The bytes PhoneCamera hands to the jpeg callback; the timed-shot test reads the saved file
     * back and compares it with this array byte for byte.
     */
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

    /** Plays the phone's camera: the picture callbacks come on the main looper, with JPEG bytes. */
    @Implements(Camera.class)
    public static class PhoneCamera extends ShadowCamera {
        /**
         * Robolectric injects the Camera being shadowed, so the callbacks receive the same
         * instance the app opened.
         */
        @RealObject Camera realCamera;

        @Override
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                Camera.PictureCallback jpeg) {
            // Posting instead of calling inline means nothing arrives until the test runs the main
            // looper, as with a real camera that answers later. All three callbacks run in the
            // order shutter, raw, jpeg.
            new Handler(Looper.getMainLooper()).post(() -> {
                shutter.onShutter();
                // The raw callback gets null data; only the jpeg callback carries picture bytes.
                raw.onPictureTaken(null, realCamera);
                jpeg.onPictureTaken(JPEG, realCamera);
            });
        }
    }

    CameraActivity activity;
    Preview preview;

    @Before
    public void setUp() {
        // With no active network, ConnectionDetector reports offline, so setup builds the camera
        // screen straight away instead of waiting.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Every MediaPlayer source gets a 100 ms duration and no preparation delay, so the
        // countdown beep can start playing under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // appList is static and outlives any activity; clearing it keeps a feed from one test out
        // of the next.
        CameraActivity.appList = null;
    }

    /**
     * Cameras must be registered before openCameraScreen, because the activity picks its camera
     * while starting.
     */
    static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    /**
     * setup runs create, start and resume. No real surface exists, so surfaceCreated and then
     * surfaceChanged are called by hand on the Preview, which sits as the first child of the back
     * camera layout.
     */
    void openCameraScreen() {
        activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        preview = (Preview) ((ViewGroup) activity.findViewById(R.id.back_camera_surfaceview_layout))
                .getChildAt(0);
        preview.surfaceCreated(preview.getHolder());
        preview.surfaceChanged(preview.getHolder(), 0, 100, 100);
    }

    String label(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the dialog of a settings button, checks the preselected item and picks another. */
    void choose(int button, int checked, int pick) {
        activity.findViewById(button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The checked position shows the choice the dialog remembers from the previous pick; this
        // is how the tests prove a setting is kept.
        assertEquals(checked, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(pick);
        // Picking an item must also dismiss the dialog.
        assertFalse(dialog.isShowing());
    }

    /**
     * Moves the paused main looper's clock forward and runs every task that falls due, such as
     * countdown ticks and posted camera callbacks.
     */
    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    File[] savedPictures() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "CameraTimer").listFiles();
        // listFiles gives null when the folder is missing, so an absent folder reads as zero
        // pictures.
        return files == null ? new File[0] : files;
    }

    /**
     * Besides the default labels, the banner holds an AdView even offline. The camera's preview
     * display being the Preview's own holder shows that surfaceCreated connected the camera to it.
     */
    @Test
    public void offlineCameraScreenShowsDefaultsAndOpensBackCamera() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        openCameraScreen();
        assertEquals("Timer: 3 Sec", label(R.id.timer_text));
        assertEquals("1 Shot", label(R.id.shot_text));
        assertEquals("Flash: Auto", label(R.id.flash_text));
        assertEquals("Beep: On", label(R.id.beep_text));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "CameraTimer").isDirectory());
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(preview.getHolder(), shadowOf(Preview.camera).getPreviewDisplay());
        assertEquals("back", AppConstants.cameraFacing);
    }

    @Test
    public void timerAndShotDialogsSetLabelsAndKeepTheChoice() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        openCameraScreen();
        // In the timer list, item 0 is the preset 3 Sec, item 2 gives 10 Sec and item 5 gives
        // None. The second choose proves the dialog reopens at item 2.
        choose(R.id.timer_button, 0, 2);
        assertEquals("Timer: 10 Sec", label(R.id.timer_text));
        choose(R.id.timer_button, 2, 5);
        assertEquals("Timer: None", label(R.id.timer_text));

        // In the shot list, item 2 sets the static shotCount to 3 and item 0 sets it back to 1;
        // the label uses the plural only for more than one shot.
        choose(R.id.shot_button, 0, 2);
        assertEquals("3 Shots", label(R.id.shot_text));
        assertEquals(3, CameraActivity.shotCount);
        choose(R.id.shot_button, 2, 0);
        assertEquals("1 Shot", label(R.id.shot_text));
        assertEquals(1, CameraActivity.shotCount);
    }

    @Test
    public void flashChoiceIsAppliedToTheCameraOnCapture() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        openCameraScreen();
        // Timer None lets the record click act without a countdown. The flash mode is then read
        // straight after the click, with no idling, which shows that the click sets the camera
        // parameters synchronously.
        choose(R.id.timer_button, 0, 5);
        // Flash item 1 is off and item 2 is on, and those labels use lower-case mode names, unlike
        // the preset Auto.
        choose(R.id.flash_button, 0, 1);
        assertEquals("Flash: off", label(R.id.flash_text));
        activity.findViewById(R.id.record_button).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, Preview.camera.getParameters().getFlashMode());
        choose(R.id.flash_button, 1, 2);
        assertEquals("Flash: on", label(R.id.flash_text));
        activity.findViewById(R.id.record_button).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_ON, Preview.camera.getParameters().getFlashMode());
    }

    @Test
    public void twoCamerasSwitchToFrontAndBack() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        openCameraScreen();
        // Picking item 1 opens camera id 1 and leaves it previewing; picking item 0 goes back to
        // id 0. cameraIndex follows each change.
        choose(R.id.camera_button, 0, 1);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(1, CameraActivity.cameraIndex);
        assertTrue(shadowOf(Preview.camera).isPreviewing());
        choose(R.id.camera_button, 1, 0);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(0, CameraActivity.cameraIndex);
    }

    @Test
    public void oneCameraToastNamesIt() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        openCameraScreen();
        // cameraIndex is 1 here although the only camera has id 0, so the index follows the facing
        // chosen rather than the camera id.
        assertEquals(1, CameraActivity.cameraIndex);
        activity.findViewById(R.id.camera_button).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("This device contain only front camera"));

        // Empties the shadow's camera list, so the second screen sees only a back camera.
        ShadowCamera.clearCameraInfo();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        openCameraScreen();
        activity.findViewById(R.id.camera_button).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("This device contain only back camera"));
    }

    @Test
    public void timedSingleShotCountsDownBeepsAndSavesThePicture() throws Exception {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        openCameraScreen();
        // With the default 3 s timer, each second of looper time shows the next count and starts a
        // beep that the MediaPlayer shadow reports as playing.
        activity.findViewById(R.id.record_button).performClick();
        idle(1000);
        assertEquals("2", label(R.id.timedecrese_text));
        assertTrue(shadowOf(activity.soundPlayer).isReallyPlaying());
        // Clearing soundPlayer after each check means any player seen later must come from a new
        // tick.
        activity.soundPlayer = null;
        idle(1000);
        assertEquals("1", label(R.id.timedecrese_text));
        assertTrue(shadowOf(activity.soundPlayer).isReallyPlaying());
        activity.soundPlayer = null;
        idle(1000);
        // Taken! shows a full second before any file is written; the file appears only after the
        // next second of looper time.
        assertEquals("Taken!", label(R.id.timedecrese_text));
        assertEquals(0, savedPictures().length);
        idle(1000);

        // That last second also clears the label and shows the Picture Saved toast. The null
        // player shows that no sound was made after the second beep. The saved file is named with
        // digits plus .jpg and holds exactly the bytes PhoneCamera delivered.
        assertEquals("", label(R.id.timedecrese_text));
        assertNull(activity.soundPlayer);
        File[] saved = savedPictures();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d+\\.jpg"));
        assertArrayEquals(JPEG, Files.readAllBytes(saved[0].toPath()));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Picture Saved"));
    }

    @Test
    public void failedCaptureIsToldAndNotShownAsSaved() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        openCameraScreen();
        choose(R.id.timer_button, 0, 5);
        // The delete works because no picture has been saved yet, so the folder is empty. Without
        // the folder the save fails, which must give a Picture not saved toast and leave no file.
        new File(Environment.getExternalStorageDirectory(), "CameraTimer").delete();
        activity.findViewById(R.id.record_button).performClick();
        idle(1000);
        assertEquals(0, savedPictures().length);
        assertEquals("Picture not saved", ShadowToast.getTextOfLatestToast());

        // With no camera at all, the record click itself reports Picture not taken, checked
        // without idling.
        Preview.camera = null;
        activity.findViewById(R.id.record_button).performClick();
        assertEquals("Picture not taken", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void beepOffDialogMakesTheCountdownSilent() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        openCameraScreen();
        // Beep item 1 turns sound off. After two seconds the countdown still reads 1, yet no
        // player was ever created.
        choose(R.id.beep_button, 0, 1);
        assertEquals("Beep: Off", label(R.id.beep_text));
        activity.findViewById(R.id.record_button).performClick();
        idle(1000);
        idle(1000);
        assertEquals("1", label(R.id.timedecrese_text));
        assertNull(activity.soundPlayer);
    }

    @Test
    public void burstWithoutTimerSavesEveryShot() throws Exception {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        openCameraScreen();
        choose(R.id.timer_button, 0, 5);
        choose(R.id.shot_button, 0, 2);
        activity.findViewById(R.id.record_button).performClick();
        // Each pass both moves looper time and sleeps in real time, so work on the looper and work
        // on any other thread can both progress. The loop ends once three files exist and
        // Preview.running is false, or after 10 s of real time.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while ((savedPictures().length < 3 || Preview.running) && System.nanoTime() < deadline) {
            idle(600);
            Thread.sleep(20);
        }
        assertEquals(3, savedPictures().length);
        assertFalse(Preview.running);
        // shotsTaken counts completed captures and must match the three chosen.
        assertEquals(3, Preview.shotsTaken);
    }
}
