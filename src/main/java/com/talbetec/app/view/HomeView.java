/*
 * Shows the selected group's timetable in one TimeTableView that fills the view, and passes cell
 * taps to the listener through selectTableCell. refresh looks the group up by name in TIDataCtrl
 * and sizes the grid from its class and day range. It then writes each subject's text and
 * background color into the cells. Without a group it shows a blank white 8 by 5 grid.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.format.GroupData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.format.TableSub;
import com.talbetec.app.view.sub.CellListLayout;

import java.util.ArrayList;
import java.util.Comparator;

public class HomeView extends BRFrame implements View.OnClickListener, BRListView.onListGetViewListener {
	public static final int BTN_ID_LIST_MODI = 20;

	public static final int BTN_ID_ADD = 11;
	public static final int BTN_ID_SELECT = 12;
	public static final int BTN_ID_SHARE = 13;
	public static final int BTN_ID_REG_DATA = 14;
	public static final int BTN_ID_DELETE = 15;
	public static final int BTN_ID_SEL_YEAR = 16;
	
	public interface OnHomeListener {
		public void onClickForHome(int type,RegistData data,ArrayList<String> arrYear,Object func); 
		public String getPrefID();
		public void selectTableCell(int row, int cell);
	};
	
	private TimeTableView m_table;
	private OnHomeListener m_listener;
	/**
	 * Group currently drawn; null whenever refresh got no name or a name it could not find.
	 */
	private GroupData m_curData;
	
	private BRLinear m_layoutMain;
	
	static class AscCompare implements Comparator<MonthData> {
		@Override
		public int compare(MonthData lhs, MonthData rhs) {
			if(lhs.year > rhs.year) return 1;
			return 0;
		}//endmethod
	};//endclass
	
	public HomeView(Context context, OnHomeListener listener) {
		super(context);
		m_listener = listener;
		createControl();
	}//endmethod
		
	private void createControl() {
		setBackgroundColor(0xFFFAFAFA);
		
		m_layoutMain = new BRLinear(getContext(), LinearLayout.VERTICAL);
		addView(m_layoutMain, -1 ,-1);
		
		// Table taps are passed straight through as day and time.
		m_table = new TimeTableView(getContext(),new TimeTableView.OnTableSelectListener() {
			
			@Override
			public void selectedCell(int day, int time) {
				m_listener.selectTableCell(day, time);
			}
		});
		
		m_table.setBackgroundColor(0xFFFAFAFA);
		
		m_layoutMain.addView(m_table, new LinearParam(-1,0,1,0,0,0,0));
	}//endmethod

	
	public void refresh(String selItem) {
		if(selItem != null) 
			m_curData = TIDataCtrl.getInstance().findGroupData(selItem);
		
		
		// A missing name and a name that findGroupData does not resolve both fall back to the
		// empty grid.
		if(selItem==null || m_curData==null) {
			m_curData = null;
			m_table.refresh(8, 5, null, true);
			
			// The first index runs to 5 and the second to 8, matching the second and first sizes
			// passed to refresh above.
			for(int i=0;i<5;i++) {
				for(int j=0;j<8;j++) {
					m_table.clear(i, j);
					m_table.setCellColor(i, j, Color.WHITE);
				}//end for
			}//endfor
		} else {
			// The class count is inclusive: startClass 1 and endClass 7 give 7 rows.
			m_table.refresh(m_curData.endClass - m_curData.startClass + 1, m_curData.endDay, m_curData, true);
		}
		
		if(m_curData==null || m_curData.arrSub==null) return ;
		
		int numClass = (m_curData.endClass - m_curData.startClass + 1);
		// Walks arrSub at its own dimensions and clears each cell first. Null entries are cleared,
		// but their color is not set here.
		for(int i=0;i<m_curData.arrSub.length;i++) {
			for(int j=0;j<m_curData.arrSub[i].length;j++) {
				m_table.clear(i, j);
				
				if(m_curData.arrSub[i][j]!=null) {

					TableSub table = m_curData.arrSub[i][j];
					
					if(!TIHeader.isEmpty(table.name)) {
						m_table.setText(i, j, table, numClass);
					}
					
					// Colors are stored as six hex digits. Empty or FFFFFF means white; any other
					// value gets an FF alpha prefix, so A0C0E0 becomes FFA0C0E0 before BRUtil.dec
					// parses it.
					String bkColor = m_curData.arrSub[i][j].color;
					if(TIHeader.isEmpty(bkColor)||"FFFFFF".equals(bkColor)) bkColor = null;
					else bkColor="FF"+bkColor;
					
					int color = Color.WHITE;
					if(bkColor!=null) color = BRUtil.dec(bkColor);
					m_table.setCellColor(i, j, color);
				}//end if
			}//endfor
		}//endfor
	}//endmethod
	
	public View getTableView() {
		return m_table;
	}//endmethod
	
	@Override
	public void onClick(View v) {
	}//endmethod

	@Override
	public View getView(BRListView who, int position, View convertView, ViewGroup parent) {
		
		// Returns an empty CellListLayout, reusing convertView when one is given. No row data is
		// bound.
		if(convertView == null) return new CellListLayout(getContext());
		else return (CellListLayout)convertView;
	}//endmethod
}//endclass
