/*
 * Surface view whose camera, holder, context and callbacks are static fields shared across the
 * app; each new instance overwrites them. It opens a camera when the surface is created, releases
 * it when the surface is destroyed, and can switch between camera ids 0 and 1. A capture applies
 * the flash mode from the flash label text, then takes one picture or starts CaptureLoop on a new
 * thread; SavePictureCallback drives each further shot through the running and shouldCapture
 * flags.
 */
package com.midevex.cameratimer;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import java.io.IOException;

public class Preview extends SurfaceView implements SurfaceHolder.Callback {
	private static SurfaceHolder holder;
	public static Context context;
	public static Camera camera;
	private static Camera.PictureCallback rawCallback;
	private static Camera.PictureCallback jpegCallback;
	private static Camera.ShutterCallback shutterCallback;
	/**
	 * These two flags are volatile because CaptureLoop reads them on its own thread while
	 * SavePictureCallback writes them.
	 */
	public static volatile boolean running = true;
	public static volatile boolean shouldCapture = true;
	public static int shotsTaken;

	public Preview(Context con, AttributeSet attributeSet) {
		super(con, attributeSet);
		context = con;
		holder = getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		rawCallback = new RawPictureCallback(this);
		shutterCallback = new ShutterSoundCallback(this);
		jpegCallback = new SavePictureCallback(this);
	}

	/**
	 * Called when the countdown reaches zero; it needs camera to be open, and otherwise the
	 * failure ends in the toast below.
	 */
	public static void LoadSettingsAndCaptureImage() {
		try {
			camera.setPreviewDisplay(holder);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			Camera.Parameters parameters = camera.getParameters();
			// The comparisons are exact, with "Auto" capitalised and "off" and "on" in lower case;
			// any other label text leaves the flash mode unchanged.
			if (CameraActivity.flashText.getText().toString()
					.equals("Flash: Auto")) {
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
			} else if (CameraActivity.flashText.getText().toString()
					.equals("Flash: off")) {
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			} else if (CameraActivity.flashText.getText().toString()
					.equals("Flash: on")) {
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
			}
			camera.setParameters(parameters);
			camera.startPreview();
			// "10 Shots" does not contain "1 Shot" because a 0 follows the 1, so only the
			// single-shot label takes this branch.
			if (CameraActivity.shotText.getText().toString()
					.contains("1 Shot")) {
				captureImage();
			} else {
				Thread loopThread = new Thread(new CaptureLoop());
				loopThread.start();
			}
		} catch (Exception e) {
			// Any failure while setting parameters or starting the preview ends the capture with
			// only this toast.
			Toast.makeText(context, "Picture not taken", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Exceptions, including a null camera, are swallowed, so a failed shot leaves no trace.
	 */
	static public void captureImage() {
		try {
			// Argument order is shutter, raw, jpeg: rawCallback only logs, while jpegCallback
			// saves the JPEG bytes.
			camera.takePicture(shutterCallback, rawCallback, jpegCallback);
		} catch (Exception e) {

		}
	}

	/**
	 * The current camera is released before id 0 is opened. If id 0 is not back-facing, no camera
	 * is reopened, yet cameraFacing still becomes "back".
	 */
	static public void switchtoBack() {
		try {
			camera.stopPreview();
			camera.release();
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			Camera.getCameraInfo(0, cameraInfo);
			if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				camera = Camera.open(0);
				camera.setPreviewDisplay(holder);
				AppConstants.cameraFacing = "back";
				camera.startPreview();
			}
		} catch (Exception e) {

		}
		AppConstants.cameraFacing = "back";
	}

	/**
	 * Releases the current camera and reopens id 1 only if it reports front-facing; cameraFacing
	 * becomes "front" even when nothing is reopened or an exception is swallowed.
	 */
	static public void switchtoFront() {
		try {
			camera.stopPreview();
			camera.release();
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			Camera.getCameraInfo(1, cameraInfo);
			if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				camera = Camera.open(1);
				camera.setPreviewDisplay(holder);
				AppConstants.cameraFacing = "front";
				camera.startPreview();
			}
		} catch (Exception e) {

		}
		AppConstants.cameraFacing = "front";
	}

	/**
	 * Returns the lowest id that is back- or front-facing, whichever comes first, and records its
	 * facing and index; returns -1 with that state untouched when no camera reports either facing.
	 */
	public int findCameraID() {
		int camId = -1;
		int numberOfCameras = Camera.getNumberOfCameras();

		for (int i = 0; i < numberOfCameras; i++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, info);

			if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				camId = i;
				AppConstants.cameraFacing = "back";
				CameraActivity.cameraIndex = 0;
				break;
			} else if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				camId = i;
				AppConstants.cameraFacing = "front";
				CameraActivity.cameraIndex = 1;
				break;
			}
		}

		return camId;
	}

	/**
	 * Flash is set only for the Auto label, but flashMode becomes "auto" either way.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		try {
			Camera.Parameters parameters = camera.getParameters();
			if (CameraActivity.flashText.getText().toString()
					.equals("Flash: Auto")) {
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
			}
			AppConstants.flashMode = "auto";
			camera.setParameters(parameters);
			camera.startPreview();
			Log.e("", "surfacechanged");
		} catch (Exception e) {

		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// If opening fails, camera keeps its previous value and only a toast is shown; if the
			// preview display fails, the opened camera is released and cleared.
			camera = Camera.open(findCameraID());
			camera.setPreviewDisplay(Preview.holder);
		} catch (RuntimeException e) {
			Toast.makeText(context,
					"Camera opened by another app. Please close that app first.",
					Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			camera.release();
			camera = null;
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		try {
			// A null camera throws here and the exception is swallowed, so repeated destroys are
			// harmless.
			camera.stopPreview();
			camera.release();
			camera = null;
			Log.e("", "surface destroyed");
		} catch (Exception e) {

		}
	}
}
