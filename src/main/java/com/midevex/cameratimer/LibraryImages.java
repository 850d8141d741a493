/*
 * Shows every .jpg in the CameraTimer folder on external storage as a grid. onCreate sets the
 * folder path and finds the grid. onStart rebuilds the list and a new ImageAdapter each time the
 * screen becomes visible, so changes made elsewhere show on return, and onResume swaps in a fresh
 * banner.
 */
package com.midevex.cameratimer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class LibraryImages extends Activity {

	private String folderPath;
	private int screenWidth, screenHeight;
	private ArrayList<String> imagePaths = new ArrayList<String>();
	private GridView gridView;

	/**
	 * Appends absolute paths in listFiles order, using a case-sensitive ".jpg" suffix test; a
	 * missing folder or a failed listing leaves the list unchanged.
	 */
	public void getAllImages() {
		File directory = new File(folderPath);
		if (directory.isDirectory()) {
			File[] listFiles = directory.listFiles();
			if (listFiles != null) {
				for (File file : listFiles) {
					if (file.getName().endsWith(".jpg")) {
						imagePaths.add(file.getAbsolutePath());
						Log.e("imagePath", file.getAbsolutePath());
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_library_images);
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		folderPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/CameraTimer/";

		gridView = (GridView) findViewById(R.id.grid_view);

	}
	
	/**
	 * Failures while building the banner are caught, so the grid still works without one.
	 */
	@Override
	protected void onResume() {
		try {
		AdView adView = new AdView(this); 
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId(CameraActivity.bannerAdUnitId);

	    FrameLayout layout = (FrameLayout) findViewById(R.id.banner);
	    // Drops the banner of an earlier resume so only one stays.
	    layout.removeAllViews();
	    layout.addView(adView);
	    adView.loadAd(new AdRequest.Builder().build());
		} catch (Exception e) {
		}
	    super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Cleared first because getAllImages only appends; without this, every restart would
		// duplicate each image.
		imagePaths.clear();
		getAllImages();
		gridView.setAdapter(new ImageAdapter(this, imagePaths));
		gridView.setOnItemClickListener(new LibraryItemClickListener(this));
	}

}
