package com.talbetec.BRClass.util;

import android.util.Log;

/** Static logging helpers writing to android.util.Log under one tag. */
public class BRLog {
	private static final String TAG = "GGTimeTable";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void v(String msg) {
		Log.v(TAG, msg);
	}
}
