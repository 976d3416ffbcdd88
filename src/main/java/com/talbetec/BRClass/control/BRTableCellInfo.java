package com.talbetec.BRClass.control;

import android.graphics.Color;

/**
 * BRTable 셀 내용(text)을 담는 리스트. <br />
 * 삽입할 셀 텍스트 or 선택된 셀의 정보를 담는다.
 * 
 */
public class BRTableCellInfo
{
	public CharSequence text;
	public int color;
	public int size;

	public BRTableCellInfo()
	{
		color = Color.DKGRAY;
		text = "";
		// BLANK_INT keeps the label's current text size in setInfoToCell.
		size = BRTable.BLANK_INT;
	}

	public BRTableCellInfo(CharSequence str, int col, int size)
	{
		color = col;
		text = str;
		this.size = size;
	}
}
