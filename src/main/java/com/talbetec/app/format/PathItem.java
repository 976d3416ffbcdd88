package com.talbetec.app.format;

import android.graphics.Bitmap;

/** One picture: where it is saved, where it was taken from, and its decoded bitmap once loaded. */
public class PathItem {
	public String savePath;
	public String getPath;
	public boolean isTaken;
	public Bitmap bitmap;

	public PathItem(String savePath, String getPath, boolean isTaken) {
		this.savePath = savePath;
		this.getPath = getPath;
		this.isTaken = isTaken;
	}
}
