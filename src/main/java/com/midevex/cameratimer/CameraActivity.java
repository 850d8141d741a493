/*
 * Runs the main camera-timer screen and its exit and option dialogs. onCreate picks one of two
 * paths from a connectivity check. When online it creates and loads an interstitial ad, shows a
 * wait dialog, starts a repeating Timer and attaches an ad listener; when offline it sets the
 * layout and calls initViews at once. initViews lays out a preview area and a column of option
 * buttons from the display size, seeds the dialog selections, builds the pulse animation, wires
 * every button and adds a banner. onBackPressed sizes its exit dialog from pixelWidth and
 * pixelHeight, which only initViews fills, so it expects initViews to have run.
 */
package com.midevex.cameratimer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CameraActivity extends Activity {

	/**
	 * Real screen size in pixels from DisplayMetrics, set near the end of initViews. onBackPressed
	 * scales the whole exit dialog from a 480 by 800 reference against these, and they stay 0
	 * until initViews runs.
	 */
	private int pixelWidth, pixelHeight;

	/**
	 * Public static, so code outside this instance can reach the labels; each initViews call
	 * reassigns them to the views of the latest layout.
	 */
	public static TextView timerText, shotText,flashText, beepText, timeDecreaseText;
	public static ImageView recordButton;
	private RelativeLayout surfaceLayout, buttonsLayout;
	private RelativeLayout libraryButton, timerButton, shotButton, flashButton,
			cameraButton, beepButton;
	private int displayWidth, displayHeight;
	/**
	 * shotCount is reset to 1 by initViews when the shot label reads "1 Shot". cameraIndex is the
	 * preselected row of the camera dialog, where 0 is "Back Camera" and 1 is "Front Camera".
	 */
	public static int shotCount = 1, cameraIndex = 0;
	/**
	 * Index of the row checked when each option dialog opens; the default 0 is the first entry of
	 * each choice array in blockCategoryDialog.
	 */
	int timerChoice, shotChoice, flashChoice, beepChoice;

	AlertDialog choiceDialog;

	private String saveDirectory;

	MediaPlayer soundPlayer;
	Dialog exitDialog;

	/**
	 * Set to 1 in initViews only when the matching label shows its first option; otherwise they
	 * keep the default 0.
	 */
	int timerSetting, flashSetting, beepOn;

	public int countdownValue;
	Timer countdownTimer;

	ProgressDialog waitDialog;

	private Animation pulseAnimation;

	/**
	 * Set in onCreate and again in initViews. It gates the interstitial path, the exit dialog's
	 * icon layout and icon clicks, and the tool list fetch.
	 */
	private Boolean isOnline = false;
	private ConnectionDetector connectionDetector;

	/**
	 * The exit dialog uses this list only when it holds at least four entries, and then shows just
	 * the first four.
	 */
	public static List<AppInfo> appList;

	Handler handler = new Handler();

	InterstitialAd interstitialAd;
	private String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

	TimerTask countdownTask;

	// Counted on the Timer's thread and read on the main thread.
	volatile int counter = 0;
	/**
	 * Both Handlers are created during field initialisation on the thread that builds the
	 * activity, so a Runnable posted to uiHandler, like updateRunnable, runs there and not on the
	 * Timer thread.
	 */
	final Handler uiHandler = new Handler();
	final Runnable updateRunnable = new CountdownRunnable(this);

	/**
	 * Builds a fresh task on each call, because a TimerTask that has been scheduled once cannot be
	 * scheduled again; startTimer calls this before every schedule.
	 */
	public void initializeTimerTask() {
		countdownTask = new CountdownTask(this);
	}

	/**
	 * Starts an asynchronous load with a default request. interstitialAd must already exist with
	 * its ad unit set, which onCreate does just before this call.
	 */
	final void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	
	/**
	 * Replaces the default back action with a custom exit dialog, so a back press no longer
	 * finishes the activity; closing is left to the listeners on the dialog's buttons. Any
	 * exception while building the dialog is caught and ignored, and then the back press has no
	 * visible effect.
	 */
	@Override
	public void onBackPressed() {
		try {
			exitDialog = new Dialog(this);
			exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			exitDialog.setContentView(R.layout.exit_layout);
			// Not cancelable, so back or an outside touch does not close it; only the dialog's own
			// button listeners can.
			exitDialog.setCancelable(false);
			exitDialog.show();
			ImageView cancel, exit;
			ImageView app1, app2, app3, app4;
			TextView app1name, app2name, app3name, app4name;
			RelativeLayout rootLayout;
			LinearLayout appsLayout;

			rootLayout = (RelativeLayout) exitDialog
					.findViewById(R.id.rootLayout);
			appsLayout = (LinearLayout) exitDialog.findViewById(R.id.appsbg);
			cancel = (ImageView) exitDialog.findViewById(R.id.cancel);
			exit = (ImageView) exitDialog.findViewById(R.id.exit);
			app1 = (ImageView) exitDialog.findViewById(R.id.app1);
			app2 = (ImageView) exitDialog.findViewById(R.id.app2);
			app3 = (ImageView) exitDialog.findViewById(R.id.app3);
			app4 = (ImageView) exitDialog.findViewById(R.id.app4);

			app1name = (TextView) exitDialog.findViewById(R.id.app1name);
			app2name = (TextView) exitDialog.findViewById(R.id.app2name);
			app3name = (TextView) exitDialog.findViewById(R.id.app3name);
			app4name = (TextView) exitDialog.findViewById(R.id.app4name);

			// Names are filled only when there are four or more apps; with fewer, the name views
			// keep their layout text.
			if(appList != null){
				if(appList.size() >= 4){
					app1name.setText(appList.get(0).getAppName());
					app2name.setText(appList.get(1).getAppName());
					app3name.setText(appList.get(2).getAppName());
					app4name.setText(appList.get(3).getAppName());
				}
			}

			// Sizes are scaled from a 480 by 800 reference. On a 480x800 screen the dialog is
			// 450x750, exit is 300x115 at (60, 450) and cancel is 300x125 at (60, 550).
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					pixelWidth * 450 / 480, pixelHeight * 750 / 800);
			rootLayout.setLayoutParams(layoutParams);

			RelativeLayout.LayoutParams exitParams = new RelativeLayout.LayoutParams(
					pixelWidth * 300 / 480, pixelHeight * 115 / 800);
			exitParams.setMargins(pixelWidth * 60 / 480, pixelHeight * 450
					/ 800, 0, 0);
			exit.setLayoutParams(exitParams);

			RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
					pixelWidth * 300 / 480, pixelHeight * 125 / 800);
			cancelParams.setMargins(pixelWidth * 60 / 480, pixelHeight * 550
					/ 800, 0, 0);
			cancel.setLayoutParams(cancelParams);

			// The apps strip is full width with pixelWidth/50 on each side; at width 480 it is 436
			// pixels tall, with 9 pixel side margins.
			RelativeLayout.LayoutParams appsParams = new RelativeLayout.LayoutParams(
					pixelWidth, (int) (pixelWidth / 1.1));
			appsParams.setMargins(pixelWidth / 50, 0, pixelWidth / 50, 0);
			appsLayout.setLayoutParams(appsParams);

			// Icons are repositioned only when online; offline they keep the layout's own params.
			// Each slot shifts right by 1.2 times pixelWidth/5. At 480x800 the left edges are 19,
			// 134, 249 and 364, and each icon is 266 wide, 96 high and 88 down. pixelWidth/25
			// truncates before the double math.
			if (isOnline) {
				RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
						pixelHeight / 3, pixelWidth / 5);
				imageParams.setMargins(pixelWidth / 25, pixelHeight / 9, 0, 0);
				app1.setLayoutParams(imageParams);

				RelativeLayout.LayoutParams imageParams2 = new RelativeLayout.LayoutParams(
						pixelHeight / 3, pixelWidth / 5);
				imageParams2.setMargins(
						(int) ((pixelWidth / 25 + 1.2 * pixelWidth / 5)),
						pixelHeight / 9, 0, 0);
				app2.setLayoutParams(imageParams2);

				RelativeLayout.LayoutParams imageParams3 = new RelativeLayout.LayoutParams(
						pixelHeight / 3, pixelWidth / 5);
				imageParams3.setMargins(
						(int) ((pixelWidth / 25 + 2.4 * pixelWidth / 5)),
						pixelHeight / 9, 0, 0);
				app3.setLayoutParams(imageParams3);

				RelativeLayout.LayoutParams imageParams4 = new RelativeLayout.LayoutParams(
						pixelHeight / 3, pixelWidth / 5);
				imageParams4.setMargins(
						(int) ((pixelWidth / 25 + 3.6 * pixelWidth / 5)),
						pixelHeight / 9, 0, 0);
				app4.setLayoutParams(imageParams4);
			}

			// Name labels reuse the icons' horizontal slots with a fixed 15 pixel top margin, and
			// are placed whether online or not.
			RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(
					pixelHeight / 3, pixelWidth / 5);
			nameParams.setMargins(pixelWidth / 25, 15, 0, 0);
			app1name.setLayoutParams(nameParams);

			RelativeLayout.LayoutParams nameParams2 = new RelativeLayout.LayoutParams(
					pixelHeight / 3, pixelWidth / 5);
			nameParams2.setMargins(
					(int) ((pixelWidth / 25 + 1.2 * pixelWidth / 5)), 15, 0, 0);
			app2name.setLayoutParams(nameParams2);

			RelativeLayout.LayoutParams nameParams3 = new RelativeLayout.LayoutParams(
					pixelHeight / 3, pixelWidth / 5);
			nameParams3.setMargins(
					(int) ((pixelWidth / 25 + 2.4 * pixelWidth / 5)), 15, 0, 0);
			app3name.setLayoutParams(nameParams3);

			RelativeLayout.LayoutParams nameParams4 = new RelativeLayout.LayoutParams(
					pixelHeight / 3, pixelWidth / 5);
			nameParams4.setMargins(
					(int) ((pixelWidth / 25 + 3.6 * pixelWidth / 5)), 15, 0, 0);
			app4name.setLayoutParams(nameParams4);

			// One shared pulseAnimation instance drives all four icons; the field is assigned only
			// in initViews.
			if(appList != null){
				if(appList.size() >= 4){
					app1.setImageBitmap(appList.get(0).getImage());
					app2.setImageBitmap(appList.get(1).getImage());
					app3.setImageBitmap(appList.get(2).getImage());
					app4.setImageBitmap(appList.get(3).getImage());
					
					app1.startAnimation(pulseAnimation);
					app2.startAnimation(pulseAnimation);
					app3.startAnimation(pulseAnimation);
					app4.startAnimation(pulseAnimation);
				}
			}
			// Icon clicks are wired only when the device is online and four apps exist; otherwise
			// no listener is set here.
			if (isOnline) {
				if(appList != null){
					if(appList.size() >= 4){
						app1.setOnClickListener(new AppClickListener1(this));
						app2.setOnClickListener(new AppClickListener2(this));
						app3.setOnClickListener(new AppClickListener3(this));
						app4.setOnClickListener(new AppClickListener4(this));
					}
				}
			}

			cancel.setOnClickListener(new DismissDialogClickListener(this));

			exit.setOnClickListener(new DismissAndFinishClickListener(this));

		} catch (Exception e) {
		}
	}

	/**
	 * Shows a non-cancelable wait dialog, then runs countdownTask on a new Timer thread after 10
	 * ms and every 500 ms after that. Nothing in this method dismisses waitDialog.
	 */
	public void startTimer() {
		waitDialog = ProgressDialog.show(this, null, "please wait...", false,
				false);
		countdownTimer = new Timer();
		initializeTimerTask();
		countdownTimer.schedule(countdownTask, 10, 500);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		connectionDetector = new ConnectionDetector(getApplicationContext());
		isOnline = connectionDetector.isConnectingToInternet();
		// The online path calls neither setContentView nor initViews here; the ad listener is
		// attached after the load has already started.
		if (isOnline) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(interstitialAdUnitId);
			loadInterstitial();
			startTimer();
			interstitialAd.setAdListener(new AdClosedListener(this));
		} else {
			setContentView(R.layout.activity_main);
			initViews();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * mkdir creates only the final CameraTimer folder, not missing parents. The library and viewer
	 * screens rebuild this same path.
	 */
	public void createDirectory() {
		saveDirectory = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/CameraTimer/";
		File dir = new File(saveDirectory);
		if (!dir.exists()) {
			dir.mkdir();
		}
	}

	/**
	 * Opens one single-choice dialog per call, chosen by id. timerButton, shotButton and
	 * flashButton must match exactly, beepButton matches as a substring, and any other id falls
	 * through to the camera list. That last branch adds items only with more than one camera;
	 * otherwise an empty dialog is still shown. The checked row comes from the matching choice
	 * field, so timerChoice 2 checks "Timer: 10 Sec".
	 */
	public void blockCategoryDialog(String id) {
		final CharSequence[] choiceTimer = { "Timer: 3 Sec", "Timer: 5 Sec",
				"Timer: 10 Sec", "Timer: 15 Sec", "Timer: 30 Sec",
				"Timer: None" };

		final CharSequence[] choiceShot = { "1 Shot", "2 Shot", "3 Shot",
				"4 Shot", "5 Shot", "6 Shot", "7 Shot", "8 Shot", "9 Shot",
				"10 Shot" };

		final CharSequence[] choiceFlash = { "Flash: Auto", "Flash: Off",
				"Flash: On", };
		final CharSequence[] choiceBeep = { "Beep: On", "Beep: Off", };
		final CharSequence[] choiceCamera = { "Back Camera", "Front Camera" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (id.equals("timerButton")) {
			builder.setSingleChoiceItems(choiceTimer, timerChoice,
					new TimerDialogListener(this));
		} else if (id.equals("shotButton")) {
			builder.setSingleChoiceItems(choiceShot, shotChoice,
					new ShotsDialogListener(this));
		} else if (id.equals("flashButton")) {
			builder.setSingleChoiceItems(choiceFlash, flashChoice,
					new FlashDialogListener(this));
		} else if (id.contains("beepButton")) {
			builder.setSingleChoiceItems(choiceBeep, beepChoice,
					new BeepDialogListener(this));
		} else if(Camera.getNumberOfCameras() > 1){
			builder.setSingleChoiceItems(choiceCamera, cameraIndex,
					new CameraSwitchListener(this));
		}
		choiceDialog = builder.create();
		choiceDialog.show();
	}

	/**
	 * Read by the library and viewer screens for their banners.
	 */
	public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";

	/**
	 * Must run after setContentView(R.layout.activity_main), because every findViewById here
	 * targets that layout.
	 */
	public void initViews() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.createDirectory();

		// The preview takes 80 percent of the width and the button column takes the rest. On a
		// 1280x720 display the preview is 1024 wide and each button is 256 wide; the record button
		// is 120 tall and the others are 90.
		Display display = getWindowManager().getDefaultDisplay();
		displayWidth = display.getWidth();
		displayHeight = display.getHeight();

		timerText = (TextView) findViewById(R.id.timer_text);
		shotText = (TextView) findViewById(R.id.shot_text);
		flashText = (TextView) findViewById(R.id.flash_text);
		beepText = (TextView) findViewById(R.id.beep_text);

		surfaceLayout = (RelativeLayout) findViewById(R.id.back_camera_surfaceview_layout);
		RelativeLayout.LayoutParams surfaceParams = new RelativeLayout.LayoutParams(
				(int) (displayWidth / 1.25), displayHeight);
		surfaceLayout.setLayoutParams(surfaceParams);
		
		timeDecreaseText = (TextView) findViewById(R.id.timedecrese_text);

		buttonsLayout = (RelativeLayout) findViewById(R.id.buttons_layout);
		RelativeLayout.LayoutParams buttonsParams = new RelativeLayout.LayoutParams(
				(int) (displayWidth - displayWidth / 1.25), displayHeight);
		// RIGHT_OF puts the button column after the preview area, so together they span about the
		// display width.
		buttonsParams.addRule(RelativeLayout.RIGHT_OF, surfaceLayout.getId());
		buttonsLayout.setLayoutParams(buttonsParams);

		recordButton = (ImageView) findViewById(R.id.record_button);
		RelativeLayout.LayoutParams recordParams = new RelativeLayout.LayoutParams(
				(int) (displayWidth - displayWidth / 1.25), displayHeight / 6);
		recordButton.setLayoutParams(recordParams);

		libraryButton = (RelativeLayout) findViewById(R.id.library_button);
		RelativeLayout.LayoutParams libraryParams = new RelativeLayout.LayoutParams(
				(int) (displayWidth - displayWidth / 1.25), displayHeight / 8);
		// Buttons form a vertical chain, each placed BELOW the previous one with a 5 pixel gap, in
		// the order record, library, timer, shot, flash, camera, beep.
		libraryParams.addRule(RelativeLayout.BELOW, recordButton.getId());
		libraryParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		libraryParams.topMargin = 5;
		libraryButton.setGravity(Gravity.CENTER);
		libraryButton.setLayoutParams(libraryParams);

		timerButton = (RelativeLayout) findViewById(R.id.timer_button);
		RelativeLayout.LayoutParams timerParams = new RelativeLayout.LayoutParams(
				(int) (displayWidth - displayWidth / 1.25), displayHeight / 8);
		timerParams.addRule(RelativeLayout.BELOW, libraryButton.getId());
		timerParams.topMargin = 5;
		timerButton.setGravity(Gravity.CENTER);
		timerButton.setLayoutParams(timerParams);
		// Choice fields are seeded from the layout's starting labels; if a label differs, the
		// defaults are kept. The beep check uses contains, so any label containing "Beep: On"
		// counts.
		if (timerText.getText().toString().equals("Timer: 3 Sec")) {
			Log.e("timertext", timerText.getText().toString());
			timerSetting = 1;
			timerChoice = 0;
		}

		shotButton = (RelativeLayout) findViewById(R.id.shot_button);
		RelativeLayout.LayoutParams shotParams = new RelativeLayout.LayoutParams(
				(int) (displayWidth - displayWidth / 1.25), displayHeight / 8);
		shotParams.addRule(RelativeLayout.BELOW, timerButton.getId());
		shotParams.topMargin = 5;
		shotButton.setGravity(Gravity.CENTER);
		shotButton.setLayoutParams(shotParams);
		if (shotText.getText().toString().equals("1 Shot")) {
			Log.e("shottext", shotText.getText().toString());
			shotCount = 1;
			shotChoice = 0;
		}

		flashButton = (RelativeLayout) findViewById(R.id.flash_button);
		RelativeLayout.LayoutParams flashParams = new RelativeLayout.LayoutParams(
				(int) (displayWidth - displayWidth / 1.25), displayHeight / 8);
		flashParams.addRule(RelativeLayout.BELOW, shotButton.getId());
		flashParams.topMargin = 5;
		flashButton.setGravity(Gravity.CENTER);
		flashButton.setLayoutParams(flashParams);
		if (flashText.getText().toString().equals("Flash: Auto")) {
			flashSetting = 1;
			Log.e("flashtext", flashText.getText().toString());
			flashChoice = 0;
		}

		cameraButton = (RelativeLayout) findViewById(R.id.camera_button);
		RelativeLayout.LayoutParams cameraParams = new RelativeLayout.LayoutParams(
				(int) (displayWidth - displayWidth / 1.25), displayHeight / 8);
		cameraParams.addRule(RelativeLayout.BELOW, flashButton.getId());
		cameraParams.topMargin = 5;
		cameraButton.setGravity(Gravity.CENTER);
		cameraButton.setLayoutParams(cameraParams);

		beepButton = (RelativeLayout) findViewById(R.id.beep_button);
		RelativeLayout.LayoutParams beepParams = new RelativeLayout.LayoutParams(
				(int) (displayWidth - displayWidth / 1.25), displayHeight / 8);
		beepParams.addRule(RelativeLayout.BELOW, cameraButton.getId());
		beepParams.topMargin = 5;
		beepButton.setGravity(Gravity.CENTER);
		beepButton.setLayoutParams(beepParams);
		if (beepText.getText().toString().contains("Beep: On")) {
			Log.e("beepText", beepText.getText().toString() + "");
			beepOn = 1;
			beepChoice = 0;
		}
		// Read from the same display as displayWidth and displayHeight; onBackPressed depends on
		// these being set here.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		pixelHeight = metrics.heightPixels;
		pixelWidth = metrics.widthPixels;

		// The pulse shrinks the view to 90 percent around its centre over 300 ms and grows back,
		// forever, so one full cycle takes 600 ms.
		pulseAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		pulseAnimation.setDuration(300);
		pulseAnimation.setInterpolator(new LinearInterpolator());
		pulseAnimation.setRepeatCount(Animation.INFINITE);
		pulseAnimation.setRepeatMode(Animation.REVERSE);

		// Connectivity is checked again, so isOnline reflects the state when the views are built,
		// and the tool list fetch starts only then.
		connectionDetector = new ConnectionDetector(
				getApplicationContext());

		isOnline = connectionDetector.isConnectingToInternet();
		if (isOnline) {
			new ToolsXmlFetchTask(this)
			.execute("");
		}

		recordButton.setOnClickListener(new TimerSelectClickListener(this));

		libraryButton.setOnClickListener(new OpenLibraryClickListener(this));

		timerButton.setOnClickListener(new TimerButtonClickListener(this));

		shotButton.setOnClickListener(new ShotButtonClickListener(this));

		flashButton.setOnClickListener(new FlashButtonClickListener(this));

		cameraButton.setOnClickListener(new CameraSwitchClickListener(this));

		beepButton.setOnClickListener(new BeepButtonListener(this));
		
		// The banner is added in code into R.id.banner, full width and pinned to the parent's top.
		// Any failure is caught and ignored, so the screen still works without it.
		try{
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(bannerAdUnitId);
			
			RelativeLayout bannerlayout = (RelativeLayout)findViewById(R.id.banner);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	        bannerlayout.setLayoutParams(layoutParams);
			
			bannerlayout.addView(adView);
			
			adView.loadAd(new AdRequest.Builder().build());
			
		} catch(Exception e){
		}
		
	}
}
