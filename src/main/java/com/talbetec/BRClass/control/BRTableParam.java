package com.talbetec.BRClass.control;

import android.view.Gravity;

/**
 * BRTable 생성 파라메터 클래스. <br />
 * 생성할 테이블의 상세 형태를 지정한다.
 * 
 */
public class BRTableParam
{
	public final static int STYLE_NORMAL = 0;

	/**
	 * Same values as BRTable's constants, which BRTable compares against.
	 */
	public final static int TYPE_CELL_NORMAL = 0;
	public final static int TYPE_CELL_ELSE = 1;

	public final static int TYPE_TABLE_HORIZONTAL = 0;
	public final static int TYPE_TABLE_VERTICAL = 1;

	public int nRow;
	public int nCol;
	public int nTypeTable;		///< TYPE_TABLE_HORIZONTAL - 열 내용 고정 / TYPE_TABLE_VERTICAL - 행 내용 고정.
	public int[] arrBackColor; ///< 1.BRTABLE_TYPE_HORIZONTAL: 열 내용 고정, 2.TYPE_TABLE_VERTICAL: 행 내용 고정.
	public int[] arrTextColor; ///< 1.BRTABLE_TYPE_HORIZONTAL: 열 내용 고정, 2.TYPE_TABLE_VERTICAL: 행 내용 고정.
	public int[] arrTextSize; ///< 1.BRTABLE_TYPE_HORIZONTAL: 열 내용 고정, 2.TYPE_TABLE_VERTICAL: 행 내용 고정.
	public int[] arrGravity; ///< 1.BRTABLE_TYPE_HORIZONTAL: 열 내용 고정, 2.TYPE_TABLE_VERTICAL: 행 내용 고정.
	public int nLineColor; ///< 라인/보더 색.
	public int nCellRowSize;
	/**
	 * Held by reference, and BRTable converts these widths in place through SizeCtrl. Needs at
	 * least nCol entries.
	 */
	public int[] arrCellColSize;
	public int[] arrCellColMargin;
	public boolean isScroll = false;
	public int[][] arrTypeCell; ///< 0: 기본 셀 / 1: 기타 셀.
	public boolean isUseRowLine; ///< 가로줄 사용.
	public boolean isUseColLine; ///< 세로줄 사용.

	public BRTableParam()
	{
		init();
	}

	public BRTableParam(int nTypeTable, int nRow, int nCol, int[] arrCellColSize)
	{
		init();
		setType(nTypeTable, nRow, nCol, arrCellColSize);
	}

	private void init()
	{
		nRow = 0;
		nCol = 0;
		nTypeTable = TYPE_TABLE_HORIZONTAL;
		arrBackColor = null;
		arrTextColor = null;
		arrTextSize = null;
		arrGravity = null;
		// A line color of 0 turns off all cell and table borders in BRTable.
		nLineColor = 0xFFAAAAAA;
		arrCellColSize = null;
		// Raw value, converted by SizeCtrl.transHeight when the table is built.
		nCellRowSize = 70;
		isScroll = false;
		arrTypeCell = null;

		isUseRowLine = true;
		isUseColLine = true;
	}

	private void setType(int nTypeTable, int row, int col, int[] arrCellColSize)
	{
		this.nTypeTable = nTypeTable;
		this.nRow = row;
		this.nCol = col;
		this.arrCellColSize = arrCellColSize;

		// Only horizontal tables get defaults here. Arrays left null are filled by
		// BRTable.checkInitValue.
		if(nTypeTable == TYPE_TABLE_HORIZONTAL)
		{
			arrTextSize = new int[col];
			arrGravity = new int[col];
			arrBackColor = new int[col];

			for (int i = 0; i < col; i++)
			{
				arrTextSize[i] = 14;
				arrGravity[i] = Gravity.CENTER;
				arrBackColor[i] = 0x555599CC;
			}
		}
	}
}
