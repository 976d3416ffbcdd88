/*
 * Describes a wheel of evenly spaced integers for WheelView: getItemsCount counts them and getItem
 * turns an index into its value and text.
 */
package com.talbetec.BRClass.control;

/** WheelView items min, min+step, ... up to max, each shown through an optional format. */
public class NumericWheelAdapter {
	private int m_min;
	private int m_max;
	private String m_format;
	private int m_step;

	public NumericWheelAdapter(int min, int max) {
		this(min, max, null);
	}

	public NumericWheelAdapter(int min, int max, String format) {
		this(min, max, format, 1);
	}

	public NumericWheelAdapter(int min, int max, String format, int step) {
		m_min = min;
		m_max = max;
		m_format = format;
		m_step = step;
	}

	public int getItemsCount() {
		// Example: min 0, max 59, step 5 gives 59/5+1 = 12 items, 0 to 55.
		return (m_max - m_min) / m_step + 1;
	}

	public String getItem(int index) {
		int value = m_min + index * m_step;
		return m_format != null ? String.format(m_format, value) : Integer.toString(value);
	}
}
