package com.jaldalor.ggtimetalbe;

import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.format.GroupData;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TimetableTest extends AppTestBase {
	@Test
	public void createdTableIsStoredAndShownOnHome() {
		start();
		assertTrue(shows(TIStr.get(584).split("\n")[0]) || !withText(TIStr.get(584)).isEmpty());
		GroupData data = createTable("Class 3");
		assertEquals(data.prefID, window.getPrefID());
		restart();
		assertEquals(1, TIDataCtrl.getInstance().getGroupArray().size());
		assertTrue(shows("Class 3"));
	}
}
