/*
 * Drives a home-screen widget that shows a date header and a stored picture behind an optional
 * lock overlay. initSetting builds new RemoteViews whose buttons broadcast custom actions back to
 * this provider, and hideLock and setData then fill in the lock and content state. onReceive maps
 * each action either to starting an activity or to toggling views, and ends by pushing remoteViews
 * to all instances. State lives in static fields and in the store from TIDataCtrl.getPFCMain,
 * where KEY_SWIDTH_PW turns the lock on and KEY_PW_OK records an unlock. The shown date passes
 * between broadcasts through KEY_DATE_SEL, which is written before an activity starts and read,
 * then cleared, by onUpdate.
 */
package com.jaldalor.ggtimetalbe.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TITheme;
import com.talbetec.app.format.GroupData;
import com.jaldalor.ggtimetalbe.MainActivity;
import com.jaldalor.ggtimetalbe.R;
import com.jaldalor.ggtimetalbe.WidgetPasswordActivity;
import com.jaldalor.ggtimetalbe.WidgetRegistActivity;
import com.jaldalor.ggtimetalbe.WidgetSetActivity;

import java.util.ArrayList;

public class WIdgetTable extends AppWidgetProvider {

	/**
	 * Same string as the framework's options-changed broadcast, which is sent when a widget is
	 * resized; onReceive treats it as a full rebuild that also relocks.
	 */
	public static final String APPWIDGET_UPDATE_OPTIONS = "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS";

	/**
	 * Custom actions, used as click broadcasts built in initSetting and dispatched in onReceive;
	 * each must be a distinct string, because every PendingIntent uses request code 0 and they
	 * differ only by action.
	 */
	public static final String ACTION_TABLE_CLICK = "com.jaldalor.ggtimetalbe.widget_layout.ACTION_TABLE_CLICK";

	public static final String ACTION_APPGOGO = "com.jaldalor.ggtimetalbe.widget_layout.APPGOGO";
	public static final String ACTION_APPSET = "com.jaldalor.ggtimetalbe.widget_layout.APPSET";
	public static final String ACTION_APPWRITE = "com.jaldalor.ggtimetalbe.widget_layout.APPWRITE";

	public static final String ACTION_MENU_OPEN = "com.jaldalor.ggtimetalbe.widget_layout.ACTION_MENU_OPEN";
	public static final String ACTION_MENU_CLOSE = "com.jaldalor.ggtimetalbe.widget_layout.ACTION_MENU_CLOSE";

	public static final String ACTION_REFRESH = "com.jaldalor.ggtimetalbe.widget_layout.ACTION_REFRESH";

	public static final String ACTION_LOCK = "com.jaldalor.ggtimetalbe.widget_layout.LOCK";
	public static final String ACTION_LOCK_GO = "com.jaldalor.ggtimetalbe.widget_layout.LOCK_GO";
	public static final String ACTION_GET_CLICK = "com.jaldalor.ggtimetalbe.widget_layout.ACTION_GET_CLICK";

	private static int LayoutID = R.layout.widget_layout;

	/**
	 * Replaced at the start of each onReceive and again by initSetting; every helper writes into
	 * whichever instance is current, so on a full update initSetting must run before hideLock and
	 * setData.
	 */
	private RemoteViews remoteViews = null;
	private ComponentName recordWidget;

	/**
	 * Header text sizes, indexed by the KEY_WIDGET_TEXT_S setting from 0 to 4; the default index 2
	 * gives 20, and any index outside 0..4 throws ArrayIndexOutOfBoundsException.
	 */
	private static final float arrTextSizeT[] = { 16, 18, 20, 22, 24.5f };
	private static final float arrTextSizeL[] = { 14.5f, 16, 17.5f, 19.5f, 22 };
	/**
	 * True while the content may be shown: it is forced true when the lock setting is off and
	 * otherwise mirrors KEY_PW_OK. It is static, so the value set in onUpdate is seen by the later
	 * onReceive branches.
	 */
	public static boolean isPasswordOK = false;

	/**
	 * Last transparency percentage read by changeBackColor, kept before it is scaled to an alpha
	 * byte.
	 */
	private static int m_backRate = -1;

	/**
	 * Date shown in the header; it starts null and is refilled with today wherever it is found
	 * null.
	 */
	private static DateForm curDate = null;
	/**
	 * Row count from KEY_WIDGET_LIST_C, set by initSetting with a default of 7.
	 */
	private static int m_list_count = 0;

	private static String m_content[] = new String[9];

	/**
	 * Reached through super.onReceive for an update broadcast. A pending KEY_DATE_SEL date is
	 * consumed only once, because it is cleared and committed right after being read; the next
	 * update therefore falls back to today.
	 */
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		// Unlocked by default; only when the lock setting is on does the stored KEY_PW_OK decide.
		isPasswordOK = true;
		if (TIDataCtrl.getPFCMain(context).getBoolean(
				"KEY_SWIDTH_PW", false) == true)
			isPasswordOK = TIDataCtrl.getPFCMain(context).getBoolean(
					"KEY_PW_OK", false);

		String s = TIDataCtrl.getPFCMain(context).getString(
				"KEY_DATE_SEL", "");
		if (s.length() > 0) {
			curDate = new DateForm(s);
			TIDataCtrl.getPFCMain(context).setString(
					"KEY_DATE_SEL", "");
			TIDataCtrl.getPFCMain(context).commit();
		} else
			curDate = CalendarUtils.getTodayYMD();
		// The order matters: initSetting creates the new remoteViews that hideLock and setData
		// then modify.
		initSetting(context);
		hideLock(context, isPasswordOK);
		setData(context);
	}

	/**
	 * Each branch either edits remoteViews or starts an activity, and the push at the end sends
	 * the result. The activities are started from a receiver context, so each Intent carries
	 * FLAG_ACTIVITY_NEW_TASK.
	 */
	public void onReceive(Context context, Intent intent) {

		// AppWidgetProvider.onReceive hands an update broadcast that carries widget ids to
		// onUpdate, so that work runs before the update branch below rebuilds the views a second
		// time.
		super.onReceive(context, intent);
		String action = intent.getAction();

		if (curDate == null)
			curDate = CalendarUtils.getTodayYMD();

		// Starts from an empty RemoteViews, so a branch that toggles a single view sends only that
		// change through the partial update; the widget's other views and click bindings stay as
		// they are.
		remoteViews = new RemoteViews(context.getPackageName(), LayoutID);

		if (ACTION_APPGOGO.equals(action)) {

			Intent it = new Intent(context, MainActivity.class);
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(it);

		} else if (ACTION_APPSET.equals(action)
				|| ACTION_GET_CLICK.equals(action)) {

			// Closes the menu panel in the same push that launches the settings screen.
			openMenu(false);
			Intent it = new Intent(context, WidgetSetActivity.class);
			it.putExtra("KEY", "OPEN_WIDGET_SET");
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(it);

		} else if (ACTION_REFRESH.equals(action)) {
			openMenu(false);
			Intent it = new Intent(context, WidgetSetActivity.class);
			// The concatenation passes "OPEN_WIDGET_REFRESHg" under "KEY", a different value from
			// the "OPEN_WIDGET_SET" used for the settings launch above.
			it.putExtra("KEY", "OPEN_WIDGET_REFRESH" + "g");
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(it);

		} else if (ACTION_LOCK.equals(action)) {
			showLockActivity(context);
		} else if (ACTION_LOCK_GO.equals(action)) {
			// Relocks the widget: it clears both the in-memory and the stored unlock flags, shows
			// the overlay, and reruns setData, which then hides the content because isPasswordOK
			// is false.
			isPasswordOK = false;
			TIDataCtrl.getPFCMain(context).setBoolean(
					"KEY_PW_OK", false);
			TIDataCtrl.getPFCMain(context).commit();
			hideLock(context, false);
			setData(context);

		} else if (ACTION_APPWRITE.equals(action)) {

			// Writing is allowed only when the lock is off or already unlocked. The current date
			// is stored under KEY_DATE_SEL so that the next onUpdate shows this date instead of
			// today. Otherwise nothing changes, and the push at the end sends an empty partial
			// update.
			if (TIDataCtrl.getPFCMain(context).getBoolean(
					"KEY_SWIDTH_PW", false) == false
					|| isPasswordOK) {
				TIDataCtrl.getPFCMain(context).setString(
						"KEY_DATE_SEL",
						curDate.toString());
				TIDataCtrl.getPFCMain(context).commit();
				Intent it = new Intent(context, WidgetRegistActivity.class);
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(it);
			}

		} else if (ACTION_MENU_OPEN.equals(action)) {
			openMenu(true);

		} else if (ACTION_MENU_CLOSE.equals(action)) {
			openMenu(false);

		} else if (ACTION_TABLE_CLICK.equals(action)) {
			Intent it = new Intent(context, MainActivity.class);
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(it);
		}

		else if (ACTION_TABLE_CLICK.equals(action)) {
			Intent it = new Intent(context, MainActivity.class);
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(it);
		}

		else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {

			// Applies the same password check as onUpdate, then rebuilds the views fully so they
			// replace the whole layout.
			isPasswordOK = true;
			if (TIDataCtrl.getPFCMain(context).getBoolean(
					"KEY_SWIDTH_PW", false) == true)
				isPasswordOK = TIDataCtrl.getPFCMain(context).getBoolean(
						"KEY_PW_OK", false);

			initSetting(context);
			hideLock(context, isPasswordOK);
			setData(context);

		} else if (APPWIDGET_UPDATE_OPTIONS.equals(action)) {

			// A resize or other options change relocks the widget when the lock setting is on, by
			// clearing KEY_PW_OK before the rebuild.
			isPasswordOK = true;
			if (TIDataCtrl.getPFCMain(context).getBoolean(
					"KEY_SWIDTH_PW", false) == true) {
				isPasswordOK = false;
				TIDataCtrl.getPFCMain(context).setBoolean(
						"KEY_PW_OK", false);
				TIDataCtrl.getPFCMain(context).commit();
			}

			initSetting(context);
			hideLock(context, isPasswordOK);
			setData(context);

		} else if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {

		} else if (AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)) {

			// When the first instance is added, theme colours are applied to the new views; if the
			// lock setting is on, the widget also starts locked.
			isPasswordOK = true;
			changeBackColor(context);
			if (TIDataCtrl.getPFCMain(context).getBoolean(
					"KEY_SWIDTH_PW", false) == true) {
				isPasswordOK = false;
				TIDataCtrl.getPFCMain(context).setBoolean(
						"KEY_PW_OK", false);
				TIDataCtrl.getPFCMain(context).commit();
			}

		} else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {

		}

		// Pushes the views to every instance of this provider: the update branches replace the
		// whole layout, the others change part of the kept one, which keeps its click intents. A
		// failed update is only logged so the receiver does not crash.
		recordWidget = new ComponentName(context, WIdgetTable.class);
		try {
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) || APPWIDGET_UPDATE_OPTIONS.equals(action))
				manager.updateAppWidget(recordWidget, remoteViews);
			else
				manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(recordWidget), remoteViews);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a new RemoteViews from scratch and binds each button to a broadcast back to this
	 * class, then applies the base visibility, theme colours and text size. Every later step in
	 * onUpdate and the update branches relies on the remoteViews this method leaves behind.
	 */
	private void initSetting(Context context) {
		recordWidget = new ComponentName(context, WIdgetTable.class);

		remoteViews = new RemoteViews(context.getPackageName(), LayoutID);

		PendingIntent pendingIntent_start;
		// GoGo
		Intent intent = new Intent(context, WIdgetTable.class);
		intent.setAction(ACTION_APPGOGO);
		// Every PendingIntent here uses request code 0 with FLAG_UPDATE_CURRENT, so two intents
		// with the same action resolve to one PendingIntent while different actions stay separate.
		pendingIntent_start = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_gogo_p,
				pendingIntent_start);
		// GoGo
		intent = new Intent(context, WIdgetTable.class);
		intent.setAction(ACTION_APPGOGO);
		pendingIntent_start = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_gogo_g,
				pendingIntent_start);

		// 설정
		intent = new Intent(context, WIdgetTable.class);
		intent.setAction(ACTION_APPSET);
		pendingIntent_start = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_set_p,
				pendingIntent_start);
		// 설정
		intent = new Intent(context, WIdgetTable.class);
		intent.setAction(ACTION_APPSET);
		pendingIntent_start = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_set_g,
				pendingIntent_start);

		// 메뉴
		intent = new Intent(context, WIdgetTable.class);
		// btn_menu is bound twice; the ACTION_MENU_OPEN binding further down is applied later, so
		// it is the one the button keeps.
		intent.setAction(ACTION_APPSET);
		pendingIntent_start = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.btn_menu, pendingIntent_start);

		// 등록
		intent = new Intent(context, WIdgetTable.class);
		intent.setAction(ACTION_APPWRITE);
		pendingIntent_start = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_write_p,
				pendingIntent_start);
		// 등록
		intent = new Intent(context, WIdgetTable.class);
		intent.setAction(ACTION_APPWRITE);
		pendingIntent_start = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_write_g,
				pendingIntent_start);

		// 메뉴 오픈
		intent = new Intent(context, WIdgetTable.class);
		intent.setAction(ACTION_MENU_OPEN);
		pendingIntent_start = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.btn_menu, pendingIntent_start);

		// 메뉴 닫기
		intent = new Intent(context, WIdgetTable.class);
		intent.setAction(ACTION_MENU_CLOSE);
		pendingIntent_start = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.btn_menu_close, pendingIntent_start);

		// 새로고침
		intent = new Intent(context, WIdgetTable.class);
		intent.setAction(ACTION_REFRESH);
		pendingIntent_start = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.menu_refresh,
				pendingIntent_start);

		// 설정
		intent = new Intent(context, WIdgetTable.class);
		intent.setAction(ACTION_APPSET);
		pendingIntent_start = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.menu_setttings,
				pendingIntent_start);

		// 잠금
		intent = new Intent(context, WIdgetTable.class);
		intent.setAction(ACTION_LOCK);
		pendingIntent_start = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.btn_lock, pendingIntent_start);
		// 잠금
		intent = new Intent(context, WIdgetTable.class);
		intent.setAction(ACTION_LOCK_GO);
		pendingIntent_start = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.btn_lock_go,
				pendingIntent_start);

		// 테이블 클릭
		intent = new Intent(context, WIdgetTable.class);
		intent.setAction(ACTION_TABLE_CLICK);
		pendingIntent_start = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.back_img, pendingIntent_start);
		// 설정
		intent = new Intent(context, WIdgetTable.class);
		intent.setAction(ACTION_GET_CLICK);
		pendingIntent_start = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.btn_get, pendingIntent_start);

		remoteViews.setViewVisibility(R.id.layout_main, View.VISIBLE);
		remoteViews.setViewVisibility(R.id.layout_top, View.VISIBLE);

		// The relock button appears only while the lock setting is on; hideLock applies the same
		// rule again afterwards.
		if (TIDataCtrl.getPFCMain(context).getBoolean(
				"KEY_SWIDTH_PW", false))
			remoteViews.setViewVisibility(R.id.btn_lock_go, View.VISIBLE);
		else
			remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);

		changeBackColor(context);

		m_list_count = TIDataCtrl.getPFCMain(context).getInt(
				"KEY_WIDGET_LIST_C", 7);
		int st = TIDataCtrl.getPFCMain(context).getInt(
				"KEY_WIDGET_TEXT_S", 2);
		// setTextSize(float), called by reflection on the TextView, takes the value in sp; with
		// the default index 2 the header is set to 20.
		remoteViews.setFloat(R.id.text_day, "setTextSize", arrTextSizeT[st]);
	}

	/**
	 * Reads the transparency and theme settings and assigns the global TITheme.gTheme. It then
	 * shows one of two button sets, the "_p" set for THEME_PINK and the "_g" set for any other
	 * value, together with the matching header and menu drawables.
	 */
	private void changeBackColor(Context context) {

		int rate = TIDataCtrl.getPFCMain(context).getInt(
				"KEY_WIDGET_TRANS", 50);
		TITheme.gTheme = TIDataCtrl.getPFCMain(context).getInt(
				"THEME_COLOR", TITheme.THEME_PINK);
		String strBackColor = TITheme.gTheme == TITheme.THEME_PINK ? "FCF9F9" : "F9F9F9";
		String strBorderColor = TITheme.gTheme == TITheme.THEME_PINK ? "F28593" : "AAAAAA";
		int resTextColor = TITheme.gTheme == TITheme.THEME_PINK ? TIHeader.CTextTitle_p
				: TIHeader.CTextTitle_g;
		int resLeftID = TITheme.gTheme == TITheme.THEME_PINK ? R.drawable.arrow_left_p
				: R.drawable.arrow_left_g;
		int resRightID = TITheme.gTheme == TITheme.THEME_PINK ? R.drawable.arrow_right_p
				: R.drawable.arrow_right_g;

		int resGogoID = TITheme.gTheme == TITheme.THEME_PINK ? R.drawable.app_gogo_p
				: R.drawable.app_gogo_g;
		int resSetID = TITheme.gTheme == TITheme.THEME_PINK ? R.drawable.img_set_p
				: R.drawable.img_set_g;

		m_backRate = rate;
		// Converts the percentage to an alpha byte with integer math. For example, 50 gives
		// 50*255/100 = 127, formatted as "7F" and prefixed to "FCF9F9" for the pink theme to make
		// "7FFCF9F9"; 100 gives "FF" and 0 gives "00".
		rate = (rate * 255 / 100);

		strBackColor = String.format("%02X", rate) + strBackColor;

		strBorderColor = "EE" + strBorderColor;

		String weekColor = String.format("%02X", rate) + "F4F4F4";
		String boderColor = String.format("%02X", rate) + "BBBBBB";
		String topColor = String.format("%02X", rate) + "F4F4F4";

		remoteViews.setInt(R.id.layout_main, "setBackgroundColor", 0x00);

		if (TITheme.gTheme == TITheme.THEME_PINK) {
			remoteViews.setViewVisibility(R.id.btn_app_gogo_p, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_app_set_p, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_app_write_p, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_left_month_p, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_right_month_p, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_app_gogo_g, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_app_set_g, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_app_write_g, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_left_month_g, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_right_month_g, View.GONE);

			remoteViews.setInt(R.id.tv_top_menu, "setBackgroundResource",
					R.drawable.header_p);
			remoteViews.setInt(R.id.btn_menu, "setBackgroundResource",
					R.drawable.btn_circle_menu_p);
		} else {
			remoteViews.setViewVisibility(R.id.btn_app_gogo_p, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_app_set_p, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_app_write_p, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_left_month_p, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_right_month_p, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_app_gogo_g, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_app_set_g, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_app_write_g, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_left_month_g, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_right_month_g, View.VISIBLE);
			remoteViews.setInt(R.id.tv_top_menu, "setBackgroundResource",
					R.drawable.header_g);
			remoteViews.setInt(R.id.btn_menu, "setBackgroundResource",
					R.drawable.btn_circle_menu_g);
		}
	}

	/**
	 * Stores the shown date under KEY_DATE_SEL before opening the password screen, so that a later
	 * onUpdate reads it instead of using today.
	 */
	private void showLockActivity(Context context) {
		Intent iLock = new Intent(context, WidgetPasswordActivity.class);
		iLock.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		if (curDate == null)
			curDate = CalendarUtils.getTodayYMD();
		TIDataCtrl.getPFCMain(context).setString(
				"KEY_DATE_SEL", curDate.toString());

		context.startActivity(iLock);
	}

	/**
	 * When bHide is true the widget counts as unlocked: the overlay is removed and the relock
	 * button shows only while the lock setting is on. When it is false the overlay shows and the
	 * relock button is always hidden.
	 */
	private void hideLock(Context context, boolean bHide) {
		if (bHide) {
			remoteViews.setViewVisibility(R.id.layout_lock, View.GONE);
			if (TIDataCtrl.getPFCMain(context).getBoolean(
					"KEY_SWIDTH_PW", false))
				remoteViews.setViewVisibility(R.id.btn_lock_go, View.VISIBLE);
			else
				remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);

		} else {
			remoteViews.setViewVisibility(R.id.layout_lock, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);
		}
	}

	/**
	 * Shows or hides the menu panel; it serves the open and close actions and also closes the
	 * panel before an activity is launched.
	 */
	private void openMenu(boolean bOpen) {
		remoteViews
				.setViewVisibility(R.id.layout_back_menu, bOpen ? View.VISIBLE
						: View.GONE);
	}

	/**
	 * Fills in the header date and the picture area from the current state. With the lock setting
	 * off it forces isPasswordOK to true; with it on and still locked, it clears KEY_PW_OK and
	 * shows the overlay.
	 */
	private void setData(Context context) {

		if (false == TIDataCtrl.getPFCMain(context).getBoolean(
				"KEY_SWIDTH_PW", false))
			isPasswordOK = true;
		else if (isPasswordOK == false) {
			TIDataCtrl.getPFCMain(context).setBoolean(
					"KEY_PW_OK", false);
			TIDataCtrl.getPFCMain(context).commit();
			hideLock(context, false);
		}

		// A date whose year is below 1 is treated like a missing date and replaced by today.
		if (curDate == null || curDate.year < 1)
			curDate = CalendarUtils.getTodayYMD();
		remoteViews.setTextViewText(R.id.text_day,
				CalendarUtils.getTextYMD(curDate));
		// The menu button starts hidden and is shown only after a picture loads and at least one
		// group exists.
		remoteViews.setViewVisibility(R.id.btn_menu, View.GONE);

		if (isPasswordOK) {
			Bitmap bitmap = loadImage(context);
			// If no picture could be read, the image view is hidden but its container stays
			// visible. The method returns before loading groups, so the menu button stays hidden.
			if (bitmap == null) {
				remoteViews.setViewVisibility(R.id.back_img, View.GONE);
				remoteViews
						.setViewVisibility(R.id.layout_back_img, View.VISIBLE);

				return;
			}

			// Groups are loaded only to decide whether the menu button appears; a null or empty
			// list keeps it hidden.
			TIDataCtrl.getInstance(context).loadGroup(context);
			ArrayList<GroupData> arrGroup = TIDataCtrl.getInstance(context)
					.getGroupArray();

			remoteViews.setViewVisibility(R.id.layout_back_img, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_get, View.GONE);
			remoteViews.setViewVisibility(R.id.back_img, View.VISIBLE);
			remoteViews.setBitmap(R.id.back_img, "setImageBitmap", bitmap);

			if (arrGroup != null && arrGroup.size() > 0)
				remoteViews.setViewVisibility(R.id.btn_menu, View.VISIBLE);
		} else {

			// While locked, the picture area and the get button are hidden, and the overlay shown
			// by hideLock covers the rest.
			remoteViews.setViewVisibility(R.id.layout_back_img, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_get, View.GONE);

		}

	}

	/**
	 * Takes the picture name from KEY_WIDGET_PICNAME and decodes "<files dir>/<name>.jpg"; a name
	 * of "pic" becomes the files directory path plus "/pic.jpg". decodeFile returns null for a
	 * missing or undecodable file, and an exception also yields null, so callers only need to
	 * check for null.
	 */
	public static Bitmap loadImage(Context context) {
		String pathName = TIDataCtrl.getPFCMain(context).getString(
				"KEY_WIDGET_PICNAME");
		Bitmap bm = null;
		try {
			bm = BitmapFactory.decodeFile(context.getFilesDir()
					.getAbsolutePath() + "/" + pathName + ".jpg");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return bm;
	}

}
