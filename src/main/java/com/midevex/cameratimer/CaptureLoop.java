/*
 * Busy-waits on Preview's volatile flags on its own thread, firing a capture each time
 * shouldCapture is set, until SavePictureCallback clears running.
 */
package com.midevex.cameratimer;

final class CaptureLoop implements Runnable{
	
	@Override
	public final void run() {
		Preview.running = true;
		Preview.shouldCapture = true;
		Preview.shotsTaken = 0;
		while (Preview.running == true) {
			if (Preview.shouldCapture == true) {
				Preview.shouldCapture = false;
				Preview.shotsTaken++;
				Preview.captureImage();
			}
		}
	}
}
