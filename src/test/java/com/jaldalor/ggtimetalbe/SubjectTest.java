/*
 * Exercises subject editing through the Home timetable's cells, the subject-set view, the subject
 * view and its memo editor, reaching private views by field name and pressing them as a user
 * would. Each test starts the app and makes a table, then fills cells with addSubject, and
 * cell(row, day) reads the Home table's block grid as [row][day]. restart() between steps checks
 * that what the screens showed was also saved and comes back the same way.
 */
package com.jaldalor.ggtimetalbe;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRRowLabel;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.format.RegistData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SubjectTest extends AppTestBase {
	private Object set() { return field(window, "m_vSetSubjet"); }
	private Object subject() { return field(window, "m_vSubject"); }
	private Object reg() { return field(window, "m_vRegSubjet"); }

	/**
	 * Indexes the block grid by class row first, then by day; cell and the class picker both use
	 * this order.
	 */
	private static View block(Object table, int row, int day) {
		return (View) ((Object[][]) field(table, "m_arrBlock"))[row][day];
	}

	/** The Home cell of this class row and day. */
	private View cell(int row, int day) {
		return block(field(field(window, "m_vHome"), "m_table"), row, day);
	}

	private String cellText(int row, int day) {
		return ((android.widget.TextView) field(cell(row, day), "main")).getText().toString();
	}

	private int cellColor(int row, int day) {
		// Reads the first gradient colour of the cell's background as an ARGB int, so the swatch
		// picked in addSubject can be compared directly.
		return ((GradientDrawable) ((View) field(cell(row, day), "layout")).getBackground()).getColors()[0];
	}

	/** Clicks the inner button of a BRImgBtn, the view a tap reaches. */
	private static void press(Object imgBtn) {
		click(field(imgBtn, "m_btn"));
	}

	private static boolean visible(Object view) {
		return ((View) view).getVisibility() == View.VISIBLE;
	}

	/** Taps an empty cell, names the subject, picks swatch 0 and more cells in the class picker, completes. */
	private void addSubject(String name, int row, int day, int... more) {
		click(cell(row, day));
		((BRInput) field(set(), "m_inputTitle")).setText(name);
		click(((BRRowLabel) field(set(), "m_btnColor")).delete);
		click(((View[]) field(field(set(), "m_colorPicker"), "vColor"))[0]);
		// more holds (row, day) pairs and must have even length, since more[i + 1] is read for
		// every even i; addSubject("Bio", 1, 1, 2, 1, 3, 2) fills (1, 1) by the tap and (2, 1) and
		// (3, 2) through the picker.
		if (more.length > 0) {
			click(field(set(), "m_layoutAdd"));
			Object picker = field(set(), "m_classPicker");
			for (int i = 0; i < more.length; i += 2) click(block(field(picker, "m_table"), more[i], more[i + 1]));
			click(field(picker, "btnCompelteCP"));
		}
		// With no extra pairs only the tapped cell gets the subject.
		click(field(set(), "btnCompelte"));
	}

	/** In SubjectView: "+", a type, the text, complete. */
	private void addMemo(int type, String text) {
		// type indexes m_arrType; the chosen type's label from TIStr.gSubRegType later shows on
		// the memo row.
		press(field(subject(), "m_btnRegist"));
		click(((View[]) field(reg(), "m_arrType"))[type]);
		((BRInput) field(reg(), "m_inputMemo")).setText(text);
		click(field(reg(), "m_btnComplete"));
	}

	/** The SubjectView row that shows this memo text. */
	private View memoRow(String text) {
		// Starts at the first view showing the text and climbs parents to the CellSubLayout row;
		// the text must sit inside such a row, or the walk runs off the view tree.
		View v = withText(text).get(0);
		while (!v.getClass().getSimpleName().equals("CellSubLayout")) v = (View) v.getParent();
		return v;
	}

	private List<String> memos() {
		List<String> texts = new ArrayList<>();
		for (RegistData d : TIDataCtrl.getInstance().getSubjectRegArray()) texts.add(d.title + ":" + d.content + ":" + d.todo);
		return texts;
	}

	@Test
	public void subjectPutIntoCellsShowsWithItsColour() {
		start();
		createTable("T");
		// Tapping an empty cell opens the set view; leaving by back must hide it without saving,
		// which the empty (2, 1) after restart confirms.
		click(cell(2, 1));
		assertTrue(visible(set()));
		List<BRRowLabel> rows = field(set(), "m_arrClassLabel");
		assertEquals(102, rows.get(0).getId());
		press(field(set(), "m_btnBack"));
		assertFalse(visible(set()));
		// Math goes into (0, 0) by the tap and into (1, 2) through the picker.
		addSubject("Math", 0, 0, 1, 2);
		restart();
		assertEquals("Math", cellText(0, 0));
		assertEquals("Math", cellText(1, 2));
		assertEquals("", cellText(2, 1));
		// Both cells keep the swatch-0 colour after reload.
		assertEquals(0xFFFE8888, cellColor(0, 0));
		assertEquals(0xFFFE8888, cellColor(1, 2));
	}

	@Test
	public void subjectViewSwitchesModifiesAndDeletes() {
		start();
		createTable("T");
		addSubject("Art", 0, 0);
		addSubject("Bio", 1, 1, 2, 1, 3, 2);
		click(cell(0, 0));
		// paint belongs to Art, the subject of cell (0, 0), so Bio's view must not list it.
		addMemo(0, "paint");
		press(field(subject(), "m_btnBack"));
		click(cell(2, 1));
		assertTrue(visible(subject()) && shows("Bio") && !shows("paint"));
		addMemo(1, "lab coat");
		// The title label opens a subject list; choosing a name switches the view to that
		// subject's memos.
		click(field(subject(), "m_labelTitle"));
		clickText("Art");
		assertTrue(shows("paint") && !shows("lab coat"));
		click(field(subject(), "m_labelTitle"));
		clickText("Bio");
		assertTrue(shows("lab coat"));

		// Cancel leaves the subject, its cells and its memo untouched.
		click(field(subject(), "m_btnDelete"));
		clickText(TIStr.ID_CANCEL);
		assertTrue(visible(subject()) && shows("lab coat"));
		assertEquals("Bio", cellText(1, 1));

		click(field(subject(), "m_btnDelete"));
		clickText(TIStr.ID_MODI_SUBJECT);
		assertTrue(visible(set()) && !visible(subject()));
		// Bio holds (1, 1), (2, 1) and (3, 2), so three class rows; deleting row 1 drops (2, 1),
		// and the other two cells take the new name Chem.
		List<BRRowLabel> rows = field(set(), "m_arrClassLabel");
		assertEquals(3, rows.size());
		assertEquals(101, rows.get(0).getId());
		assertEquals(102, rows.get(1).getId());
		click(rows.get(1).delete);
		((BRInput) field(set(), "m_inputTitle")).setText("Chem");
		click(field(set(), "btnCompelte"));
		assertEquals("Chem", cellText(1, 1));
		assertEquals("Chem", cellText(3, 2));
		assertEquals("", cellText(2, 1));
		// The memo stays with the renamed subject.
		click(cell(1, 1));
		assertTrue(shows("Chem") && shows("lab coat"));

		// Deleting the subject empties every cell it held and drops its memo, so after restart
		// only Art's memo remains.
		click(field(subject(), "m_btnDelete"));
		clickText(TIStr.ID_DELETE);
		assertFalse(visible(subject()));
		assertEquals("", cellText(1, 1));
		assertEquals("", cellText(2, 1));
		assertEquals("", cellText(3, 2));
		restart();
		assertEquals("Art", cellText(0, 0));
		assertEquals("", cellText(1, 1));
		assertEquals("", cellText(3, 2));
		assertEquals(java.util.Arrays.asList("Art:paint:0"), memos());
	}

	@Test
	public void memosAreAddedEditedTickedAndDeleted() {
		start();
		createTable("T");
		addSubject("Math", 0, 0);
		click(cell(0, 0));
		press(field(subject(), "m_btnRegist"));
		click(field(reg(), "m_btnComplete"));
		assertTrue(visible(reg()) && shows(TIStr.ID_HINT_MEMO));
		clickText(BRStr.ID_CONFIRN);
		assertTrue(memos().isEmpty());

		click(((View[]) field(reg(), "m_arrType"))[2]);
		((BRInput) field(reg(), "m_inputMemo")).setText("unit test");
		click(field(reg(), "m_labelDate"));
		Object cal = field(window, "m_vSelectCal");
		assertTrue(visible(cal));
		int day = com.talbetec.BRClass.calutil.CalendarUtils.getTodayYMD().day == 15 ? 14 : 15;
		Object month = ((Object[]) field(cal, "m_arrCalView"))[(int) field(cal, "m_nViewIndex")];
		for (Object block : (Object[]) field(month, "m_arrVDay")) {
			View label = field(block, "labelDay");
			if (Integer.valueOf(day).equals(label.getTag())) click(label);
		}
		assertFalse(visible(cal));
		click(field(reg(), "m_btnComplete"));
		assertTrue(shows("unit test") && shows(TIStr.gSubRegType[2]));
		RegistData stored = TIDataCtrl.getInstance().getSubjectRegArray().get(0);
		assertTrue(stored.day == day && shows(stored.toSetingDay()));

		press(field(subject(), "m_btnRegist"));
		click(field(reg(), "m_checkTodo"));
		((BRInput) field(reg(), "m_inputMemo")).setText("ruler");
		click(field(reg(), "m_btnComplete"));
		assertEquals(View.GONE, ((View) field(memoRow("ruler"), "check")).getVisibility());

		click(memoRow("unit test"));
		clickText(TIStr.ID_MODIFY2);
		assertEquals("unit test", ((BRInput) field(reg(), "m_inputMemo")).getString());
		((BRInput) field(reg(), "m_inputMemo")).setText("unit test 2");
		click(field(reg(), "m_btnComplete"));
		assertTrue(shows("unit test 2") && !shows("unit test"));
		click(field(memoRow("unit test 2"), "check"));

		click(memoRow("ruler"));
		clickText(TIStr.ID_DELETE2);
		clickText(BRStr.ID_CONFIRN);
		assertFalse(shows("ruler"));
		restart();
		assertEquals(java.util.Arrays.asList("Math:unit test 2:1"), memos());
		assertEquals(day, TIDataCtrl.getInstance().getSubjectRegArray().get(0).day);
		click(cell(0, 0));
		assertTrue(((BRCheckButton) field(memoRow("unit test 2"), "check")).isCheck());
	}
}
