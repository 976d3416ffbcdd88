package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;

import java.util.ArrayList;

/**
 * 테이블.
 */
public class BRTable extends ScrollView
{
	/**
	 * Same values as BRTableParam's TYPE_CELL constants.
	 */
	public final static int TYPE_CELL_NORMAL = 0;
	public final static int TYPE_CELL_ELSE = 1;
	public final static byte BLANK_BYTE = -1;
	/**
	 * Sentinel for BRTableCellInfo.size. When setInfoToCell sees this value, it leaves the label's
	 * text size unchanged.
	 */
	public final static int BLANK_INT = -9999;
	public final static String TAG_SIGN = "\t";

	public final static int TYPE_TABLE_HORIZONTAL = 0;
	public final static int TYPE_TABLE_VERTICAL = 1;

	/**
	 * Single child of this ScrollView. Every cell label is placed inside it by left and top
	 * margins.
	 */
	private RelativeLayout m_layoutMain;
	private BRTableParam m_param;
	private OnClickCellListener m_listenerCell;
	/**
	 * One array of nCol entries per row. It is filled with default entries at creation, so the
	 * setters can write .text directly.
	 */
	private ArrayList<BRTableCellInfo[]> m_arrTextData;
	/**
	 * m_arrCell.get(row).get(col) is the label for that cell. Merged cells stay in the list and
	 * are only hidden.
	 */
	private ArrayList<ArrayList<BRLabel>> m_arrCell;

	/////////////// 이벤트 리스너
	/**
	 * 테이블 셀 클릭 이벤트 콜백 인터페이스.
	 *
	 */
	public interface OnClickCellListener
	{
		/**
		 * 셀 클릭시 이벤트 전달.
		 *
		 * @param table
		 * @param nRow
		 * @param nCol
		 */
		public void onClickCell(BRTable table, int nRow, int nCol); ///< 셀 클릭시 이벤트 전달. (테이블 정보, 셀 row 위치, 셀 col 위치)
	}

	public void setOnClickCellListener(OnClickCellListener listener)
	{
		m_listenerCell = listener;
	}

	public BRTable(Context context, BRTableParam param)
	{
		super(context);
		initTable();
		setInitValue(param);
	}

	/**
	 * Constructors without a param leave m_param null. setInitValue must run before the table
	 * scrolls or is styled, since those paths read m_param.
	 */
	public BRTable(Context context)
	{
		super(context);
		initTable();
	}

	public BRTable(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initTable();
	}

	private void initTable()
	{
		m_arrCell = new ArrayList<ArrayList<BRLabel>>();
		m_arrTextData = new ArrayList<BRTableCellInfo[]>();
		m_layoutMain = new RelativeLayout(getContext());
		FrameLayout.LayoutParams framep = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(m_layoutMain, framep);
	}

	public void setInitValue(BRTableParam param)
	{
		m_layoutMain.removeAllViews();
		m_arrCell.clear();
		m_arrTextData.clear();
		m_param = param;

		// Order matters. Defaults must exist before cells index the style arrays, and sizes must
		// be converted before cells read them. initLayoutSize converts arrCellColSize and
		// nCellRowSize in place on the caller's param.
		checkInitValue();
		initLayoutSize();

		// A non-scrolling table hides its scrollbar and fading edge. onScrollChanged also pulls
		// any scroll back to 0,0.
		if(param.isScroll == false)
		{
			this.setFadingEdgeLength(0);
			setVerticalScrollBarEnabled(false);
			m_param.isScroll = false;
		}
		else
		{
			m_param.isScroll = true;
		}

		// cell initialize
		for(int row = 0; row < param.nRow; row++) {
			BRTableCellInfo[] arrInfo = new BRTableCellInfo[param.nCol];

			for (int col = 0; col < param.nCol; col++) {
				createCellView(param, row, col);
				arrInfo[col] = new BRTableCellInfo();
			}

			m_arrTextData.add(arrInfo);
		}

		// 셀 보더 & 라인 색 설정.
		if(m_param.nLineColor != 0)
		{
			// The container's border uses bits 0x02 and 0x01, while each cell uses 0x08 and 0x04
			// in createCellView. The 1 px padding keeps the cells from covering the container's
			// line.
			int nDir = 0;
			if(param.isUseRowLine)
			{
				m_layoutMain.setPadding(0, 1, 0, 0);
				nDir |= 0x00_02;
			}
			if(param.isUseColLine)
			{
				nDir |= 0x00_01;
				// Reads the current top padding, so the row-line padding set above is kept.
				m_layoutMain.setPadding(1, m_layoutMain.getPaddingTop(), 0, 0);
			}

			if(nDir > 0)
				m_layoutMain.setBackground(DrawUtil.getRectBorder(0, m_param.nLineColor, 1, nDir));
		}
    }

	private void checkInitValue()
	{
		// Style arrays are per column for a horizontal table and per row for a vertical one.
		// createCellView indexes them the same way.
		int nSize = m_param.nTypeTable == TYPE_TABLE_HORIZONTAL ? m_param.nCol : m_param.nRow;

		// 색
		if(m_param.arrBackColor == null)
		{
			int[] arr = new int[nSize];
			for(int i = 0; i < arr.length; i++)
				arr[i] = Color.WHITE;
			m_param.arrBackColor = arr;
		}
		if(m_param.arrTextColor == null)
		{
			int[] arr = new int[nSize];
			for(int i = 0; i < arr.length; i++)
				arr[i] = Color.DKGRAY;
			m_param.arrTextColor = arr;
		}

		if(m_param.arrTextSize == null)
		{
			int[] arr = new int[nSize];
			for(int i = 0; i < arr.length; i++)
				arr[i] = 14;
			m_param.arrTextSize = arr;
		}

		if(m_param.arrGravity == null)
		{
			int[] arr = new int[nSize];
			for(int i = 0; i < arr.length; i++)
				arr[i] = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			m_param.arrGravity = arr;
		}

		// Margins are always per column, whatever the table type.
		if(m_param.arrCellColMargin == null)
		{
			int[] arr = new int[m_param.nCol];
			for(int i = 0; i < arr.length; i++)
				arr[i] = 0;
			m_param.arrCellColMargin = arr;
		}
	}

	/**
	 * Sums the converted column widths and row heights into the container size. For example,
	 * converted widths 100 and 200 with three rows of 70 give 300 x 210, plus 1 px per line
	 * option. arrCellColSize must hold at least nCol entries.
	 */
	private void initLayoutSize()
	{
		int nWidth = 0;
		int nHeight = 0;

		for (int i = 0; i < m_param.nCol; i++)
		{
			m_param.arrCellColSize[i] = SizeCtrl.transWidth(m_param.arrCellColSize[i]);
			nWidth += m_param.arrCellColSize[i];
		}

		m_param.nCellRowSize = SizeCtrl.transHeight(m_param.nCellRowSize);

		for(int i = 0; i < m_param.nRow; i++)
			nHeight += m_param.nCellRowSize;

		if(m_param.isUseRowLine)
			nWidth++;

		if(m_param.isUseColLine)
			nHeight++;

		// Reuses the params attached in initTable, so this runs only after initTable.
		LayoutParams layoutmain = (LayoutParams) m_layoutMain.getLayoutParams();
		layoutmain.width = nWidth;
		layoutmain.height = nHeight;
		m_layoutMain.setLayoutParams(layoutmain);
	}

	private void createCellView(BRTableParam param, int row, int col)
	{
		int nCellType = -1;
		if(param.arrTypeCell != null && param.arrTypeCell[row] != null && col < param.arrTypeCell[row].length)
			nCellType = param.arrTypeCell[row][col];

		int nWidth = param.arrCellColSize[col];
		int nHeight = param.nCellRowSize;
		int nBackColor= 0;
		int nTextColor= 0;
		int nSize= 0;
		int nGravity = 0;

		if(m_param.nTypeTable == TYPE_TABLE_HORIZONTAL)
		{
			nBackColor = param.arrBackColor[col];
			nTextColor = param.arrTextColor[col];
			nSize = param.arrTextSize[col];
			nGravity = param.arrGravity[col];
		}
		else
		{
			nBackColor = param.arrBackColor[row];
			nTextColor = param.arrTextColor[row];
			nSize = param.arrTextSize[row];
			nGravity = param.arrGravity[row];
		}

		int nLeft = getLeftMargin(param.arrCellColSize, col);
		// All rows share nCellRowSize, so row r starts at r times the row height.
		int nTop = nHeight * row;

		Drawable drawbackColor = null;

		// With nLineColor 0, cells get no border at all.
		if(m_param.nLineColor != 0)
		{
			int nDir = 0;
			if(m_param.isUseRowLine)
				nDir |= 0x08;

			if(m_param.isUseColLine)
				nDir |= 0x04;

			if(nDir > 0)
				drawbackColor = DrawUtil.getRectBorder(nBackColor, m_param.nLineColor, 1, nDir);
			else
				drawbackColor = DrawUtil.getRectBorder(nBackColor, 0, 0);
		}
		else
			drawbackColor = DrawUtil.getRectBorder(nBackColor, 0, 0);

		BRLabel label = CreateUtil.createLabel(getContext(), nWidth, nHeight, nLeft, nTop
				, drawbackColor , nTextColor, nSize, nGravity);

		// 0열의 열 리스트를 생성.
		if(col == 0)
			m_arrCell.add(new ArrayList<BRLabel>());

		// A row's list is created at column 0, so cells must be built row by row, starting at
		// column 0.
		m_arrCell.get(row).add(label);
		m_layoutMain.addView(label);

		// The handler reads row and column from the tag and checks m_listenerCell at click time. A
		// listener set after creation therefore still receives clicks.
		label.setTag(new int[] {row, col});
		label.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(m_listenerCell != null)
				{
					int[] arrtag = (int[]) v.getTag();
					int nRow = arrtag[0];
					int nCol = arrtag[1];

					// 클릭 리스너 콜백.
					m_listenerCell.onClickCell(BRTable.this, nRow, nCol);
				}
			}
		});
	}

	/**
	 * 셀을 커스텀 뷰로 변경한다.
	 * 기존 계산된 위치값 그대로 유지한채로 교체한다.
	 *
	 * @param nRow
	 * @param nCol
	 * @param viewCustom
	 */
	public void setCellView(int nRow, int nCol, View viewCustom)
	{
		// The replacement takes the old label's child index and layout params, so its position,
		// size and drawing order stay the same. It gets no tag or click handler.
		View viewCell = getCellView(nRow, nCol);

		for (int i = 0; i < m_layoutMain.getChildCount(); i++)
		{
			View vView = m_layoutMain.getChildAt(i);
			if(viewCell.equals(vView))
			{
				RelativeLayout.LayoutParams layoutLabel = (RelativeLayout.LayoutParams)vView.getLayoutParams();
				m_layoutMain.removeViewAt(i);
				m_layoutMain.addView(viewCustom, i);
				viewCustom.setLayoutParams(layoutLabel);

				// m_arrCell holds BRLabel. For any other view it keeps the old, detached label, so
				// the text setters still find a label for this cell.
				if(viewCustom instanceof BRLabel)
					m_arrCell.get(nRow).set(nCol, (BRLabel)viewCustom);
				break;
			}
		}
	}

	/**
	 * Left offset of column nCol: the widths of earlier columns plus arrCellColMargin of each
	 * earlier column except 0. Widths 100, 80, 60 with margins 5, 10, 20 give 100 + 80 + 10 = 190
	 * for column 2.
	 */
	private int getLeftMargin(int[] arr, int nCol)
	{
		int nLeft = 0;
		for(int i = 0; i < nCol; i++)
		{
			nLeft += arr[i];

			if(i > 0)
				nLeft += m_param.arrCellColMargin[i];
		}

		return nLeft;
	}

	/**
	 * 셀 텍스트 삽입.
	 *
	 * @param nRow
	 * @param nCol
	 * @param text
	 */
	public void setTextToCell(int nRow, int nCol, CharSequence text)
	{
		BRLabel labelCell = m_arrCell.get(nRow).get(nCol);
		labelCell.setText(text);
	}

	/**
	 * 셀 텍스트 색 변경.
	 *
	 * @param nRow
	 * @param nCol
	 * @param color
	 */
	public void setTextColorToCell(int nRow, int nCol, int color)
	{
		BRLabel labelCell = m_arrCell.get(nRow).get(nCol);
		labelCell.setTextColor(color);
	}

	public void setInfoToCell(int nRow, int nCol, BRTableCellInfo info)
	{
		BRLabel labelCell = m_arrCell.get(nRow).get(nCol);

		// Stores the info object itself, not a copy. info must be non-null.
		m_arrTextData.get(nRow)[nCol] = info;
		labelCell.setTextColor(info.color);
		labelCell.setText(info.text);
		if(info.size != BLANK_INT)
			labelCell.setTextSize(info.size);
	}

	/**
	 * 테이블 전체 셀 데이터 String 입력.
	 *
	 * @param arr
	 */
	public void setTabelData(ArrayList<String[]> arr)
	{
		// Rows past arr.size() are left untouched. In a covered row every data entry is reset, but
		// columns past that row's string count keep their old label text.
		for(int i = 0; i < m_arrCell.size(); i++)
		{
			if(i < arr.size())
			{
				BRTableCellInfo[] arrInfo = m_arrTextData.get(i);

				for(int j = 0; j < m_arrCell.get(i).size(); j++)
				{
					arrInfo[j] = new BRTableCellInfo();

					if(j < arr.get(i).length)
					{
						arrInfo[j].text = arr.get(i)[j];
						setTextToCell(i, j, arrInfo[j].text);
					}
				}

				m_arrTextData.set(i, arrInfo);
			}
		}
	}

	public void setTabelCellInfoToRow(int nRow, BRTableCellInfo[] arr)
	{
		for (int i = 0; i < arr.length; i++)
			setInfoToCell(nRow, i, arr[i]);
	}

	public void setTabelCellInfoToCol(int nCol, BRTableCellInfo[] arr)
	{
		for (int i = 0; i < arr.length; i++)
			setInfoToCell(i, nCol, arr[i]);
	}

	/**
	 * Rows past dataTable.size() are skipped. Each row that is given must have at least as many
	 * entries as the table has columns.
	 */
	public void setTabelCellInfo(ArrayList<BRTableCellInfo[]> dataTable)
	{
		for(int row = 0; row < m_arrCell.size(); row++)
		{
			if(row < dataTable.size())
			{
				for(int col = 0; col < m_arrCell.get(row).size(); col++)
				{
					setInfoToCell(row, col, dataTable.get(row)[col]);
				}
			}
		}
	}

	/**
	 * 일정한 간격의 세로 열 데이터 String.
	 * 0행부터 채운다.
	 *
	 * @param nCol
	 * @param arrData
	 */
	public void setTableColData(int nCol, ArrayList<String> arrData)
	{
		setTableColData(0, nCol, arrData);
	}

	/**
	 * 일정한 간격의 세로 열 데이터 String.
	 * 시작 행을 지정하여 채운다.
	 *
	 * @param nStartRow
	 * @param nCol
	 * @param arrData
	 */
	public void setTableColData(int nStartRow, int nCol, ArrayList<String> arrData)
	{
		// The column range is checked against row 0, so the table needs at least one row. Rows
		// past the end of arrData are left as they are.
		if(nCol < m_arrCell.get(0).size())
		{
			for(int row = nStartRow; row < m_arrCell.size(); row++)
			{
				if((row - nStartRow) < arrData.size())
				{
					String strData = arrData.get(row - nStartRow);
					m_arrTextData.get(row)[nCol].text = strData;
					setTextToCell(row, nCol, strData);
				}
			}
		}
	}

	/**
	 * 일정한 간격의 세로 열 데이터 BRTableCellInfo.
	 * 0행부터 채운다.
	 *
	 * @param nCol
	 * @param arrData
	 */
	public void setTableColCellInfo(int nCol, ArrayList<BRTableCellInfo> arrData)
	{
		setTableColCellInfo(0, nCol, arrData);
	}

	/**
	 * 일정한 간격의 세로 열 데이터 BRTableCellInfo.
	 * 시작 행을 지정하여 채운다.
	 *
	 * @param nStartRow
	 * @param nCol
	 * @param arrData
	 */
	public void setTableColCellInfo(int nStartRow, int nCol, ArrayList<BRTableCellInfo> arrData)
	{
		if(nCol < m_arrCell.get(0).size())
		{
			for(int row = nStartRow; row < m_arrCell.size(); row++)
			{
				if((row - nStartRow) < arrData.size())
				{
					BRTableCellInfo cellInfo = arrData.get(row - nStartRow);
					setInfoToCell(row, nCol, cellInfo);
				}
			}
		}
	}

	/**
	 * <p>일정한 간격의 가로 열 데이터 String</p>
	 * 0열부터 채운다.
	 *
	 * @param nRow
	 * @param arrData
	 */
	public void setTableRowData(int nRow, ArrayList<String> arrData)
	{
		setTableRowData(0, nRow, arrData);
	}

	/**
	 * <p>일정한 간격의 가로 열 데이터 String</p>
	 * 열 시작 위치를 지정하여 채운다.
	 *
	 * @param nStartCol
	 * @param nRow
	 * @param arrData
	 */
	public void setTableRowData(int nStartCol, int nRow, ArrayList<String> arrData)
	{
		if(nRow < m_arrCell.size())
		{
			for(int col = nStartCol; col < m_arrCell.get(nRow).size(); col++)
			{
				if((col - nStartCol) < arrData.size())
				{
					String strData = arrData.get(col - nStartCol);
					m_arrTextData.get(nRow)[col].text = strData;
					setTextToCell(nRow, col, strData);
				}
			}
		}
	}

	/**
	 * 일정한 간격의 가로 열 데이터 BRTableCellInfo.
	 * 0열부터 채운다.
	 *
	 * @param nRow
	 * @param arrData
	 */
	public void setTableRowCellInfo(int nRow, ArrayList<BRTableCellInfo> arrData)
	{
		setTableRowCellInfo(0, nRow, arrData);
	}

	/**
	 * 일정한 간격의 가로 열 데이터 BRTableCellInfo.
	 * 열 시작 위치를 지정하여 채운다.
	 *
	 * @param nStartCol
	 * @param nRow
	 * @param arrData
	 */
	public void setTableRowCellInfo(int nStartCol, int nRow, ArrayList<BRTableCellInfo> arrData)
	{
		if(nRow < m_arrCell.size())
		{
			for(int col = nStartCol; col < m_arrCell.get(nRow).size(); col++)
			{
				if((col - nStartCol) < arrData.size())
				{
					BRTableCellInfo cellInfo = arrData.get(col - nStartCol);
					setInfoToCell(nRow, col, cellInfo);
				}
			}
		}
	}

	/**
	 * <p>테이블의 Cell data를 변경한다.</p>
	 * 테이블의 정해진 범위를 넘어서면 변경하지 않음.
	 *
	 * @param nRow
	 * @param nCol
	 * @param text
	 */
	public void setCellData(int nRow, int nCol, CharSequence text)
	{
		// Only upper bounds are checked.
		if(nRow >= m_arrCell.size() ||nCol >= m_arrCell.get(0).size())
			return;

		m_arrTextData.get(nRow)[nCol].text = text;

		setTextToCell(nRow, nCol, text);
	}

	/**
	 * <p>테이블의 Cell 글자 색을 변경한다.</p>
	 * 테이블의 정해진 범위를 넘어서면 변경하지 않음.
	 *
	 * @param nRow
	 * @param nCol
	 * @param color
	 */
	public void setCellTextColor(int nRow, int nCol, int color)
	{
		if(nRow >= m_arrCell.size() ||nCol >= m_arrCell.get(0).size())
			return;

		BRLabel labelCell = m_arrCell.get(nRow).get(nCol);
		labelCell.setTextColor(color);
	}

	/**
	 * 셀 병합 자동 병합.
	 *
	 * @param nStartRow
	 * @param nEndRow
	 * @param nStartCol
	 * @param nEndCol
	 */
	public void setMergeCell(int nStartRow, int nEndRow, int nStartCol, int nEndCol)
	{
		if((nStartRow > nEndRow && nStartCol > nEndCol)//더 잘게 나눌 수 없을때
			|| (nStartRow < 0 && nEndRow >= m_arrCell.get(0).size()) // 가로 열이 테이블 최대 열 보다 클때
			|| (nStartCol < 0 && nEndCol >= m_arrCell.size()) // 세로 열이 테이블 최대 행 보다 클때
		)
			return;

		// The start cell is the anchor. It grows by the current widths of the absorbed cells in its
		// row and the heights of those in its column, and absorbed cells are set GONE but stay in
		// m_arrCell.
		View viewCenterCell = m_arrCell.get(nStartRow).get(nStartCol);
		RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams)viewCenterCell.getLayoutParams();

		// 같은 row
		if(nStartRow == nEndRow)
		{
			for (int col = nStartCol + 1; col <= nEndCol; col++)
				mergeWidth(layoutParam, nStartRow, col);
		}
		// 겹치는 col
		else if(nStartCol == nEndCol)
		{
			for (int row = nStartRow + 1; row <= nEndRow; row++)
				mergeHeight(layoutParam, row, nStartCol);
		}
		else
		{
			for (int row = nStartRow; row <= nEndRow; row++)
			{
				// Only the anchor's row adds widths; the cells below it are just hidden.
				for (int col = nStartCol + 1; col <= nEndCol; col++)
				{
					if(row == nStartRow)
						mergeWidth(layoutParam, row, col);
					else
						m_arrCell.get(row).get(col).setVisibility(View.GONE);
				}

				if(row != nStartRow)
					mergeHeight(layoutParam, row, nStartCol);
			}
		}
		viewCenterCell.setLayoutParams(layoutParam);
	}

	/**
	 * 옆 셀을 넓이를 합친다.
	 *
	 * @param layoutParam
	 * @param nRowStart
	 * @param col
	 */
	private void mergeWidth(RelativeLayout.LayoutParams layoutParam, int nRowStart, int col)
	{
		View viewAddCell = m_arrCell.get(nRowStart).get(col);
		RelativeLayout.LayoutParams layoutparamAdd = (RelativeLayout.LayoutParams)viewAddCell.getLayoutParams();

		layoutParam.width += layoutparamAdd.width;
		viewAddCell.setVisibility(View.GONE);
	}

	/**
	 * 아랫 셀을 높이를 합친다
	 */
	private void mergeHeight(RelativeLayout.LayoutParams layoutParam, int row, int nColStart)
	{
		View viewAddCell = m_arrCell.get(row).get(nColStart);
		RelativeLayout.LayoutParams layoutparamAdd = (RelativeLayout.LayoutParams)viewAddCell.getLayoutParams();

		layoutParam.height += layoutparamAdd.height;
		viewAddCell.setVisibility(View.GONE);
	}


	/**
	 * 열의 넓이 사이즈를 변경한다.
	 *
	 * @param col
	 * @param newwidth
	 */
	public void setColWidthSize(int col, int newwidth)
	{
		if(col < m_arrCell.get(0).size())
		{
			// Layout 위치 재조정.
			View view = m_arrCell.get(0).get(col);
			// The delta comes from row 0's cell, and every cell right of col in every row shifts
			// by it. Old width 100 and new width 150 move them 50 px right.
			int nAdd = newwidth - view.getLayoutParams().width;

			for (int row = 0; row < m_arrCell.size(); row++)
			{
				for(int col2 = col; col2 < m_arrCell.get(row).size(); col2++)
				{
					View vCell = m_arrCell.get(row).get(col2);
					RelativeLayout.LayoutParams cellParam = (RelativeLayout.LayoutParams)vCell.getLayoutParams();

					if(col2 == col)
						cellParam.width = newwidth;
					else
						cellParam.leftMargin += nAdd;

					vCell.setLayoutParams(cellParam);
				}
			}
		}
	}

	/**
	 * 행의 높이 사이즈를 변경한다.
	 *
	 * @param row
	 * @param newHeight
	 */
	public void setRowHeightSize(int row, int newHeight)
	{
		if(row < m_arrCell.size())
		{
			// Layout 위치 재조정.
			View view = m_arrCell.get(row).get(0);
			// The delta comes from column 0's cell, and every row below shifts by it. Old height
			// 70 and new height 90 move them 20 px down.
			int nAdd = newHeight - view.getLayoutParams().height;

			for (int row2 = row; row2 < m_arrCell.size(); row2++)
			{
				for(int col2 = 0; col2 < m_arrCell.get(row2).size(); col2++)
				{
					View vCell = m_arrCell.get(row2).get(col2);
					RelativeLayout.LayoutParams cellParam = (RelativeLayout.LayoutParams)vCell.getLayoutParams();

					if(row2 == row)
						cellParam.height = newHeight;
					else
						cellParam.topMargin += nAdd;

					vCell.setLayoutParams(cellParam);
				}
			}
		}
	}

	/**
	 * 셀 배경 색 변경.
	 *
	 * @param nRow
	 * @param nCol
	 * @param nColor
	 */
	public void setBackColorToCell(int nRow, int nCol, int nColor)
	{
		View cell = m_arrCell.get(nRow).get(nCol);

		int nDir = 0;

		if(m_param.isUseRowLine)
			nDir |= 0x08;

		if(m_param.isUseColLine)
			nDir |= 0x04;

		// Uses the same border bits as createCellView, so the lines look the same as at creation.
		if(nDir > 0)
			cell.setBackground(DrawUtil.getRectBorder(nColor, m_param.nLineColor, 1, nDir));
		else
			cell.setBackground(DrawUtil.getRectBorder(nColor, 0, 0));
	}

	/**
	 * 행 색을 변경.
	 * 즉, 열들의 색을 삽입.
	 *
	 * @param row
	 * @param color
	 */
	public void setBackColorToRow(int row, Drawable color)
	{
		ArrayList<BRLabel> arrRow = m_arrCell.get(row);

		for (int i = 0; i < arrRow.size(); i++) {
			arrRow.get(i).setBackground(color);
		}
	}

	/**
	 * 열 색을 변경.
	 *
	 * @param col
	 * @param color
	 */
	public void setBackColorToCol(int col, Drawable color)
	{
		for (int row = 0; row < m_arrCell.size(); row++) {
			m_arrCell.get(row).get(col).setBackground(color);
		}
	}

	/**
	 * 특정 셀 뷰 반환. 뷰 커스터마이징 용도로 사용.
	 *
	 * @param nRow
	 * @param nCol
	 * @return
	 */
	public View getCellView(int nRow, int nCol)
	{
		return m_arrCell.get(nRow).get(nCol);
	}

	/**
	 * 특정 셀의 데이터 반환
	 *
	 * @param nRow
	 * @param nCol
	 * @return
	 */
	public String getCellData(int nRow, int nCol)
	{
		// Reads the label's text, not m_arrTextData, so it also reflects setTextToCell.
		return m_arrCell.get(nRow).get(nCol).getText().toString();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		// Holds a non-scrolling table at the top-left after any scroll.
		if(!m_param.isScroll)
			scrollTo(0, 0);
	}
}
