/*
 * Exercises the timetable list through the main window: the first-start prompt, the PIN lock,
 * back-key handling, and creating, choosing, modifying, copying and deleting tables. Helpers reach
 * private views by field name and press them as a user would, with idle() after calls that post
 * work. Results are read back from TIDataCtrl and the window, and restart() checks what survives a
 * new start.
 */
package com.jaldalor.ggtimetalbe;

import android.view.View;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRRowLabel;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.format.GroupData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.format.TableSub;
import com.talbetec.app.view.PasswordView;
import com.talbetec.app.view.SettingsView;
import com.talbetec.app.view.sub.TimePicker;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 1-5: start, back key, create, switch, modify/copy/delete a timetable. */
public class TimetableTest extends AppTestBase {
	private View tableSet() {
		return field(window, "m_vSetTable");
	}

	private void back() {
		activity.getOnBackPressedDispatcher().onBackPressed();
		idle();
	}

	/** Presses digits on the PIN keypad; the fourth digit submits by itself. */
	private void pin(String digits) {
		BRImgBtn[] keys = field(field(window, "m_vPassword"), "m_arrBtnNum");
		// Maps each digit character to its key by c - '0', so "1234" presses keys 1, 2, 3 and 4 in
		// turn.
		for (char c : digits.toCharArray()) click(field(keys[c - '0'], "m_btn"));
	}

	private void openMenu() {
		// Calls the top bar's handler directly with code 1002 instead of tapping; idle runs what
		// it posts.
		window.onClickMenuForTop(null, 1002);
		idle();
	}

	/** Opens the left menu, taps the row's dot button and picks an entry of the table menu. */
	private void tableMenu(GroupData data, String entry) {
		openMenu();
		// Each table row's dot button has id 700000 plus the table's tableID, so one row can be
		// picked by its data.
		click(activity.findViewById(700000 + data.tableID));
		clickText(entry);
	}

	private void completeAs(String title) {
		((BRInput) field(tableSet(), "inputTitle")).setText(title);
		click(field(tableSet(), "btnComplete"));
	}

	private String homeTitle() {
		return ((GroupData) field(field(window, "m_vHome"), "m_curData")).title;
	}

	@Test
	public void firstStartPromptsForTableAndPinGuardsTheApp() {
		start();
		// A fresh start shows text 584; confirming it opens the table set view.
		assertTrue(shows(TIStr.get(584)));
		clickText(BRStr.ID_CONFIRN);
		assertEquals(View.VISIBLE, tableSet().getVisibility());
		back();
		window.selectLeftMenu(2);
		SettingsView settings = field(window, "m_vSettings");
		// Turning the switch on asks for a new PIN, entered twice by the next two calls.
		settings.onSwitchChanged(field(settings, "m_switchPW"), true);
		pin("1234");
		pin("1234");
		restart();
		PasswordView pw = field(window, "m_vPassword");
		assertEquals(View.VISIBLE, pw.getVisibility());
		assertFalse(shows(TIStr.get(584)));
		// A wrong PIN shows text 512 as a toast and keeps the lock; clear is pressed before the
		// right PIN goes in.
		pin("1111");
		assertEquals(TIStr.get(512), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, pw.getVisibility());
		click(field(field(pw, "m_btnClear"), "m_btn"));
		pin("1234");
		assertEquals(View.GONE, pw.getVisibility());
		// The start prompt appears only once the lock is gone.
		assertTrue(shows(TIStr.get(584)));
	}

	@Test
	@Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
	public void landscapeStartScalesWidthsFromTheShortSide() {
		start();
		android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
		// At xxhdpi the short side is 411 dp times 3, 1233 px, and the standard width maps onto it
		// although the screen is landscape.
		assertEquals(shortSide, SizeCtrl.transWidth(SizeCtrl.DISPLAY_STANDARD_WIDTH));
	}

	@Test
	public void backClosesOverlaysThenAsksThenFinishes() {
		start();
		// With the start prompt up, the first back only closes it.
		back();
		assertFalse(shows(TIStr.get(584)));
		openMenu();
		back();
		assertEquals(View.GONE, ((View) field(window, "m_vLeftMenu")).getVisibility());
		assertEquals(0, ShadowToast.shownToastCount());
		back();
		assertEquals(TIStr.get(501), ShadowToast.getTextOfLatestToast());
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS); // the second press comes too late
		// This late press only shows the toast again, so the count reaches 2 and the activity
		// keeps running; the next, immediate press finishes it.
		back();
		assertFalse(activity.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void createdTableIsStoredListedAndShownOnHome() {
		start();
		clickText(BRStr.ID_CONFIRN);
		// Saturday as the last day is stored as endDay 6.
		click(((BRRowLabel) field(tableSet(), "btnEndDay")).label);
		clickText(TIStr.ID_SATDAY);
		click(((BRRowLabel) field(tableSet(), "btnEndClass")).label);
		clickText("6" + TIStr.ID_CLASS);
		click(((BRRowLabel) field(tableSet(), "btnStartTime")).label);
		TimePicker picker = field(tableSet(), "m_timePicker");
		picker.getPicker().setPickerData(11, 6); // the wheels show 15 and 30
		click(field(picker, "m_btnConfirm"));
		completeAs("Class 3");
		GroupData data = TIDataCtrl.getInstance().getGroupArray().get(0);
		// Hour index 11 shows 15, matching the index-plus-4 hour label in UIPickerTest, and the
		// time is kept as 15 * 100 + 30 = 1530.
		assertEquals(1530, data.startTime);
		assertEquals(6, data.endDay);
		assertEquals(6, data.endClass);
		// The progress bar must be hidden again once saving ends.
		assertEquals(View.GONE, ((View) field(activity, "m_ProgressBar")).getVisibility());
		restart();
		assertEquals("Class 3", homeTitle());
		openMenu();
		assertEquals(2, withText("Class 3").size()); // top title and left menu row
	}

	@Test
	public void chosenTableStaysChosenAfterRestart() {
		start();
		createTable("A");
		createTable("B");
		// The newest table becomes the current one.
		assertEquals("B", homeTitle());
		openMenu();
		clickText("A");
		assertEquals("A", homeTitle());
		restart();
		assertEquals("A", homeTitle());
	}

	@Test
	public void tableIsModifiedCopiedAndDeletedFromItsRow() {
		start();
		GroupData a = createTable("A");
		GroupData b = createTable("B");
		RegistData entry = new RegistData(new DateForm(2026, 3, 5));
		entry.content = "homework";
		// Stores a daily entry and a Math subject at class index 0 in B, the current table, so the
		// modification below has data to move.
		window.onCloseRegist(true, entry, 20011, null);
		idle();
		TableSub math = new TableSub();
		math.name = "Math";
		math.arrClass.add(0);
		window.onCloseSubjectSet(math, "");
		tableMenu(b, TIStr.ID_MODIFY_TABLE);
		// Starting at period 0 with lunch after the last period is refused; the retry still shifts.
		clickText(TIStr.ID_TTYPE_CH);
		click(((BRRowLabel) field(tableSet(), "toStartClass")).toggle);
		click(((BRRowLabel) field(tableSet(), "btnEndClass")).label);
		clickText("5" + TIStr.ID_CLASS);
		click(((BRRowLabel) field(tableSet(), "btnlunchTime")).label);
		clickText("6" + TIStr.ID_CLASS);
		click(field(tableSet(), "btnComplete"));
		assertTrue(shows(TIStr.get(591)));
		clickText(BRStr.ID_CONFIRN);
		click(((BRRowLabel) field(tableSet(), "btnlunchTime")).label);
		clickText("3" + TIStr.ID_CLASS);
		completeAs("B2");
		assertEquals("B2", homeTitle());
		// Looked up by its unchanged prefID, the renamed table has Math moved from arrSub[0][0] to
		// arrSub[0][1].
		GroupData b2 = TIDataCtrl.getInstance().findGroupData(b.prefID);
		assertEquals("Math", b2.arrSub[0][1].name);
		assertFalse("Math".equals(b2.arrSub[0][0].name));
		openMenu();
		assertFalse(shows("B"));
		tableMenu(a, TIStr.ID_COPY_TABLE);
		completeAs("A2");
		assertEquals("A2", homeTitle());
		// A, B2 and the copy A2 make three tables.
		assertEquals(3, TIDataCtrl.getInstance().getGroupArray().size());
		tableMenu(b, TIStr.ID_REMOVE_TABLE);
		clickText(BRStr.ID_CONFIRN);
		// Removing B empties its SharedPreferences store, named by prefID.
		assertTrue(activity.getSharedPreferences(b.prefID, 0).getAll().isEmpty());
		openMenu();
		assertFalse(shows("B2"));
		// The next table reuses the store name; it starts empty.
		GroupData c = createTable("C");
		assertEquals(b.prefID, c.prefID);
		// The entry saved under B does not reappear in C's daily data for that date.
		assertTrue(TIDataCtrl.getInstance().loadDailyData(c.prefID, entry).arrData.isEmpty());
		// At 10 tables the menu's "add" row goes; a delete brings it back, and it stays below 10.
		for (int i = 0; i < 7; i++) createTable("T" + i);
		// Counting: A, A2, C and T0 to T6 make 10; removing A and C leaves 8, and D brings 9.
		openMenu();
		assertFalse(shows(TIStr.ID_ADD_GROUP));
		tableMenu(a, TIStr.ID_REMOVE_TABLE);
		clickText(BRStr.ID_CONFIRN);
		tableMenu(c, TIStr.ID_REMOVE_TABLE);
		clickText(BRStr.ID_CONFIRN);
		openMenu();
		assertTrue(shows(TIStr.ID_ADD_GROUP));
		createTable("D");
		openMenu();
		assertTrue(shows(TIStr.ID_ADD_GROUP));
	}

	@Test
	public void copiedTableSharesNoCellWithItsOriginal() {
		start();
		GroupData a = createTable("A");
		TableSub math = new TableSub();
		math.name = "Math";
		math.arrClass.add(0);
		window.onCloseSubjectSet(math, "");
		tableMenu(a, TIStr.ID_COPY_TABLE);
		completeAs("A2");
		// The copy becomes current, so its prefID comes from the window.
		GroupData copy = TIDataCtrl.getInstance().findGroupData(window.getPrefID());
		assertEquals("Math", copy.arrSub[0][0].name);
		// Acts on the copy's Math cell with code 44331; after restart the original must still hold
		// Math there, so the change reached only the copy.
		window.onSelectedForSubject(44331, copy, copy.arrSub[0][0]);
		restart();
		assertEquals("Math", TIDataCtrl.getInstance().findGroupData(a.prefID).arrSub[0][0].name);
	}
}
