/*
 * Shows a string list as a popup over an Activity: the list is a BRListView inside a framed
 * layout, and getView builds each row on demand from m_arrData and the optional check flags.
 * Callers construct it with data and a direction, position it with setDefaultData, then call show.
 * A tap on a row title or its button arrives in onClick, which reads the row index back from the
 * view id that getView assigned and reports it to the OnListSelectListener.
 */
package com.talbetec.BRClass.control;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.talbetec.BRClass.common.STRArray;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.jaldalor.ggtimetalbe.R;

//콤보박스로 Activity에 추가되는 리스트 팝업
public class BRListPopup extends BRPopup implements BRListView.onListGetViewListener,
		AdapterView.OnItemClickListener
{
	/**
	 * Direction picks the vertical anchor in setDefaultData and, in onItemClick, whether positions
	 * are reported as-is or counted from the end.
	 */
	public static final int LIST_DIRECTION_UP = 0;
	public static final int LIST_DIRECTION_DOWN = 1;

	public static interface OnListSelectListener
	{
		// 리스트가 선택되었을때 호출.
		public void onListSelected(BRListPopup listpopup, int nIndex);
	}

	private OnListSelectListener m_listener;

	private STRArray m_arrData;
	/**
	 * Per-row radio state indexed by row, so it needs at least as many entries as m_arrData; when
	 * null, getView leaves row buttons untouched.
	 */
	private boolean[] m_arrCheck;

	private int m_nResCheck;
	private int m_nResUnCheck;
	private static final int BOARDER_COLOR = 0xFF555555;

	private static final int SEL_COLOR = 0xFF666666;

	private static final int CELL_COLOR = 0xFF333333;
	private static final int LINE_COLOR = 0xFF999999;

	private FrameLayout m_layoutList;
	private BRListView m_ListView;

	/**
	 * Turns on the SEL_COLOR highlight for m_nSelectIndex in getView and a redraw on click;
	 * initControl sets it to false.
	 */
	private boolean m_isSelect;
	private int m_nCellHeight;
	private int m_nSelectIndex;
	private int m_nDirection;

	/**
	 * getView passes (m_nBtnSize > 0) to each new cell, and wires a click listener only when the
	 * cell has a button.
	 */
	private int m_nBtnSize;

	public void setOnListSelectListener(OnListSelectListener listener)
	{
		m_listener = listener;
	}

	public BRListPopup(Context context)
	{
		super(context);
		initControl(null, LIST_DIRECTION_UP, false);
	}

	public BRListPopup(Context context, STRArray arrData)
	{
		super(context);
		initControl(arrData, LIST_DIRECTION_UP, false);
	}

	public BRListPopup(Context context, String[] arrData)
	{
		super(context);
		STRArray temp = BRUtil.getArrayListToString(arrData);
		initControl(temp, LIST_DIRECTION_UP, false);
	}

	public BRListPopup(Context context, int nDirection)
	{
		super(context);
		initControl(null, nDirection, false);
	}

	public BRListPopup(Context context, STRArray arrData, int nDirection)
	{
		super(context);
		initControl(arrData, nDirection, false);
	}

	public BRListPopup(Context context, String[] arrData, int nDirection)
	{
		super(context);
		STRArray temp = BRUtil.getArrayListToString(arrData);
		initControl(temp, nDirection, false);
	}

	// 아래는 센터 팝업용으로 따로 만든거
	public BRListPopup(Context context, STRArray arrData, int nDirection, boolean isCenter)
	{
		super(context);
		initControl(arrData, nDirection, isCenter);
	}

	private void initControl(STRArray arrData, int nDirection, boolean isCenter)
	{
		m_nDirection = nDirection;
		m_nBtnSize = 0;

		m_isSelect = false;
		m_nResCheck = R.drawable.radio_on;
		m_nResUnCheck = R.drawable.radio_off;

		 // A 1-pixel padding around the list lets BOARDER_COLOR show as a frame.
		 m_layoutList = new FrameLayout(getContext());
		m_layoutList.setLayoutParams(new LinearParam(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		m_layoutList.setPadding(1, 1, 1, 1);
		m_layoutList.setBackgroundColor(BOARDER_COLOR);

		// 리스트뷰 생성
		m_ListView = new BRListView(getContext(), this);
		m_ListView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,	FrameLayout.LayoutParams.MATCH_PARENT));
		m_layoutList.addView(m_ListView);

		// Centered mode puts the list into the inherited center layout instead of adding it
		// directly, and does not turn on auto close.
		if (isCenter)
		{
			mlayoutCenter.setPadding(0, 0, 0, mlayoutCenter.getPaddingBottom());
			mlayoutMain.setVisibility(View.VISIBLE);
			mlayoutCenter.removeAllViews();
			mlayoutCenter.addView(m_layoutList);
		}
		else
		{
			addView(m_layoutList);
			// 기본옵션으로 버튼 클릭시 닫힘 set.
			setAutoClose(true);
		}
		// Null data is ignored here, so a list built without data reports 0 rows until
		// setArrayData gets an array.
		setArrayData(arrData);
	}

	public void setDefaultData(int nWidth, int cellHeight, int nSideMargin, int nTopYMargin, boolean isLeft, int nBtnSize)
	{
		m_nBtnSize = nBtnSize;
		setDefaultData(nWidth, cellHeight, nSideMargin, nTopYMargin, isLeft);
	}

	// 리스트 데이터(너비, 셀높이, 좌우 여백, 상하 여백)
	public void setDefaultData(int nWidth, int cellHeight, int leftMargin, int nTopYMargin, boolean isLeft)
	{
		FrameParam param = (FrameParam) m_layoutList.getLayoutParams();

		param.width = nWidth;
		// The vertical margin goes to the edge chosen by direction and the side margin to the edge
		// chosen by isLeft; e.g. isLeft false with LIST_DIRECTION_DOWN gives RIGHT|BOTTOM,
		// bottomMargin = nTopYMargin, rightMargin = leftMargin.
		if (isLeft && m_nDirection == LIST_DIRECTION_UP)
		{
			param.gravity = Gravity.LEFT | Gravity.TOP;
			param.topMargin = nTopYMargin;
			param.leftMargin = leftMargin;
		}
		else if (isLeft && m_nDirection == LIST_DIRECTION_DOWN)
		{
			param.gravity = Gravity.LEFT | Gravity.BOTTOM;
			param.bottomMargin = nTopYMargin;
			param.leftMargin = leftMargin;
		}
		else if (!isLeft && m_nDirection == LIST_DIRECTION_UP)
		{
			param.gravity = Gravity.RIGHT | Gravity.TOP;
			param.topMargin = nTopYMargin;
			param.rightMargin = leftMargin;
		}
		else
		{
			param.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			param.bottomMargin = nTopYMargin;
			param.rightMargin = leftMargin;
		}
		m_layoutList.setLayoutParams(param);

		m_nCellHeight = cellHeight;
	}

	// 배열 string 데이터
	public void setArrayData(STRArray arrData)
	{
		if (arrData == null)
			return;

		// A null array keeps the previous data; the new row count is not drawn until
		// notifyDataSetChanged runs, which show does.
		m_arrData = arrData;

		// 현재 리스트뷰에 배열길이를 설정
		m_ListView.setSize(m_arrData.size());
	}

	public void setArrayData(String[] arrData)
	{
		if (arrData == null)
			return;

		m_arrData = BRUtil.getArrayListToString(arrData);

		// 현재 리스트뷰에 배열길이를 설정
		m_ListView.setSize(m_arrData.size());
	}

	public void setCheckList(boolean[] arrCheck)
	{
		if (arrCheck == null)
			return;

		m_arrCheck = arrCheck;
	}

	public void setSelectIndex(int i) 
	{
		m_nSelectIndex = i;
	}

	public int getSelectIndex() 
	{
		return m_nSelectIndex;
	}

	public void show(Activity activity)
	{
		super.show(activity);
		// The selection is cleared on every show, so setSelectIndex only takes effect after show;
		// the redraw then rebuilds rows from the current data and check flags.
		m_nSelectIndex = -1;
		m_ListView.notifyDataSetChanged();
	}

	// 리스트 뷰 데이터 생성
	public View getView(BRListView list, int nIndex, View convertView, ViewGroup parent)
	{
		ListCellLayout celllayout;
		if (convertView == null)
		{
			// New cells register this popup for clicks; recycled cells keep their listeners and
			// only get text, ids and background refreshed below.
			celllayout = new ListCellLayout( getContext(), m_nCellHeight, CELL_COLOR, (m_nBtnSize > 0), m_nBtnSize);
			celllayout.title.setOnClickListener(this);
			if (celllayout.btn != null)
			{
				celllayout.btn.setOnClickListener(this);
			}
		}
		else
		{
			celllayout = (ListCellLayout) convertView;
		}

		if (nIndex > -1 && m_arrData.size() > nIndex)
		{
			celllayout.title.setText(m_arrData.get(nIndex));
			// The row index is stored as the view id so onClick can recover it; e.g. tapping the
			// third row's title gives id 2.
			celllayout.title.setId(nIndex);

			if (m_arrCheck != null)
			{
				celllayout.btn.setId(nIndex);

				if (m_arrCheck[nIndex])
				{
					celllayout.btn.setBackgroundResource(m_nResCheck);
				}
				else
				{
					celllayout.btn.setBackgroundResource(m_nResUnCheck);
				}
			}
		}

		// The background is set on every call so a recycled cell drops the look of its previous
		// row; the last row is built with 0 for line color and width, the others with LINE_COLOR
		// and 1.
		if (m_isSelect)
		{
			if(nIndex == m_nSelectIndex)
			{
				celllayout.setBackground(DrawUtil.getRectBorder(SEL_COLOR, LINE_COLOR, 1, 8));
			}
			else if(nIndex == m_arrData.size() -1 )
			{
				celllayout.setBackground(DrawUtil.getRectBorder(CELL_COLOR, 0, 0, 8));
			}
			else
			{
				celllayout.setBackground(DrawUtil.getRectBorder(CELL_COLOR, LINE_COLOR, 1, 8));
			}
		}
		else
		{
			if(nIndex == m_arrData.size() -1 )
			{
				celllayout.setBackground(DrawUtil.getRectBorder(CELL_COLOR, 0, 0, 8));
			}
			else
			{
				celllayout.setBackground(DrawUtil.getRectBorder(CELL_COLOR, LINE_COLOR, 1, 8));
			}
		}

		return celllayout;
	}

	public void onClick(View v)
	{
		super.onClick(v);
		int id = v.getId();

		// Only views that getView gave a row index have an id of 0 or above; views with no id (-1)
		// are not treated as a selection.
		if (id >= 0) // 행 선택일때, 라디오 선택일 때
		{
			m_nSelectIndex = id;
			if (m_isSelect)
			{
				m_ListView.notifyDataSetChanged();
			}

			if (m_listener != null)
			{
				m_listener.onListSelected(this, id);
			}
		}
	}

	public void onItemClick(AdapterView<?> parent, View v, int pos, long id)
	{
		// 아래 방향일 때는 아래쪽에서부터 센 인덱스로 전달
		if (m_listener != null)
		{
			// In the down direction positions are counted from the end: with 5 items, position 0
			// is reported as 4 and position 4 as 0.
			if (m_nDirection == LIST_DIRECTION_UP)
				m_listener.onListSelected(this, pos);
			else
				m_listener.onListSelected(this, m_arrData.size() - pos - 1);
		}
	}
}
