/*
 * Drives the home-screen widget through a shadow AppWidgetManager: widgets are placed, updated by
 * the app and tapped, and the activities their pending intents start are run with those same
 * intents. The Host shadow spreads provider-wide updates to each placed widget, drops updates for
 * ids not placed, and applies partial updates onto the shown views, so w() reads what the widget
 * currently shows. id holds the placed widget, so place must come before w, shown, tap and
 * configure. Several tests destroy the main activity, and some call newProcess, before using the
 * widget's own activities.
 */
package com.jaldalor.ggtimetalbe;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.jaldalor.ggtimetalbe.widget.WIdgetTable;
import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.format.GroupData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.PasswordView;
import com.talbetec.app.view.RegistView;
import com.talbetec.app.view.SettingsView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The widget as the home screen drives it: placed, updated, clicked, and the activities it opens. */
@Config(shadows = WidgetTest.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest extends AppTestBase {
	/** The launcher applies a provider-wide update to each placed widget of that provider, */
	@Implements(AppWidgetManager.class)
	public static class Host extends ShadowAppWidgetManager {
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			// Fans a provider-wide update out to every placed id of that provider; with none
			// placed nothing changes.
			updateAppWidget(getAppWidgetIds(provider), views);
		}

		/** and, like Android's widget service, passes over an id that no placed widget has. */
		@Implementation
		protected void updateAppWidget(int widgetId, RemoteViews views) {
			// Only ids placed for WIdgetTable pass; any other id is ignored.
			for (int placed : getAppWidgetIds(new ComponentName(RuntimeEnvironment.getApplication(), WIdgetTable.class)))
				if (placed == widgetId) super.updateAppWidget(widgetId, views);
		}

		/** A partial update changes the placed views, not the layout the host keeps to rebuild them. */
		@Implementation
		protected void partiallyUpdateAppWidget(int[] widgetIds, RemoteViews views) {
			// reapply edits each placed view tree directly and leaves the layout the host keeps
			// for rebuilding untouched.
			for (int placed : widgetIds) views.reapply(RuntimeEnvironment.getApplication(), getViewFor(placed));
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Widget id from createWidget; 0 until place runs.
	 */
	private int id;

	private ShadowAppWidgetManager host() {
		return shadowOf(AppWidgetManager.getInstance(app));
	}

	private void place() {
		// idle runs the work that placing the widget posted.
		id = host().createWidget(WIdgetTable.class, R.layout.widget_layout);
		idle();
	}

	private View w(int viewId) {
		return host().getViewFor(id).findViewById(viewId);
	}

	private boolean shown(int viewId) {
		return w(viewId).getVisibility() == View.VISIBLE;
	}

	/** Taps a widget view; returns the activity its pending intent started (or null). */
	private String tap(int viewId) {
		assertTrue(shown(viewId));
		click(w(viewId));
		// getNextStartedActivity takes the intent off Robolectric's queue, so each tap sees only
		// what it started; a tap that only changes the widget, like btn_menu, gives null.
		Intent it = shadowOf(app).getNextStartedActivity();
		return it == null ? null : it.getComponent().getShortClassName();
	}

	private <T extends Activity> ActivityController<T> run(Class<T> cls, Intent it) {
		// Two idle passes let posted start-up work run; an activity that finished itself by then
		// is taken through pause, stop and destroy, as Android would do.
		ActivityController<T> c = Robolectric.buildActivity(cls, it).setup();
		idle();
		idle();
		if (c.get().isFinishing()) c.pause().stop().destroy();
		idle();
		return c;
	}

	/** Taps a widget view and runs the activity its pending intent started. */
	private <T extends Activity> ActivityController<T> open(int viewId, Class<T> cls) {
		click(w(viewId));
		Intent it = shadowOf(app).getNextStartedActivity();
		// Checks the pending intent's target, then runs that very intent so its extras reach the
		// activity.
		assertEquals(cls.getName(), it.getComponent().getClassName());
		return run(cls, it);
	}

	private ActivityController<WidgetSetActivity> configure() {
		// Mimics the home screen's configure step after placing: the configure action with the
		// widget id as extra.
		return run(WidgetSetActivity.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
				.setClass(app, WidgetSetActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
	}

	private boolean showsPicture() {
		return shown(R.id.layout_back_img) && shown(R.id.back_img) && ((ImageView) w(R.id.back_img)).getDrawable() != null;
	}

	private static void pin(PasswordView view, String digits) {
		BRImgBtn[] keys = field(view, "m_arrBtnNum");
		for (char d : digits.toCharArray()) click(field(keys[d - '0'], "m_btn"));
	}

	/** Settings: PIN lock switch on, new PIN typed twice. */
	private void pinOn() {
		window.selectLeftMenu(2);
		idle();
		SettingsView settings = field(window, "m_vSettings");
		settings.onSwitchChanged(field(settings, "m_switchPW"), true);
		// Eight digits: the new PIN typed twice, four digits each.
		pin(field(window, "m_vPassword"), "12341234");
	}

	private static RegistView typeEntry(Object owner, String text) {
		RegistView reg = field(owner, "m_vRegist");
		((BRInput) field(reg, "m_inputContent")).setText(text);
		return reg;
	}

	@Test
	public void updateShowsDateThemePictureAndLock() {
		start();
		createTable("A");
		place();
		configure();
		// After configure the widget shows today's date, the picture and the _p buttons, with the
		// lock hidden.
		assertEquals(CalendarUtils.getTextYMD(CalendarUtils.getTodayYMD()), ((TextView) w(R.id.text_day)).getText().toString());
		assertTrue(showsPicture());
		assertTrue(shown(R.id.btn_app_set_p) && !shown(R.id.btn_app_set_g) && !shown(R.id.layout_lock));

		restart();
		window.selectLeftMenu(2);
		idle();
		// Picks theme button 1 in Settings; after confirming, window is read again so later steps
		// act on the main window the activity now holds.
		click(((View[]) field(field(field(window, "m_vSettings"), "m_radioTheme"), "m_arrButtons"))[1]);
		clickText(BRStr.ID_CONFIRN);
		window = activity.getMainWindow();
		pinOn();
		// Pausing the activity is what pushes the new theme and lock to the widget, as the checks
		// after it show.
		controller.pause();
		idle();
		assertTrue(shown(R.id.btn_app_set_g) && !shown(R.id.btn_app_set_p) && shown(R.id.btn_app_gogo_g));
		assertTrue(shown(R.id.layout_lock) && !shown(R.id.layout_back_img));
	}

	@Test
	public void buttonsOpenWhatTheySayAndMenuWorks() {
		start();
		createTable("A");
		place();
		configure();
		assertEquals(".MainActivity", tap(R.id.btn_app_gogo_p));
		assertEquals(".WidgetSetActivity", tap(R.id.btn_app_set_p));
		assertEquals(".WidgetRegistActivity", tap(R.id.btn_app_write_p));
		// The menu button starts nothing and only opens the menu layout; menu_refresh opens the
		// set activity and closes the menu.
		assertNull(tap(R.id.btn_menu));
		assertTrue(shown(R.id.layout_back_menu));
		assertEquals(".WidgetSetActivity", tap(R.id.menu_refresh));
		assertFalse(shown(R.id.layout_back_menu));
		tap(R.id.btn_menu);
		assertEquals(".WidgetSetActivity", tap(R.id.menu_setttings));
		tap(R.id.btn_menu);
		assertNull(tap(R.id.btn_menu_close));
		assertFalse(shown(R.id.layout_back_menu));
		// After a rebuild from the host's kept layout, the date and the click intents still work.
		host().reconstructWidgetViewAsIfPhoneWasRotated(id);
		assertEquals(CalendarUtils.getTextYMD(CalendarUtils.getTodayYMD()), ((TextView) w(R.id.text_day)).getText().toString());
		assertEquals(".MainActivity", tap(R.id.back_img));
		assertEquals(".WidgetSetActivity", tap(R.id.btn_app_set_p));
		assertTrue(showsPicture());
	}

	@Test
	public void setActivityPromptsWithoutTableAndPicksAmongTables() {
		start();
		place();
		// With no table and the main activity gone, the widget offers btn_get instead of the menu.
		controller.pause().stop().destroy();
		assertTrue(shown(R.id.btn_get) && !shown(R.id.btn_menu));
		ActivityController<WidgetSetActivity> set = open(R.id.btn_get, WidgetSetActivity.class);
		assertFalse(withText(set.get(), TIStr.get(584)).isEmpty());
		// Confirming the prompt finishes the set activity and starts MainActivity.
		click(withText(set.get(), BRStr.ID_CONFIRN).get(0));
		assertTrue(set.get().isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		start();
		createTable("A");
		GroupData b = createTable("B");
		set = configure();
		assertFalse(withText(set.get(), "A").isEmpty());
		// Picking B writes B's picture to <prefID>.jpg in the files directory and returns
		// RESULT_OK with the widget id, which a configure activity must hand back to the home
		// screen.
		click(withText(set.get(), "B").get(0));
		idle();
		idle();
		assertTrue(new File(app.getFilesDir(), b.prefID + ".jpg").length() > 0);
		assertEquals(Activity.RESULT_OK, shadowOf(set.get()).getResultCode());
		assertEquals(id, shadowOf(set.get()).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		set.pause().stop().destroy();
		idle();
		assertTrue(showsPicture() && shown(R.id.btn_menu));
	}

	@Test
	public void entryAddedFromWidgetShowsInApp() {
		start();
		createTable("A");
		place();
		controller.pause().stop().destroy();
		newProcess();
		ActivityController<WidgetRegistActivity> reg = open(R.id.btn_app_write_p, WidgetRegistActivity.class);
		typeEntry(reg.get(), "Gym");
		// Back with typed text first asks; ID_BACK2 answers, and the second back finishes the
		// activity.
		reg.get().onBackPressed();
		click(withText(reg.get(), TIStr.ID_BACK2).get(0));
		reg.get().onBackPressed();
		assertTrue(reg.get().isFinishing());
		reg.pause().stop().destroy();

		reg = open(R.id.btn_app_write_p, WidgetRegistActivity.class);
		// The register button saves Homework and finishes the activity.
		click(field(typeEntry(reg.get(), "Homework"), "m_btnRegist"));
		assertTrue(reg.get().isFinishing());
		reg.pause().stop().destroy();
		start();
		window.selectDailyView(CalendarUtils.getTodayYMD().toString());
		idle();
		// Homework, saved from the widget in a new process, shows in two views of today's daily
		// screen.
		assertEquals(2, withText("Homework").size());
	}

	@Test
	public void pinUnlocksWidgetAndWrongPinIsRefused() {
		start();
		createTable("A");
		pinOn();
		place();
		assertTrue(shown(R.id.layout_lock));
		// A wrong PIN keeps the password activity open; after clear, the right one finishes it and
		// the widget drops its lock.
		ActivityController<WidgetPasswordActivity> pw = open(R.id.btn_lock, WidgetPasswordActivity.class);
		PasswordView view = field(pw.get(), "m_vPassword");
		pin(view, "9999");
		assertFalse(pw.get().isFinishing());
		click(field(field(view, "m_btnClear"), "m_btn"));
		pin(view, "1234");
		assertTrue(pw.get().isFinishing());
		pw.pause().stop().destroy();
		idle();
		assertFalse(shown(R.id.layout_lock));
		tap(R.id.btn_lock_go);
		// btn_lock_go shows the lock on the widget again.
		assertTrue(shown(R.id.layout_lock));
	}

	@Test
	public void getTableShowsTheDaysEntries() {
		start();
		createTable("A");
		DateForm today = CalendarUtils.getTodayYMD();
		window.selectDailyView(today.toString());
		idle();
		// The call with 3 makes the window's m_vRegist the editor that typeEntry fills for today.
		window.selectDailyBtn(null, 3, new RegistData(today), null);
		idle();
		click(field(typeEntry(window, "Homework"), "m_btnRegist"));
		controller.pause().stop().destroy();
		newProcess();
		// The date reaches WidgetGetTableActivity as three int extras.
		Intent it = new Intent(app, WidgetGetTableActivity.class)
				.putExtra("KEY_YEAR", today.year).putExtra("KEY_MONTH", today.month).putExtra("KEY_DAY", today.day);
		assertFalse(withText(run(WidgetGetTableActivity.class, it).get(), "Homework").isEmpty());
		// A second instance is backed out of at once and must finish.
		ActivityController<WidgetGetTableActivity> early = Robolectric.buildActivity(WidgetGetTableActivity.class, it).setup();
		early.get().onBackPressed();
		assertTrue(early.get().isFinishing());
		early.pause().stop().destroy();
	}
}
