/*
 * Shows one .jpg from the CameraTimer folder on external storage full screen, with delete and
 * share buttons. onCreate lists the folder's .jpg files into imagePaths and shows the entry at the
 * "position" extra, keeping its Uri in the static imageUri. onStart then wires the buttons, and
 * upload shares that same entry.
 */
package com.midevex.cameratimer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class ImageViewClass extends Activity {

	private String folderPath;
	/**
	 * Absolute paths in listFiles order. position indexes into this list, so the list must be
	 * built the same way as whatever list picked the index.
	 */
	ArrayList<String> imagePaths = new ArrayList<String>();
	private ImageView imageView, deleteButton, shareButton;
	private int screenWidth, screenHeight;
	int position;

	/**
	 * Only appends, so callers clear imagePaths first, as onCreate does, or entries are
	 * duplicated. The suffix test is case-sensitive, so ".JPG" files are skipped.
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
		setContentView(R.layout.activity_image_view);
		folderPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/CameraTimer/";

		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		imagePaths.clear();
		getAllImages();
		imageView = (ImageView) findViewById(R.id.image_view);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				screenWidth, screenHeight);
		params.topMargin = screenWidth/30;
		imageView.setLayoutParams(params);
		// Defaults to 0 when the extra is missing. The list must hold more than position entries,
		// or get throws.
		position = getIntent().getIntExtra("position", 0);
		imageUri = Uri.fromFile(new File(imagePaths
				.get(position)));
		imageView.setImageURI(imageUri);

		deleteButton = (ImageView) findViewById(R.id.delete_button);
		RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(
				screenWidth / 5, screenHeight / 10);
		deleteButton.setLayoutParams(deleteParams);

		shareButton = (ImageView) findViewById(R.id.share_button);
		RelativeLayout.LayoutParams shareParams = new RelativeLayout.LayoutParams(
				screenWidth / 5, screenHeight / 10);
		shareParams.addRule(RelativeLayout.RIGHT_OF, deleteButton.getId());
		shareParams.leftMargin = screenWidth / 30;
		shareButton.setLayoutParams(shareParams);

	}
	
	/**
	 * A new banner is built on every resume, and any failure is caught so the image still shows
	 * without it.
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

	/**
	 * Listeners are set here because onCreate has already found the buttons; onStart runs again on
	 * each return and replaces them.
	 */
	@Override
	protected void onStart() {

		deleteButton.setOnClickListener(new DeleteClickListener(this));

		shareButton.setOnClickListener(new UploadClickListener(this));

		super.onStart();
	}
	
	/**
	 * Sends a file Uri for imagePaths[position] through a chooser titled "Share using". The
	 * clear-when-reset flag drops the launched activity from the task when the task is reset.
	 * Exceptions are caught and ignored.
	 */
	public void upload() {
		try {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/*");
			share.putExtra(
					Intent.EXTRA_STREAM,
					Uri.fromFile(new File(imagePaths
							.get(position))));
			share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			startActivity(Intent.createChooser(share, "Share using"));
		} catch (Exception e) {
		}
		
	}
	
	public static Uri imageUri;

}
