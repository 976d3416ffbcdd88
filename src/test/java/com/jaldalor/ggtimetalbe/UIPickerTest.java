/*
 * Checks that a touch drag on the hour wheel of the table set view's start-time picker changes the
 * picked hour, and that confirming writes that hour to the start-time label.
 */
package com.jaldalor.ggtimetalbe;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.talbetec.BRClass.control.BRRowLabel;
import com.talbetec.BRClass.control.UIPicker;
import com.talbetec.BRClass.control.WheelView;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.view.sub.TimePicker;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UIPickerTest extends AppTestBase {
	/** Dragging the hour wheel of TableSetView's start-time picker up moves it to a later hour, and confirm shows it. */
	@Test
	public void dragOnWheelChangesPickedStartTime() {
		start();
		// Left-menu entry 3 leads to the table set view read below; its hour wheel starts at index
		// 0.
		window.selectLeftMenu(3);
		idle();
		Object tableSet = field(window, "m_vSetTable");
		BRRowLabel startTime = field(tableSet, "btnStartTime");
		click(startTime.label);
		UIPicker picker = ((TimePicker) field(tableSet, "m_timePicker")).getPicker();
		WheelView hours = field(picker, "m_wheel1");
		assertTrue(hours.isShown());
		assertEquals(0, picker.getData()[0]);

		long t = SystemClock.uptimeMillis();
		float x = hours.getWidth() / 2f, y = hours.getHeight() / 2f;
		// Ten moves 30 ms and 30 px apart drag the finger 300 px up from the wheel's centre before
		// release at 330 ms.
		hours.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			hours.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
		}
		hours.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x, y - 300, 0));
		idle();
		int hour = picker.getData()[0];
		// The range 2 to 10 allows for where the wheel settles; the label shows index plus 4, so
		// index 3 reads "7:00".
		assertTrue("wheel moved by the drag: " + hour, hour >= 2 && hour < 11);

		clickText(TIStr.ID_CONFIRN);
		assertEquals((4 + hour) + ":00", startTime.label.getText().toString());
	}
}
