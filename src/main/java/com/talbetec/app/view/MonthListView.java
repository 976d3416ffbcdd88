/*
 * Shows the entries of one month as a list grouped by day, or an empty-state message with a write
 * button when the month has none. select and the navigation in onClickMoveBtn set m_curYear and
 * m_curMonth, and each change ends in refresh. refresh queries TIDataCtrl with the listener's id
 * and rebuilds m_arrData with a header row before each new day. getView binds rows from that
 * shared list and turns taps on rows, headers and their buttons into actions sent to the
 * OnMonthListListener.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.common.TITheme;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CellListLayout;

import java.util.ArrayList;

public class MonthListView extends BRFrame  implements View.OnClickListener, BRListView.onListGetViewListener
{

	public interface OnMonthListListener
	{
		void onClickForMonthList(int action, RegistData data);
		String getPrefID();
	}
	
	private OnMonthListListener m_listener;
	private BRLinear m_layoutMain;
	private BRFrame m_lyaoutList;
	private BRListView m_listView;
	private BRLinear m_lyaoutLEmpty;
	private BRLabel m_labelListText;
	private View m_vListMarginT;
	private View m_vListMarginB;
	private BRButton m_btnListAdd;
	private ArrayList<RegistData> m_arrData;
	
	/**
	 * The month shown, with month numbered 1 to 12; -1 means none has been chosen yet, and the
	 * move helpers then start from today.
	 */
	private int m_curYear = -1;
	private int m_curMonth = -1;
	public MonthListView(Context context, OnMonthListListener listener)
	{
		super(context);
		m_listener = listener;
		createControl();
	}
	
	private void createControl()
	{
		setBackgroundColor(0xfffafafa);
		
		m_layoutMain = new BRLinear(getContext(), 1);
		addView(m_layoutMain, -1, -1);
		
		m_lyaoutList = new BRFrame(getContext());
		m_lyaoutList.setPadding(1);
		m_lyaoutList.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, TITheme.getColor(TITheme.ColorID.ID_COLOR_LINE), 1));
		// Weight 1 with height 0 lets the list frame fill the main layout.
		m_layoutMain.addView(m_lyaoutList, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1, 0, 0, 0, 0));
		
		m_listView = new BRListView(getContext(), this);
		m_lyaoutList.addView(m_listView, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		m_lyaoutLEmpty = new BRLinear(getContext(), 1);
		// The empty layout is stacked over the list in the same frame; refresh makes exactly one
		// of the two visible.
		m_lyaoutList.addView(m_lyaoutLEmpty, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		m_labelListText = CreateUtil.createLabel(getContext(), 81, 20, TITheme.getColor(TITheme.ColorID.ID_COLOR_TITLE));
		m_labelListText.setTypeLabelLen(0);
		m_labelListText.setLineSpacing(TISize.HomeTextSpace, 1);
		int pad = TISize.padding15;
		m_labelListText.setPadding(0, 0, 0, pad);

		m_btnListAdd = CreateUtil.createButton(getContext(), 0, "", 20, TITheme.getColor(TITheme.ColorID.ID_COLOR_TITLE), this);
		SpannableString spannableString = new SpannableString(TIStr.ID_WRITE);
		spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
		m_btnListAdd.setText(spannableString);
		
		
		
		m_vListMarginT = new View(getContext());
		m_vListMarginB = new View(getContext());
		
		pad = TISize.padding15;
		m_lyaoutLEmpty.addView(m_labelListText, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, TISize.HomeListEmptyText, 0, pad, 0, 0));
		// Spacer weights of 5 above and 20 below push the write button into the upper part of the
		// space left under the message.
		m_lyaoutLEmpty.addView(m_vListMarginT, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 5));
		m_lyaoutLEmpty.addView(m_btnListAdd, new LinearParam(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1));
		m_lyaoutLEmpty.addView(m_vListMarginB, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 20));
	}

	public void select(DateForm date)
	{
		m_curYear = date.year;
		m_curMonth = date.month;
		refresh();
	}
	
	/**
	 * Queries from day 1 to day 31 of the current month, the same end day for every month. A null
	 * or empty result shows the empty layout and returns before the list is touched.
	 */
	public void refresh()
	{
		DateForm dateForm1 = new DateForm(m_curYear, m_curMonth, 1);
		DateForm dateForm2 = new DateForm(m_curYear, m_curMonth, 31);		
		m_arrData = TIDataCtrl.getInstance().getSearchData(m_listener.getPrefID(), dateForm1, dateForm2);
		if(m_arrData == null || m_arrData.size() <= 0)
		{
			m_lyaoutLEmpty.setVisibility(View.VISIBLE);
			m_listView.setVisibility(View.GONE);
			m_labelListText.setText(TIStr.get(552));
			return;
		}

		m_lyaoutLEmpty.setVisibility(View.GONE);
		m_listView.setVisibility(View.VISIBLE);
		
		DateForm dateAt = new DateForm();
		
		// insert a header row (content == null) before each new date group
		int index = 0;
		for(int i = 0; i < m_arrData.size(); i++)
		{
			RegistData data = m_arrData.get(i);
			// Trace for days [3, 3, 5]. The first day-3 entry gets a header inserted before it; i
			// is bumped past the header back onto the entry, and index restarts at 0. The second
			// day-3 entry gets index 1. The day-5 entry gets a new header and index 0, giving
			// [header 3, 0, 1, header 5, 0]. The extra i++ is needed because the insertion shifts
			// the current entry one place right.
			if(data.checkSame(dateAt) != 0)
			{
				RegistData headerData = new RegistData(data);
				headerData.content = null;
				dateAt.modify(data);
				m_arrData.add(i, headerData);
				i++;
				index = 0;
			}
			data.index = index;
			index++;
		}
		
		
		
		// The list size must count the inserted headers, so it is set only after the loop.
		m_listView.setSize(m_arrData.size());
		m_listView.notifyDataSetChanged();
	}
	
	/**
	 * PRE steps back a month and NXT steps forward, because changeMonthData decrements when isUp
	 * is true; UP and DW move a year, and other ids are ignored.
	 */
	public void onClickMoveBtn(int btnPageID)
	{
		switch(btnPageID)
		{
		case CalendarView.BTN_ID_UP_CAL:
			changeYearData(true);
			break;
		case CalendarView.BTN_ID_DW_CAL:
			changeYearData(false);
			break;
		case CalendarView.BTN_ID_PRE_CAL:
			changeMonthData(true);
			break;
		case CalendarView.BTN_ID_NXT_CAL:
			changeMonthData(false);
			break;
		case CalendarView.BTN_ID_TODAY:
			goToday();
			break;
		}
		
	}
	private void changeYearData(boolean isUp)
	{
		if(m_curYear == -1 || m_curMonth == -1)
		{
			DateForm now = CalendarUtils.getTodayYMD();
			m_curYear = now.year;
			m_curMonth = now.month;
		}
		
		// Only decrements are clamped: the year never goes below 1930, and the month is kept.
		if(isUp)
		{
			m_curYear++;
		}
		else
		{
			m_curYear--;
			if(m_curYear < 1930)
			{
				m_curYear = 1930;
			}
		}
		refresh();
	}
	public void changeMonthData(boolean isUp)
	{
		if(m_curYear == -1 || m_curMonth == -1)
		{
			DateForm now = CalendarUtils.getTodayYMD();
			m_curYear = now.year;
			m_curMonth = now.month;
		}
		// The month wraps across years: going back from month 1 gives month 12 of the previous
		// year, and going forward from month 12 gives month 1 of the next.
		if(isUp)
		{
			m_curMonth--;
			if(m_curMonth <= 0)
			{
				m_curYear--;
				m_curMonth = 12;
			}
		}
		else
		{
			m_curMonth++;
			if(m_curMonth >= 13)
			{
				m_curYear++;
				m_curMonth = 1;
			}
		}
		// Lower bound after wrapping: going back from month 1 of 1930 yields month 12 of 1929,
		// which is reset to month 1 of 1930.
		if(m_curYear < 1930)
		{
			m_curYear = 1930;
			m_curMonth = 1;
		}
		refresh();
	}
	
	private void goToday()
	{
		DateForm now = CalendarUtils.getTodayYMD();;
		m_curYear = now.year;
		m_curMonth = now.month;
		refresh();
	}

	public void onClick(View view)
	{
		// With no entries, the listener gets a new entry dated day 1 of the shown month with null
		// content; otherwise it gets null.
		if(view.equals(m_btnListAdd))
		{
		
			if(m_arrData == null || m_arrData.size() <= 0)
			{
				RegistData data = new RegistData(new DateForm(m_curYear, m_curMonth, 1));
				data.content = null;
				m_listener.onClickForMonthList(HomeView.BTN_ID_ADD, data);
			}
			else
			{   
				
				m_listener.onClickForMonthList(HomeView.BTN_ID_ADD, null);
			}
		}
	}
	
	/**
	 * Cells are recycled, so every listener is set again on each bind. The handlers read m_arrData
	 * at tap time through the captured position rather than holding the entry.
	 */
	public View getView(BRListView listCtrl, final int position, View convertView, ViewGroup parent)
	{
		CellListLayout cellLayout;
		if (convertView == null)
		{
			cellLayout = new CellListLayout(getContext());
		}
		else
		{
			cellLayout = (CellListLayout) convertView;
		}
		RegistData data = m_arrData.get(position);

		cellLayout.setIndexNum(data.index);
		cellLayout.setIndexCell(position);
		cellLayout.setData((data.content == null) ? CellListLayout.TYPE_CELL_DATE : CellListLayout.TYPE_CELL_HOME, data);
		
		// Delete asks for confirmation; only popup button 0 sends BTN_ID_DELETE with the row's
		// entry.
		cellLayout.btnDelete.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				BRPopup popup = new BRPopup(getContext(), 3, TIStr.get(504), new BRPopup.OnPopupBtnListener()
				{
					@Override
					public boolean onSelectPopupBtn(BRPopup popup, int btnIndex)
					{
						if(btnIndex == 0)
						{
							m_listener.onClickForMonthList(HomeView.BTN_ID_DELETE, m_arrData.get(position));
						}
						return true;
					}
				});
				popup.show();
			}
		});
		

		// The same confirmation popup, opened when the finger lifts.
		cellLayout.btnDelete.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent event)
			{
				if(event.getAction() == MotionEvent.ACTION_UP)
				{
					BRPopup popup = new BRPopup(getContext(), 3, TIStr.get(504), new BRPopup.OnPopupBtnListener()
					{
						@Override
						public boolean onSelectPopupBtn(BRPopup popup, int btnIndex)
						{
							if(btnIndex == 0)
							{
								m_listener.onClickForMonthList(HomeView.BTN_ID_DELETE, m_arrData.get(position));
							}
							return true;
						}
					});
					popup.show();
				}
				return true;
			}
		});
		
		// An empty click listener makes the cell clickable, so it takes the whole touch sequence
		// and the row touch listener below sees ACTION_UP.
		cellLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			}
		});
		
		// Header rows (null content) take no row taps; their modi and share buttons send
		// BTN_ID_LIST_MODI and BTN_ID_SHARE with the header entry.
		if(data.content == null)
		{
			cellLayout.setOnTouchListener(null);
			cellLayout.modi.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					m_listener.onClickForMonthList(HomeView.BTN_ID_LIST_MODI, m_arrData.get(position));
				}
			});
			cellLayout.share.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					m_listener.onClickForMonthList(HomeView.BTN_ID_SHARE, m_arrData.get(position));
				}
			});
		}
		else
		{
			// Entry rows report BTN_ID_SELECT on release and return false so normal touch handling
			// still runs. Their modi and share listeners are cleared so handlers left from a
			// recycled header cell do not fire.
			cellLayout.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View view, MotionEvent event)
				{
					if(event.getAction() == MotionEvent.ACTION_UP)
					{
						m_listener.onClickForMonthList(HomeView.BTN_ID_SELECT, m_arrData.get(position));
					}
					return false;
				}
			});
			cellLayout.modi.setOnClickListener(null);
			cellLayout.share.setOnClickListener(null);
		}
		return cellLayout;
	}
}
