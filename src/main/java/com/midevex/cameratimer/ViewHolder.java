/*
 * Holds the thumbnail ImageView of one recycled grid cell, stored as that cell's tag.
 */
package com.midevex.cameratimer;

import android.widget.ImageView;

final class ViewHolder {
	final ImageAdapter adapter;
	ImageView imageView;
	
	    ViewHolder(ImageAdapter adapter){
   		this.adapter = adapter;
    }
}
