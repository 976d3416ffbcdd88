/*
 * Mutable rectangle of design-space position and size, plus a checkT bit mask.
 * BaseLayout.resizeRect reads checkT to pick a SizeCtrl conversion for each field.
 */
package com.talbetec.BRClass.layout;

public class UIRect
{
	public int x, y, w, h;
	public static final int CHECK_NO 		= 0x00000000;
	public static final int CHECK_X			= 0x00000001;
	public static final int CHECK_Y			= 0x00000002;
	public static final int CHECK_H 		= 0x00000008;
	public static final int CHECK_W			= 0x00000004;
	public static final int CHECK_XY		= CHECK_X | CHECK_Y;
	public static final int CHECK_WH		= CHECK_H | CHECK_W;
	public static final int CHECK_ALL		= CHECK_XY | CHECK_WH;
	
	/**
	 * Bit mask of the CHECK_ flags; a set bit makes that field use the ForCheck conversion in
	 * resizeRect.
	 */
	public int checkT;
	
	/**
	 * Leaves every field at 0, so checkT is CHECK_NO.
	 */
	public UIRect()
	{
	}
	public UIRect( int _x, int _y, int _w, int _h )
	{
		x = _x;
		y = _y;
		w = _w;
		h = _h;
		// Without an explicit mask, all four fields use the ForCheck conversions.
		checkT = CHECK_ALL;
	}
	public UIRect( int _x, int _y, int _w, int _h, int _checkT )
	{
		x = _x;
		y = _y;
		w = _w;
		h = _h;
		checkT = _checkT;
	}

	/**
	 * Copies the position and size but sets checkT to 0 (CHECK_NO) instead of copying rect.checkT.
	 */
	public UIRect( UIRect rect )
	{
		x = rect.x;
		y = rect.y;
		w = rect.w;
		h = rect.h;
		checkT = 0;
	}
	
	public int getWidth()
	{
		return w;
	}
	
	public int getHeight()
	{
		return h;		
	}
}
