/*
 * Drives the diary features through the running app: each test starts with one timetable made by
 * the user flow, and then adds, edits, moves, deletes, reorders, searches and shares day entries
 * through the day popup, the registration view, the month list, the calendar and the date picker.
 * The tests reach the views through private fields read by name. Every call that changes the UI is
 * followed by idling the main looper, so later reads see the new state. Most tests call restart()
 * before they assert, so the result is checked against the data the app stored, not against the
 * views it kept in memory.
 */
package com.jaldalor.ggtimetalbe;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.format.GroupData;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Diary entries (PROJECT.md jobs 9-13) on a timetable made through the app. */
public class DiaryTest extends AppTestBase {
	/**
	 * Read when each test instance is built, so the dates a test derives from it fall in the
	 * current month.
	 */
	private final DateForm today = CalendarUtils.getTodayYMD();
	private GroupData table;

	@Before
	public void startWithTable() {
		start();
		// Stored entries are read back through this table's prefID in stored().
		table = createTable("Class 1");
	}

	private <T> T ui(String name) { return field(window, name); }

	/**
	 * The registration view, which adding, editing and date changes all go through.
	 */
	private <T> T reg(String name) { return field(ui("m_vRegist"), name); }

	private <T> T popup(String name) { return field(ui("m_popupDaily"), name); }

	private BRInput input() { return reg("m_inputContent"); }

	private void showDay(String date) { window.selectDailyView(date); idle(); }

	private void tab(int id) { window.onBottomMoved(id); idle(); }

	private static String text(Object view) { return ((TextView) view).getText().toString(); }

	private static void tap(Object imgBtn) { click(field(imgBtn, "m_btn")); }

	/** Presses OK on the popup on top; returns its message. */
	private String ok() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The popup on top is taken to be the last child of the content view.
		Object top = content.getChildAt(content.getChildCount() - 1);
		String message = text(field(top, "mLabelText"));
		click(field(top, "mBtnOK"));
		return message;
	}

	/** Touches down at the first point, moves through the others and lifts at the last. */
	private static void touch(View v, float... xy) {
		long t = SystemClock.uptimeMillis();
		// With no points, this is a single tap at (5,5): down and up at the same place.
		if (xy.length == 0) xy = new float[] {5, 5};
		// Action 0 is ACTION_DOWN and 2 is ACTION_MOVE, so only the first pair presses and each
		// later pair moves.
		for (int i = 0; i < xy.length; i += 2) v.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? 0 : 2, xy[i], xy[i + 1], 0));
		// The lift repeats the last pair, so the gesture ends where the last move went.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
		idle();
	}

	/** Drags row 0 of an edit list one row down by its handle. */
	private static void dragDown(ViewGroup editList) {
		ViewGroup list = field(editList, "m_listView");
		int[] a = new int[2], b = new int[2];
		((View) field(list.getChildAt(0), "m_dragView")).getLocationInWindow(a);
		editList.getLocationInWindow(b);
		// The handle's position in the window minus the list's gives a point inside the list: a
		// handle at (100, 300) and a list at (0, 200) give x = 105, y = 105. The moves then go
		// down in thirds to one row height below that point.
		float x = a[0] - b[0] + 5, y = a[1] - b[1] + 5, h = list.getChildAt(0).getHeight();
		touch(editList, x, y, x, y + h / 3, x, y + 2 * h / 3, x, y + h);
	}

	private static boolean in(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) return false;
		if (v instanceof TextView && text.equals(text(v))) return true;
		// Hidden subtrees are skipped, so text in a GONE or INVISIBLE view never counts.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (in(((ViewGroup) v).getChildAt(i), text)) return true;
		return false;
	}

	private static View row(ViewGroup list, String text) {
		// Returns the first direct child that holds the text anywhere inside it.
		for (int i = 0; i < list.getChildCount(); i++) if (in(list.getChildAt(i), text)) return list.getChildAt(i);
		throw new AssertionError("no row " + text);
	}

	private View monthRow(String text) { return row(field(ui("m_vMonthList"), "m_listView"), text); }

	/** Adds entries from the day popup's pen button, with 'write next' after each. */
	private void add(DateForm date, String... texts) {
		showDay(date.toString());
		// Read before the tap, because the first tap may set this preference; while it is unset,
		// the tap opens a help popup that must be closed first.
		boolean first = !TIDataCtrl.getPFCMain().getBoolean(TIDataCtrl.KEY_HELP_FIRST_IN, false);
		tap(popup("m_btnRegist"));
		if (first) assertEquals(TIStr.get(559), ok());
		for (String text : texts) {
			input().setText(text);
			// 'Write next' saves the text and keeps the registration view open for the next one.
			click(reg("m_btnNext"));
		}
		// Cancel closes the registration view with nothing pending, then the day popup is closed.
		click(reg("m_btnCancel"));
		tap(popup("m_btnCancel"));
	}

	private List<String> stored(DateForm date) {
		// Contents in stored order; this is how the test sees the order after a drag.
		return TIDataCtrl.getInstance().loadDailyData(table.prefID, date).arrData.stream().map(r -> r.content).collect(Collectors.toList());
	}

	/** Picks a date in the date picker: month arrows, then a tap on the day. */
	private void pick(DateForm date) {
		Object cal = ui("m_vSelectCal");
		// d is the month distance from the shown page to the target: target 2026-03 while 2026-05
		// is shown gives 24315 - 24317 = -2, so left is clicked twice.
		for (int d; (d = date.year * 12 + date.month - (int) field(cal, "m_curYear") * 12 - (int) field(cal, "m_curMonth")) != 0; ) {
			click(field(cal, d > 0 ? "m_btnRight" : "m_btnLeft"));
		}
		click(dayCell(cal, date.day, "labelDay"));
	}

	/** A day's cell, or a part of it, on the page a calendar shows. */
	private static <T> T dayCell(Object calendar, int day, String part) {
		// Only the page at m_nViewIndex is searched, so the wanted month must already be shown.
		Object page = ((Object[]) field(calendar, "m_arrCalView"))[(int) field(calendar, "m_nViewIndex")];
		for (Object block : (Object[]) field(page, "m_arrVDay")) {
			// Days are matched by the Integer tag on labelDay; a null part returns the whole cell.
			if (Integer.valueOf(day).equals(((View) field(block, "labelDay")).getTag())) return part == null ? (T) block : field(block, part);
		}
		throw new AssertionError("no day " + day);
	}

	@Test
	public void dayPopupShowsEntriesAndLunarDate() {
		add(new DateForm(2024, 3, 15), "Math test", "Bring atlas");
		// The popup is read after a restart, so the entries come from storage.
		restart();
		showDay("2024-03-15");
		View popup = ui("m_popupDaily");
		assertTrue(in(popup, "Math test") && in(popup, "Bring atlas"));
		assertEquals(CalendarUtils.getTextYMD(2024, 3, 15), text(popup("m_labelDate")));
		assertTrue(text(popup("m_labelLuna")).endsWith("2.6)"));
	}

	@Test
	public void entriesAreAddedEditedMovedDeletedReordered() {
		DateForm day = new DateForm(today.year, today.month, 10), other = new DateForm(today.year, today.month, 20);
		add(day, "A", "B", "C");
		showDay(day.toString());
		View popup = ui("m_popupDaily");
		tap(popup("m_btnRegist"));
		// Saving with an empty input leaves the registration view open, so nothing empty is
		// stored.
		click(reg("m_btnRegist"));
		assertEquals(View.VISIBLE, ((View) ui("m_vRegist")).getVisibility());
		input().setText("D");
		click(reg("m_btnRegist"));
		assertTrue(in(popup, "A") && in(popup, "D"));
		// A tap on a row opens that entry for editing.
		touch(row(popup("m_listView"), "A"));
		input().setText("A2");
		click(reg("m_labelDate"));
		// Changing the date moves the edited entry to the other day, so A2 leaves this day's list.
		pick(other);
		click(reg("m_btnRegist"));
		tap(field(row(popup("m_listView"), "B"), "btnDelete"));
		assertEquals(TIStr.get(504), ok());
		assertFalse(in(popup, "A2") || in(popup, "B"));
		tap(popup("m_btnCancel"));
		tab(4657);
		click(field(monthRow(day.toString()), "modi"));
		// Entries are A, B, C, D; A was moved away and B deleted, leaving C, D; dragging row 0
		// down gives D, C.
		dragDown(popup("m_listViewEdit"));
		restart();
		assertEquals(List.of("D", "C"), stored(day));
		assertEquals(List.of("A2"), stored(other));
	}

	@Test
	public void calendarAndMonthListShowAMonthsEntries() throws InterruptedException {
		int[] next = CalendarUtils.getNextMonth(today.year, today.month);
		add(new DateForm(today.year, today.month, 3), "Alpha", "Beta");
		add(new DateForm(next[0], next[1], 7), "Next month");
		restart();
		tab(4657);
		ViewGroup list = field(ui("m_vMonthList"), "m_listView");
		// The month list holds only the current month, so next month's entry is absent.
		assertTrue(in(list, "Alpha") && in(list, "Beta") && !in(list, "Next month"));
		touch(monthRow("Alpha"));
		assertEquals("Alpha", text(input()));
		click(reg("m_btnCancel"));
		tap(field(monthRow("Beta"), "btnDelete"));
		ok();
		assertFalse(in(list, "Beta"));
		click(field(ui("m_topMenu"), "m_btnRight"));
		click(field(ui("m_topMenu"), "m_btnRight"));
		// Two right arrows go two months ahead; the entry added here is expected on day 1 of that
		// month.
		click(field(ui("m_vMonthList"), "m_btnListAdd"));
		input().setText("Later");
		click(reg("m_btnRegist"));
		assertTrue(in(list, "Later"));

		tab(4656);
		Object cal = ui("m_vCalendar");
		assertTrue(in(dayCell(cal, 1, null), "Later"));
		// One left arrow goes back to the month after today's, where day 7 holds the entry from
		// setup.
		click(field(ui("m_topMenu"), "m_btnLeft"));
		assertTrue(in(dayCell(cal, 7, null), "Next month"));
		View pager = field(cal, "m_pager");
		// A rightward swipe across the pager turns back a page; the loop waits up to about 3 s for
		// today's month.
		touch(pager, 300, 500, 500, 500, 700, 500, 900, 500);
		for (int i = 0; i < 300 && (int) field(cal, "m_curMonth") != today.month; i++) { Thread.sleep(10); idle(); }
		// Beta was deleted, so day 3 counts one entry.
		assertEquals("1", text(dayCell(cal, 3, "labelCount")));
		assertTrue(in(dayCell(cal, 3, null), "Alpha"));
		click(dayCell(cal, 3, "labelDay"));
		assertTrue(in(ui("m_popupDaily"), "Alpha"));
	}

	@Test
	public void searchFindsEntriesBetweenDatesByKeyword() {
		add(new DateForm(2025, 3, 10), "Old exam");
		add(new DateForm(2026, 3, 12), "Exam", "Lunch");
		add(new DateForm(2026, 5, 1), "May exam");
		restart();
		window.selectLeftMenu(0);
		idle();
		View search = ui("m_vSearch");
		assertTrue(in(search, "Old exam") && in(search, "May exam"));
		click(field(search, "m_btnCalStart"));
		// The search range is from the first of March through the end of April 2026.
		pick(new DateForm(2026, 3, 1));
		click(field(search, "m_btnCalEnd"));
		pick(new DateForm(2026, 4, 30));
		((BRInput) field(search, "m_inputSearch")).setText("xam");
		click(field(search, "m_btnSearch"));
		assertTrue(in(search, "Exam"));
		// 'Old exam' and 'May exam' hold the keyword but fall outside the range, and 'Lunch' is in
		// range but lacks it, so both the dates and the keyword filter.
		assertFalse(in(search, "Old exam") || in(search, "May exam") || in(search, "Lunch"));
		ViewGroup list = field(search, "m_listView");
		click(row(list, "Exam"));
		assertEquals("Exam", text(input()));
		click(reg("m_btnCancel"));
		tap(field(row(list, "Exam"), "btnDelete"));
		ok();
		assertFalse(in(search, "Exam"));
		// Deleting from the search list removes only that entry from the stored day.
		assertEquals(List.of("Lunch"), stored(new DateForm(2026, 3, 12)));
	}

	@Test
	public void datePickerTurnsPagesByTouchAndReopensOnItsMonth() throws InterruptedException {
		window.selectLeftMenu(0);
		idle();
		View start = field(ui("m_vSearch"), "m_btnCalStart");
		click(start);
		Object cal = ui("m_vSelectCal");
		View pager = field(cal, "m_pager");
		assertShownPageHoldsMonth(cal, pager);
		int month = field(cal, "m_curMonth"), y = pager.getHeight() / 2;
		touch(pager, 300, y, 500, y, 700, y, 900, y);
		settle(pager);
		assertNotEquals(month, (int) field(cal, "m_curMonth"));
		month = field(cal, "m_curMonth");
		// A tap near the top edge lands on the weekday row.
		touch(pager, 300, 5);
		settle(pager);
		assertEquals("a tap on the weekday row turns no page", month, (int) field(cal, "m_curMonth"));
		tap(field(cal, "m_btnBack"));
		// The picker reopens; its shown page must hold its current month again.
		click(start);
		assertShownPageHoldsMonth(cal, pager);
	}

	/** Lets a page animation of the pager run to its end. */
	private static void settle(View pager) throws InterruptedException {
		// Waits up to 300 rounds of 10 ms while a timer runs or a delay flag is set.
		for (int i = 0; i < 300 && (field(pager, "m_timer") != null || (boolean) field(pager, "m_isDelay")); i++) { Thread.sleep(10); idle(); }
	}

	private static void assertShownPageHoldsMonth(Object cal, View pager) {
		int shown = field(pager, "m_nCurIndex");
		// The page at the pager's index must hold the calendar's current month, and the calendar
		// must point at that same page.
		assertEquals("month on the shown page", (int) field(cal, "m_curMonth"), (int) field(((Object[]) field(cal, "m_arrCalView"))[shown], "monthC"));
		assertEquals(shown, (int) field(cal, "m_nViewIndex"));
	}

	@Test
	public void categoriesAreAddedReorderedDeletedListedInDayCombo() {
		showDay("2026-03-10");
		Object combo = popup("m_comboCate"), kinds = ui("m_popupAddKind");
		click(field(combo, "m_btnAdd"));
		click(field(kinds, "m_btnAdd"));
		((BRInput) field(kinds, "m_inputPopup")).setText("Gym");
		ok();
		// Row 0 is dragged one place down, so Gym's position depends on this drag.
		dragDown(field(kinds, "m_listView"));
		click(field(kinds, "m_btnDel"));
		ViewGroup rows = field(field(kinds, "m_listView"), "m_listView");
		// In delete mode, this row's delete button asks for confirmation before the row goes.
		touch(field(field(row(rows, TIStr.ID_CATE_DATE), "m_userView"), "btnDel"));
		assertEquals(TIStr.get(504), ok());
		click(field(field(kinds, "m_popup"), "mBtnOK"));
		List<String> expected = List.of(TIStr.ID_CATE_LIFE, "Gym", TIStr.ID_CATE_FREN);
		// Index 0 of the combo is skipped; items 1 to 3 must match the stored order that is read
		// after the restart.
		assertEquals(expected, ((List<String>) field(combo, "mArrData")).subList(1, 4));
		restart();
		assertEquals(expected, TIDataCtrl.getInstance().getCateArray().subList(0, 3));
	}

	@Test
	public void sharingADaySendsItsNumberedEntries() {
		DateForm day = new DateForm(today.year, today.month, 5);
		add(day, "Swim", "Read");
		showDay(day.toString());
		click(popup("m_btnShare"));
		// A popup comes first; the share intent is started only after it is confirmed.
		ok();
		// Entries are numbered from 1 in stored order, one per line.
		assertTrue(sharedText().endsWith("1.Swim\n2.Read"));
		tap(popup("m_btnCancel"));
		tab(4657);
		click(field(monthRow(day.toString()), "share"));
		ok();
		assertTrue(sharedText().endsWith("1.Swim\n2.Read"));
	}

	/** The text of the ACTION_SEND that the share sheet (a chooser) was started with. */
	private String sharedText() {
		// The started activity is a chooser, so the ACTION_SEND sits inside its EXTRA_INTENT.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}
}
