/*
 * Abstract Drawable that stores an int array reference for subclasses to read; alpha and colour
 * filter calls do nothing and opacity is always reported as translucent.
 */
package com.talbetec.BRClass.util;

import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Drawable carrying an int[] tag that subclasses read in draw(). */
public abstract class LBDrawable extends Drawable {
	private int[] m_tag;

	public void setTagForCustom(int[] tag) {
		m_tag = tag;
	}

	public int[] getTagArrayInt() {
		return m_tag;
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
