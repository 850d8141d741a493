/*
 * Opens ImageViewClass for a tapped grid cell, passing the cell's position as the "position" int
 * extra.
 */
package com.midevex.cameratimer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class LibraryItemClickListener implements AdapterView.OnItemClickListener {
	final LibraryImages activity;
	
	LibraryItemClickListener(LibraryImages activity){
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView adapterview, View view, int position,long id) {
		Intent albumIntent = new Intent(activity, ImageViewClass.class);
		albumIntent.putExtra("position", position);
		activity.startActivity(albumIntent);
	}
}
