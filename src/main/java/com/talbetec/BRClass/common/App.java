/*
 * Application subclass that stores itself in a static field when Android constructs it. This gives
 * static access to the instance and to the registered MainActivity, plus global flags for screen
 * size and language.
 */
package com.talbetec.BRClass.common;

import android.app.Application;
import android.content.Context;

import com.jaldalor.ggtimetalbe.MainActivity;

public class App extends Application {

	private MainActivity m_MainActivity;
	public static boolean gIsMulti = false;
	public static boolean gIsKitkat = false;

	private static App instance;

	public static boolean IsPhone = true;
	public static boolean IsSmall = false;

	public static boolean IsQHD = false;
	public static boolean IsFHD = false;

	public static int ENG = 1;
	public static int KOR = 0;
	/**
	 * Language index read by BRStr: KOR (0) selects the first literal of each pair, and any other
	 * value selects the English one.
	 */
	public static int gIndexLanguge = 0;

	public App() {
		instance = this;
	}

	public static App getInstance() {
		return instance;
	}

	public static void setMainActivity(MainActivity app) {
		instance.m_MainActivity = app;
	}

	public static MainActivity getMainActivity() {
		return instance.m_MainActivity;
	}

	public static String getDefURL(Context context) {
		return context.getFilesDir().getAbsolutePath();
	}
}
