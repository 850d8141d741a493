/*
 * Forwards a click to the image viewer's upload method and does nothing else.
 */
package com.midevex.cameratimer;

import android.view.View;

final class UploadClickListener implements View.OnClickListener {
	final ImageViewClass activity;
	
	UploadClickListener(ImageViewClass activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.upload();
	}
}
