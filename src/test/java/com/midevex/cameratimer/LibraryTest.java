/*
 * Robolectric tests of the picture library. setUp puts two 640 by 480 JPEGs and a text file in the
 * external-storage CameraTimer folder. openLibrary reaches LibraryImages through the intent
 * started by the camera screen's library button, and openViewer goes on from a grid cell to
 * ImageViewClass. Native graphics mode means bitmaps are really encoded and decoded, so thumbnail
 * and drawable sizes can be checked. Connectivity is left without an active network, so each
 * CameraActivity builds its screen at once.
 */
package com.midevex.cameratimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The library grid from the camera screen, and the image viewer from a grid cell. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {

    File folder;

    @Before
    public void setUp() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        folder = new File(Environment.getExternalStorageDirectory(), "CameraTimer");
        folder.mkdirs();
        savePicture("1.jpg");
        savePicture("2.jpg");
        // A file that is not a jpg: the grid count of 2 shows that it is skipped.
        new File(folder, "notes.txt").createNewFile();
    }

    void savePicture(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        // try-with-resources closes the stream even if compress throws, so the file is complete
        // before any activity scans the folder.
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Keeps listFiles order. The viewer tests tap the grid at the same position they index here,
     * which relies on the grid listing files in the same order.
     */
    List<File> pictures() {
        List<File> pictures = new ArrayList<>();
        for (File file : folder.listFiles()) {
            if (file.getName().endsWith(".jpg")) {
                pictures.add(file);
            }
        }
        return pictures;
    }

    ActivityController<LibraryImages> openLibrary() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        camera.findViewById(R.id.library_button).performClick();
        // Robolectric does not launch the next activity itself; the started intent is read back
        // and used to build LibraryImages by hand.
        Intent intent = shadowOf(camera).getNextStartedActivity();
        assertEquals(LibraryImages.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LibraryImages.class, intent).setup();
    }

    @Test
    public void libraryGridListsEveryJpgAndRefreshesOnStart() throws Exception {
        ActivityController<LibraryImages> controller = openLibrary();
        LibraryImages library = controller.get();
        ViewGroup banner = library.findViewById(R.id.banner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        GridView grid = library.findViewById(R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        ImageView cell = (ImageView) grid.getAdapter().getView(0, null, grid);
        Bitmap thumbnail = ((BitmapDrawable) cell.getDrawable()).getBitmap();
        // The cell holds a 160 by 120 bitmap, a quarter of each side of the 640 by 480 file, so
        // the grid decodes a reduced thumbnail rather than the full picture.
        assertEquals(160, thumbnail.getWidth());
        assertEquals(120, thumbnail.getHeight());

        savePicture("3.jpg");
        // The stop and restart cycle must rescan the folder so the new 3.jpg appears. The banner
        // must still hold one child, so starting again does not add a second ad view.
        controller.pause().stop().restart().start().resume();
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void sampleSizeIsTheSmallerRoundedRatio() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        // 4000/160 gives 25 and 3000/96 gives 31.25, rounded to 31; the smaller, 25, is returned.
        assertEquals(25, ImageAdapter.calculateInSampleSize(options, 160, 96));
        options.outWidth = 160;
        options.outHeight = 90;
        // For a picture already at the requested size, 160/160 is 1 and 90/96 is about 0.94,
        // rounded to 1, so the result is 1.
        assertEquals(1, ImageAdapter.calculateInSampleSize(options, 160, 96));
    }

    ActivityController<ImageViewClass> openViewer(int position) {
        LibraryImages library = openLibrary().get();
        GridView grid = library.findViewById(R.id.grid_view);
        shadowOf(grid).performItemClick(position);
        Intent intent = shadowOf(library).getNextStartedActivity();
        assertEquals(ImageViewClass.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ImageViewClass.class, intent).setup();
    }

    @Test
    public void viewerShowsTheTappedPictureAndDeletesIt() {
        File tapped = pictures().get(1);
        ImageViewClass viewer = openViewer(1).get();
        // The viewer exposes the shown file as the static imageUri. A drawable 640 wide shows the
        // full picture is loaded, not the grid thumbnail.
        assertEquals(Uri.fromFile(tapped), ImageViewClass.imageUri);
        ImageView image = viewer.findViewById(R.id.image_view);
        assertEquals(640, image.getDrawable().getIntrinsicWidth());

        // Delete removes the file from the folder and finishes the viewer.
        viewer.findViewById(R.id.delete_button).performClick();
        assertFalse(tapped.exists());
        assertEquals(1, pictures().size());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void viewerSharesTheShownPicture() {
        File shown = pictures().get(0);
        ActivityController<ImageViewClass> controller = openViewer(0);
        ImageViewClass viewer = controller.get();
        viewer.findViewById(R.id.share_button).performClick();
        // The share chooser is another activity, so the viewer pauses and resumes. It must still
        // hold a single banner child afterwards.
        controller.pause().resume();
        assertEquals(1, ((ViewGroup) viewer.findViewById(R.id.banner)).getChildCount());
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(Uri.fromFile(shown), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Sharing leaves the file in place.
        assertTrue(shown.exists());
    }
}
