package com.jaldalor.ggtimetalbe;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbetec.BRClass.control.BRInput;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.format.GroupData;
import com.talbetec.app.view.MainWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app through MainActivity, as the launcher does, and drives it as a user would:
 * clicks on the views, or the MainWindow callbacks that the views call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public abstract class AppTestBase {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected MainWindow window;

	@Before
	public void runTasksInOrder() {
		// The app's CustomTask is an AsyncTask: run its background part at once, its end on the looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** Leaves no app data in static fields for the tests that come next. */
	@After
	public void finish() {
		ShadowPausedAsyncTask.reset();
		newProcess();
	}

	/** As in a new process, the data controller and its month cache start empty. */
	protected static void newProcess() {
		ReflectionHelpers.setStaticField(TIDataCtrl.class, "g_dataCtrl", null);
		ReflectionHelpers.setStaticField(TIDataCtrl.class, "prefMain", null);
		ReflectionHelpers.setStaticField(TIDataCtrl.class, "m_arrGroupData", null);
	}

	protected MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		window = activity.getMainWindow();
		idle();
		return activity;
	}

	/** Ends the running activity and starts the app again, in a new process, on the data it stored. */
	protected MainActivity restart() {
		controller.pause().stop().destroy();
		newProcess();
		return start();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		return (T) ReflectionHelpers.getField(owner, name);
	}

	/** The views of the window now shown whose text is the given text. */
	protected List<View> withText(String text) {
		List<View> found = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), text, found);
		return found;
	}

	private static void collect(View view, String text, List<View> found) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) found.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text, found);
		}
	}

	protected boolean shows(String text) {
		return !withText(text).isEmpty();
	}

	/** Clicks the last shown view with this text (the topmost one) and lets the app run. */
	protected void clickText(String text) {
		List<View> found = withText(text);
		if (found.isEmpty()) throw new AssertionError("nothing shows \"" + text + "\"");
		click(found.get(found.size() - 1));
	}

	protected static void click(View view) {
		view.performClick();
		idle();
	}

	/** Creates a timetable with the left menu's "add" and TableSetView's defaults, as a user does. */
	protected GroupData createTable(String title) {
		window.selectLeftMenu(3);
		idle();
		Object tableSet = field(window, "m_vSetTable");
		BRInput input = field(tableSet, "inputTitle");
		input.setText(title);
		click(field(tableSet, "btnComplete"));
		for (GroupData data : TIDataCtrl.getInstance().getGroupArray()) {
			if (title.equals(data.title)) return data;
		}
		throw new AssertionError("table " + title + " was not stored");
	}

	/** The shown views with this text in the window of another activity the app opened. */
	protected static List<View> withText(android.app.Activity other, String text) {
		List<View> found = new ArrayList<>();
		collect(other.getWindow().getDecorView(), text, found);
		return found;
	}
}
