/*
 * Deletes the image file at the activity's current position in its path list, then finishes the
 * viewer; the delete result is not checked.
 */
package com.midevex.cameratimer;

import android.view.View;

import java.io.File;

final class DeleteClickListener implements View.OnClickListener {
	final ImageViewClass activity;
	
	DeleteClickListener(ImageViewClass activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		(new File(activity.imagePaths.get(activity.position))).delete();
		activity.finish();
	}
}
