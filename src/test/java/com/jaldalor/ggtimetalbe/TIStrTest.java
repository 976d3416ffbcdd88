/*
 * Checks that TIStr's static texts follow App.gIndexLanguge: after start they hold Korean, and
 * TIStr.init() with App.ENG refills them in English. A snapshot of every public static field taken
 * in Korean lets the English pass check that no text set in Korean is left null there.
 */
package com.jaldalor.ggtimetalbe;

import com.talbetec.BRClass.common.App;
import com.talbetec.app.common.TIStr;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TIStrTest extends AppTestBase {
	/** The app's start fills the Korean texts; init() in English fills every text Korean fills, in English. */
	@Test
	public void initFillsTextsInEachLanguage() throws Exception {
		start();
		assertTrue(shows(TIStr.ID_APPNAME));
		assertEquals("꼼꼼시간표", TIStr.ID_APPNAME);
		assertEquals(Arrays.asList("일", "월", "화", "수", "목", "금", "토"), Arrays.asList(TIStr.arrWeek));
		assertEquals("Back key를 한번 더 누르면 어플이 종료 합니다.", TIStr.get(501));
		assertUnits(new String[]{"시", "분", "초"}, new String[]{"시", "분"}, new String[]{"분", "초"}, new String[]{"분"});
		Field[] fields = TIStr.class.getFields();
		Object[] korean = new Object[fields.length];
		// Non-static fields stay null in the snapshot and are skipped in the English check.
		for (int i = 0; i < fields.length; i++) {
			if (Modifier.isStatic(fields[i].getModifiers())) korean[i] = fields[i].get(null);
		}

		int language = App.gIndexLanguge;
		try {
			App.gIndexLanguge = App.ENG;
			TIStr.init();
			assertEquals("GGom Table", TIStr.ID_APPNAME);
			assertEquals(Arrays.asList("sun", "mon", "tue", "wed", "thu", "fri", "sat"), Arrays.asList(TIStr.arrWeek));
			assertEquals("Back key Press once more to exit.", TIStr.get(501));
			assertUnits(new String[]{"hour", "min", "sec"}, new String[]{"hour", "min"}, new String[]{"min", "sec"}, new String[]{"min"});
			for (int i = 0; i < fields.length; i++) {
				if (korean[i] != null) assertNotNull(fields[i].getName(), fields[i].get(null));
			}
		} finally {
			App.gIndexLanguge = language;
			TIStr.init();
		}
		assertEquals("꼼꼼시간표", TIStr.ID_APPNAME);
	}

	private static void assertUnits(String[]... units) {
		// getTImeGubun(i) must give unit set i for i from 0 to 3 here, and null at the first index
		// past them, 4.
		for (int i = 0; i < units.length; i++) assertArrayEquals(units[i], TIStr.getTImeGubun(i));
		assertNull(TIStr.getTImeGubun(units.length));
	}
}
