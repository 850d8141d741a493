/*
 * Click handler that passes the key "beepButton" to the activity's blockCategoryDialog.
 */
package com.midevex.cameratimer;

import android.view.View;

final class BeepButtonListener implements View.OnClickListener {
	final CameraActivity activity;
	
    BeepButtonListener(CameraActivity activity){
    	this.activity = activity;
    }
    
    @Override
	public final void onClick(View view) {
		activity.blockCategoryDialog("beepButton");
	}
}
