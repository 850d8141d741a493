/*
 * Mutable holder for one app entry from the XML feed, with its name, url text and downloaded
 * bitmap, each filled separately by the parser as tags arrive.
 */
package com.midevex.cameratimer;

import android.graphics.Bitmap;

public final class AppInfo {
	private String  appName;
	private String  appUrl;
	private Bitmap  image;

	public final String getAppName() {
		return appName;
	}
	
	public final String getAppUrl() {
		return appUrl;
	}
	
	public final Bitmap getImage() {
		return image;
	}
	
	public final void setAppName(String appName) {
		this.appName = appName;
	}
	
	public final void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
	
	public final void setImage(Bitmap image) {
		this.image = image;
	}
	
}
