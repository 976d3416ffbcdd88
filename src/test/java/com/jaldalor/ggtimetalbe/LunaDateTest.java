package com.jaldalor.ggtimetalbe;

import com.talbetec.BRClass.calutil.LunaDate;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class LunaDateTest extends AppTestBase {
	/** The day popup shows the lunar date of the chosen day, a leap month marked. */
	@Test
	public void dayPopupShowsLunarDate() {
		start();
		window.selectDailyView("2023-03-22");
		idle();
		assertTrue(shows("(음 윤 2.1)"));
	}

	/** Solar days across the table give their Korean lunar dates; a day past the table is refused. */
	@Test
	public void solarDaysMapToLunarDatesWithinTheTable() {
		assertLuna("1800-11-17", 1801, 1, 1);
		assertLuna("1805-5-18", 1805, 6, 15);
		assertLuna("1900-1-1", 1900, 1, 31);
		assertLuna("1950-7-19", 1950, 9, 1);
		assertLuna("2023-2-1 leap", 2023, 3, 22);
		assertLuna("2024-1-1", 2024, 2, 10);
		assertLuna("2100-12-29", 2101, 1, 28);
		try {
			LunaDate.toLunaDate(2101, 1, 29);
			fail("lunar 2101 is past the table");
		} catch (IllegalArgumentException expected) {
		}
	}

	private static void assertLuna(String expected, int year, int month, int day) {
		LunaDate luna = LunaDate.toLunaDate(year, month, day);
		assertEquals(expected, luna.year + "-" + luna.month + "-" + luna.day + (luna.isLeaf ? " leap" : ""));
	}
}
