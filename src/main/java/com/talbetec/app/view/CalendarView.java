/*
 * Draws a swipeable month calendar whose days show stored entries from TIDataCtrl. The current
 * year and month live in m_curYear and m_curMonth. Button handlers, select, refresh and page
 * swipes change them, and each change ends in setMonthData. A Pager rotates three SubCalView
 * pages. setMonthData fills the page being shown with the current month and its ring neighbours
 * with the previous and next months, so a swipe in either direction lands on a page that is
 * already filled. Work is queued through a single CustomTask held in m_task, and requests made
 * while it is still running are dropped.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.calutil.MonthForm;
import com.talbetec.BRClass.calutil.SunDay;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.common.TITheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.Pager;
import com.jaldalor.ggtimetalbe.R;

import java.util.ArrayList;

public class CalendarView extends BRFrame implements View.OnClickListener, BRImgBtn.OnBtnClickListener, Pager.OnPagerListener {

    public final static int BTN_ID_NXT_CAL = 8;

    public final static int BTN_ID_DW_CAL = 9;

    public final static int BTN_ID_REGIST_CAL = 11;

    /**
     * Index (0..2) of the page in m_arrCalView that holds the current month; it starts at 1, the
     * middle page.
     */
    private int m_nViewIndex;
	private Pager m_pager;
	/**
	 * Three pages used as a ring: index-1 wraps to 2 and index+1 wraps to 0, so the previous and
	 * next months are always the other two pages.
	 */
	private SubCalView[] m_arrCalView;
	/**
	 * Non-null while a refresh or page-change task is in flight; both refresh and onChangedPage
	 * skip their work until ended() resets it to null.
	 */
	private CustomTask m_task;

	// 현재 달력이 가리키고 있는 것이 어느 년 달인지
	private int m_curYear = -1, m_curMonth = -1;
	/**
	 * Vertical container for the pager; createControl makes it clickable so taps on empty parts
	 * are consumed here.
	 */
	private BRLinear m_layoutBase;
	private float m_fontScale;
	private View m_view;

	private boolean isSpecial = false;

	public final static int CLICK_BLOCK_ID = -10000;

	public final static int BTN_ID_PRE_CAL = 7;

	private CaldrViewViewListener m_listener;

	public static final int BTN_ID_UP_CAL = 10;
	public static final int BTN_ID_MONTH_TEXT = 21;
	
	/**
	 * The listener is stored before createControl runs, because SubCalView.setMonth and onClick
	 * call it.
	 */
	public CalendarView(Context context, CaldrViewViewListener listener) {
		super(context);

		m_listener = listener;
		createControl();
	}

	/**
	 * clickMonthBtn receives a BTN_ID_* value with the resulting year and month,
	 * onCalendarSelected receives a tapped day, and getPrefID supplies the key used to load month
	 * data.
	 */
	public static interface CaldrViewViewListener {
		public void clickMonthBtn(int nTarget, int year, int month);
		public void onCalendarSelected(CalendarView item, DateForm form);
		public String getPrefID();
	}

	/**
	 * Builds the translucent backdrop, the pager and the three calendar pages; no month is filled
	 * until refresh or select runs.
	 */
	private void createControl() {
        setBackgroundColor(0x44000000);

        m_nViewIndex = 1;

		m_layoutBase = new BRLinear(getContext(), LinearLayout.VERTICAL);
		m_layoutBase.setClickable(true);

		// Font scale is read once here and later used by DayBlock to decide how many entry rows
		// fit in a cell.
		m_fontScale = getResources().getConfiguration().fontScale;
		addView(m_layoutBase, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
		
		DrawUtil.getRectBorder(
				TITheme.getColor(TITheme.ColorID.ID_COLOR_TOP_BG),
				TITheme.getColor(TITheme.ColorID.ID_COLOR_LINE), TISize.HeaderLineSize, 8);
	
		{

			if(TITheme.gTheme == TITheme.THEME_PINK) {
					int BTN_MENU = R.drawable.img_menu_p;
			} else {
					int BTN_MENU = R.drawable.img_menu_g;
			}

			if(TITheme.gTheme == TITheme.THEME_PINK) {
					int BTN_CIRCLE = R.drawable.btn_circle2_p;
			} else {
				int BTN_CIRCLE = R.drawable.btn_circle2_g;
			}

			if(TITheme.gTheme == TITheme.THEME_PINK) {
					int BTN_PEN = R.drawable.img_pen_p;
			} else {
					int BTN_PEN = R.drawable.img_pen_g;
			}

			LinearParam  	param1 = new LinearParam(TISize.SizeBtnWidth,TISize.MonthBtnHeight);
			LinearParam  param2 = new LinearParam(TISize.MonthBtnHeight,TISize.MonthBtnHeight);;

			param1.gravity = Gravity.CENTER_VERTICAL;
			// 왼쪽 조정
			param1.leftMargin = TISize.padding5;
			param2.gravity = Gravity.CENTER_VERTICAL;
			// 오른쪽 조정
			param2.rightMargin = TISize.padding5;

			int B_TEXT;
			if(TITheme.gTheme == TITheme.THEME_PINK) {
				B_TEXT = TIHeader.CTextTitle_p;
			} else {
				B_TEXT =  TIHeader.CTextTitle_g;
			}

			BRFrame textFrame = new BRFrame(getContext());

			LinearParam param3 = new LinearParam(TISize.SizeBtnWidth,TISize.MonthBtnHeight);
			LinearParam param4 ;
			        param4 = new LinearParam(0, LinearLayout.LayoutParams.MATCH_PARENT, 130);
			FrameParam param7 = new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
			LinearParam param5 = new LinearParam(TISize.SizeBtnWidth,TISize.MonthBtnHeight);

			param3.gravity = Gravity.CENTER_VERTICAL;
			param5.gravity = Gravity.CENTER_VERTICAL;

			// 왼쪽 조정
			param1.rightMargin = TISize.padding30;
			// 오른쪽 조정
			param2.leftMargin = TISize.padding30;

		}
		
		// The pager reports each completed swipe to onChangedPage with the new page index and
		// direction.
		m_pager = new Pager(getContext());
		m_pager.setPageGap(20);
		m_pager.setOnChangePageListener(this);
		m_layoutBase.addView(m_pager, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));
		
		
		// Each page's id is its ring index (0, 1, 2).
		m_arrCalView = new SubCalView[3];
		for(int i=0; i < m_arrCalView.length; i++) {
			m_arrCalView[i] = new SubCalView(getContext());
			m_arrCalView[i].setId(i);
		}
		
		m_pager.setSubView(m_arrCalView, 0, FrameParam.MATCH_PARENT);
	}
	
	
	public void onBtnClick(View view) {
	}
	
	/**
	 * Jumps to the given form's year and month; the day is ignored here.
	 */
	public void select(DateForm form) {
		m_curYear = form.year; m_curMonth = form.month;
		setTextMonth();
		refresh();
	}
	
	/**
	 * Normalizes the stored year and month through CalendarUtils.getMonthData, then reports them
	 * to the listener under BTN_ID_MONTH_TEXT.
	 */
	private void setTextMonth() {
		// 날자 일치 시킴
		MonthForm monthForm = CalendarUtils.getMonthData(m_curYear, m_curMonth);
		m_curYear = monthForm.year; m_curMonth = monthForm.month;

        m_listener.clickMonthBtn(BTN_ID_MONTH_TEXT, m_curYear, m_curMonth);

	}

	//페이저에서 사용 하는 함수
	private void setMonthData(int viewIndex) {
		// Records which page now shows the current month and refills all three pages around it.
		m_nViewIndex = viewIndex;


		int [] preYm = CalendarUtils.getPreMonth(m_curYear, m_curMonth);
		int [] nextYm = CalendarUtils.getNextMonth(m_curYear, m_curMonth);
		if(m_pager != null) {
			// At January 1930 the pager gets 1 << 1 (2) instead of 1, and the previous page is not
			// filled, so no month before 1930 is written into the ring.
			if(m_curYear == 1930 && m_curMonth == 1) {
				m_pager.setBlockLR(1 << 1);
			} else {
				m_pager.setBlockLR(1);
				// Example: with viewIndex 0 the previous month goes to page 2 and the next month
				// to page 1.
				int iPre = viewIndex-1; if(iPre < 0) iPre = 2;
				m_arrCalView[iPre].setMonth(preYm[0], preYm[1]);
			}
			m_arrCalView[viewIndex].setMonth(m_curYear, m_curMonth);
			int iNext = viewIndex+1; if(iNext > 2) iNext = 0;
			m_arrCalView[iNext].setMonth(nextYm[0], nextYm[1]);
		}

		// Runs after the pages are filled, so the listener sees the same year and month that is on
		// screen.
		setTextMonth();
	}
	
	/**
	 * Resets the calendar to today's year and month and redraws.
	 */
	private void goToday() {
		DateForm form = CalendarUtils.getTodayYMD();
		m_curYear = form.year; m_curMonth = form.month;
		setTextMonth();
		refresh();
	}
	
	/**
	 * Steps the year while keeping the month; if nothing is selected yet it starts from today.
	 * Only a decrease is clamped, to 1930.
	 */
	private void changeYearData(boolean bUp) {
		if(m_curYear == -1 || m_curMonth == -1) {
			DateForm form = CalendarUtils.getTodayYMD();
			m_curYear = form.year; m_curMonth = form.month;
		}
		
		if(bUp) m_curYear++; else {
			m_curYear--;
			if(m_curYear < 1930) m_curYear = 1930;
		}

        // The listener first gets the button id, then setTextMonth notifies it again with
        // BTN_ID_MONTH_TEXT.
        int intBtnId = bUp ? BTN_ID_UP_CAL : BTN_ID_DW_CAL;
        m_listener.clickMonthBtn(intBtnId, m_curYear, m_curMonth);
        setTextMonth();
		refresh();
	}
	
	/**
	 * Steps one month with year rollover: month 1 back becomes month 12 of the year before, and
	 * month 12 forward becomes month 1 of the next year.
	 */
	public void changeMonthData(boolean bPre) {
		if(m_curYear == -1 || m_curMonth == -1) {
			DateForm form = CalendarUtils.getTodayYMD();
			m_curYear = form.year; m_curMonth = form.month;
		}
		
		if(bPre) {
			m_curMonth--;
			if(m_curMonth <= 0) { m_curMonth = 12; m_curYear--; }
		} else {
			m_curMonth++;
			if(m_curMonth >= 13) { m_curMonth = 1; m_curYear++; }
		
		}
		// Lower bound: from 1930/1 going back gives 1929/12, which is pulled back to 1930/1.
		if(m_curYear < 1930) {m_curYear = 1930; m_curMonth = 1;};


        int intBtnId = bPre ? BTN_ID_PRE_CAL : BTN_ID_NXT_CAL;
        m_listener.clickMonthBtn(intBtnId, m_curYear, m_curMonth);
        setTextMonth();
		refresh();
	}
	
	
	public void onClick(View v) {

	
	}
	

	public static final int BTN_ID_TODAY = 20;

	public static final int BTN_ID_MENU_CAL = 12;


	/**
	 * 버튼 클릭시 발생하는 이벤트
	 * @param nIndex 버튼 id
	 */

	public void onClickMoveBtn(int nIndex) {
		// Maps button ids to year, month or today moves; any other id, including BTN_ID_MENU_CAL,
		// does nothing.
		switch (nIndex) {
			case BTN_ID_DW_CAL:
				changeYearData(false);
				break;

			case BTN_ID_UP_CAL:
				changeYearData(true);
				break;

			case BTN_ID_NXT_CAL:
				changeMonthData(false);
				break;

			case BTN_ID_PRE_CAL:
				changeMonthData(true);
				break;

			case BTN_ID_TODAY:
				goToday();
				break;
		}
	}



	/**
	 * Both return -1 until select, a button move or refresh has set a month.
	 */
	public int getYear() { return m_curYear; }
	public int getMonth() { return m_curMonth; }
	

	/**
	 * Fills the pages for the current month, defaulting to today when no year is set yet. If a
	 * task is already running the call does nothing, so a redraw requested meanwhile is lost.
	 */
	public void refresh() {
		
		if(m_curYear == -1) {
			DateForm form = CalendarUtils.getTodayYMD();
			m_curYear = form.year; m_curMonth = form.month;
		}
		
		if(m_task == null) {
			m_task = new CustomTask(new CustomTask.OnCustomTaskListener() {
				@Override
				public void ended(Object result) {
					// Hides the progress shown at start and clears m_task so the next refresh or
					// swipe can start a new task.
					if(App.getMainActivity() != null) App.getMainActivity().hideProgress();
					m_task.cancel(true);
					m_task = null;
				}
				@Override
				public Object doing(Object... objs) {
					
					// Page filling touches views, so it is posted to the UI thread; with no main
					// activity nothing is drawn.
					if(App.getMainActivity() != null)
						App.getMainActivity().runOnUiThread(new Runnable() {
							public void run() {
								setMonthData(m_nViewIndex);
							}
						});
					
					return null;
				}
			});
			// Progress is shown after the task starts and hidden in ended().
			m_task.start(null);
			if(App.getMainActivity() != null) App.getMainActivity().showProgress();
		}
	}

	/**
	 * Only stores the year and month: no listener call, no normalization and no redraw until
	 * refresh is called.
	 */
	public void changeMonth(int year, int Month) {

		m_curYear = year;
		m_curMonth = Month;
	}
	
	@Override
	public void onPreChangePage(int index, View view, int dir) {
	}
	
	@Override
	public void onChangedPage(final int viewIndex , View view, final int dir) {
		// Same single-task guard as refresh: a swipe that finishes while a task is running does
		// not move the month.
		if(m_task == null) {
			m_task = new CustomTask(new CustomTask.OnCustomTaskListener() {
				@Override
				public void ended(Object result) {
					if(App.getMainActivity() != null) App.getMainActivity().hideProgress();
					m_task.cancel(true);
					m_task = null;
				}
				@Override
				public Object doing(Object... objs) {
					// dir 1 steps back one month and dir 2 steps forward; any other value keeps
					// the month and only refills the pages around viewIndex.
					int [] preDate = null;
					
					// 1: 이전 달, 2: 다음 달
					if(dir == 1) {
						preDate = CalendarUtils.getPreMonth(m_curYear, m_curMonth);
					} else if(dir == 2) {
						preDate = CalendarUtils.getNextMonth(m_curYear, m_curMonth);
					}
					
					if(preDate != null) {
						m_curYear = preDate[0]; m_curMonth = preDate[1];
					}
						

                    // The new page index comes from the pager, so the ring is refilled around the
                    // page the user swiped to.
                    if(App.getMainActivity() != null)
                        App.getMainActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                setMonthData(viewIndex);
                            }
                        });
					
					return null;
				}
			});
			m_task.start(null);
			if(App.getMainActivity() != null) App.getMainActivity().showProgress();

		}
	}
	
	@Override
	public void onTouchPager(View view, MotionEvent event) {}
	
	public static final int COLOR_TODAY = 0xffbbbbae;
	public static final int COLOR_DAY = 0xff999999;
	public static final int COLOR_BACK = 0xfff6f6f6;
	public static final int COLOR_LINE = 0xffc0c0c0;
	
	/**
	 * One month page: a row of weekday names over a 6 by 7 grid of DayBlock cells, inside a
	 * ScrollView.
	 */
	class SubCalView extends BRFrame implements View.OnClickListener {

		/**
		 * 요일 출력하는 volume
		 */
		private BRLinear m_layoutWeek;

		/**
		 * 달력 영역 설정
		 */
		private BRLinear[] m_layoutRow;
		/**
		 * 42 cells in row-major order; cell i sits in row i / 7 and weekday column i % 7, with
		 * column 0 drawn as Sunday.
		 */
		private DayBlock[] m_arrVDay;

		private BRLinear m_layoutMain;


		/**
		 * Searched by findDayItem; nothing in this class adds to it.
		 */
		private ArrayList<DayItem> m_listDayItem = new ArrayList<DayItem>();

		private ScrollView m_scrView = new ScrollView(getContext());

		public SubCalView(Context context) {
			super(context);

			addView(m_scrView, LinearParam.MATCH_PARENT, LinearParam.MATCH_PARENT);

			/**
			 * 컨트롤들이 담길 레이아웃
			 */
			BRLinear layout = new BRLinear(getContext());
			m_scrView.addView(layout, LinearParam.MATCH_PARENT, LinearParam.MATCH_PARENT);
			
			m_layoutMain = new BRLinear(getContext(), LinearLayout.VERTICAL);
			m_layoutMain.setBackgroundColor(COLOR_BACK);
			layout.addView(m_layoutMain, new LinearParam(LinearParam.MATCH_PARENT, LinearParam.MATCH_PARENT));

			/**
			 * 달력 영역 설정
			 */
			createWeekView();
			createDayView();

		}
		
		/**
		 * Seven equal-weight labels, Sunday first, matching the column order of the day grid.
		 */
		private void createWeekView() {
			/**
			 * 요일들 출력
			 */
			String [] arrWeekNumString = new String[]{TIStr.ID_SUN, TIStr.ID_MON, TIStr.ID_TUE, TIStr.ID_WED, TIStr.ID_THU, TIStr.ID_FRI, TIStr.ID_SAT};
			m_layoutWeek = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
			m_layoutMain.addView(m_layoutWeek, new LinearParam(LinearParam.MATCH_PARENT, TISize.CalMonWeekHeight));

			for(int i=0; i < 7; i++) {
				BRLabel label = CreateUtil.createLabel(getContext(), arrWeekNumString[i], Gravity.CENTER, 12, COLOR_DAY);
				m_layoutWeek.addView(label, new LinearParam(0, LinearLayout.LayoutParams.MATCH_PARENT, 1) );
			}
		}
		
		/**
		 * Builds the six grid rows on a line-coloured background; the zero or one pixel margins
		 * let that colour show through as grid lines.
		 */
		private void createDayView() {

			/**
			 * 달력 영역 설정
			 */
			m_layoutRow = new BRLinear[6];
			m_arrVDay = new DayBlock[42];
			
			int index = 0;

			BRLinear layout2 = new BRLinear(getContext(), LinearLayout.VERTICAL);
			layout2.setBackgroundColor(COLOR_LINE);
			m_layoutMain.addView(layout2, new LinearParam(LinearParam.MATCH_PARENT, 0, 60));
			
			for(int row=0; row < m_layoutRow.length; row++) {
				m_layoutRow[row] = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
				// Only the first row gets a top margin, so there is one line above the grid and
				// one under each row.
				if(row == 0) {
					layout2.addView(m_layoutRow[row], new LinearParam(LinearParam.MATCH_PARENT, TISize.get(TISize.SIZE_MONROW), 0, 1, 0, 1));
				} else  layout2.addView(m_layoutRow[row], new LinearParam(LinearParam.MATCH_PARENT, TISize.get(TISize.SIZE_MONROW), 0, 0, 0, 1));
				
				for(int col=0; col < 7; col++) {
					m_arrVDay[index] = new DayBlock(getContext());
					// The first column gets a left margin, so the vertical lines start at the left
					// edge.
					if(col == 0) {
						m_layoutRow[row].addView(m_arrVDay[index], new LinearParam(0, LinearParam.MATCH_PARENT, 1, 1, 0, 1, 0));
					} else {
						m_layoutRow[row].addView(m_arrVDay[index], new LinearParam(0, LinearParam.MATCH_PARENT, 1, 0, 0, 1, 0));
					}
					index++;
				}
			}
			
		}
		
		/**
		 * Fills all 42 cells for one month: day numbers, weekend and holiday colours, the today
		 * marker and up to count stored entries per day.
		 */
		public void setMonth(int year, int month) {
			
			// The sixth row is hidden by default and shown again at the end only when the month
			// reaches it.
			m_layoutRow[5].setVisibility(View.GONE);
			
			int posStart, posEnd;
			
			yearC = year; monthC = month;
			MonthForm monthForm = CalendarUtils.getMonthData(yearC, monthC);
			yearC = monthForm.year; monthC = monthForm.month;
			
			// Dates take cells posStart up to but not including posEnd. Example: startWeek 4 and
			// 31 days give cells 3 to 33.
			posStart = monthForm.startWeek-1;
			posEnd = monthForm.startWeek+monthForm.dateCnt-1;
			
			DateForm today = CalendarUtils.getTodayYMD();
			int todayY = today.year;
			int todayM = today.month;
			int todayD = today.day;
			
			// When the page is not today's month, -10 is a day that no date can match, so no cell
			// gets the today image.
			if(todayY != yearC || monthC != todayM) todayD = -10;


			// Loaded once per page and searched per day below.
			MonthData items = TIDataCtrl.getInstance().loadMonthData(m_listener.getPrefID(),yearC, monthC);

			int date = 1; boolean isBottom5 = false;
			// posEnd is at most 37 (startWeek up to 7 plus at most 31 days minus 1), so cells past
			// it always remain and set isBottom5 when needed.
			for(int i=0; i < m_arrVDay.length; i++) {
				
				// Every cell is reset first, so text, counts and the today background from a
				// previously shown month do not carry over.
				clearLabel(m_arrVDay[i]);
				
				boolean bIsLabel = false;
				// Sixth row needed when posEnd is above 35. Example: startWeek 7 and 31 days give
				// posEnd 37, and 42 - 37 = 5 is less than 7.
				if(posEnd <= i) {
					// 마지막 날이 6번째 줄까지 넘어가는 경우
					if(m_arrVDay.length - posEnd < 7) isBottom5 = true;
				} else if(posStart <= i) {
					bIsLabel = true;
				}
				
				if(bIsLabel) {
					
					// date is 1-based, and monthForm.arrDay is indexed from 0.
					int dayTemp = date-1;

					SunDay sunday = monthForm.arrDay[dayTemp];

					if(monthC == 10 && date == 3) {
						BRLog.v("");
					}
					m_arrVDay[i].labelDay.setText(""+date);
					// A holiday flag wins; otherwise column 0 uses the holiday colour and column 6
					// the Saturday colour.
					if(sunday.isHolly == true) {
						m_arrVDay[i].labelDay.setTextColor(TIHeader.ColorHolly);
					} else {
						if((i%7) == 0) {
							m_arrVDay[i].labelDay.setTextColor(TIHeader.ColorHolly);
						} else if((i%7) == 6) {
							m_arrVDay[i].labelDay.setTextColor(TIHeader.ColorSat);
						} else {
							m_arrVDay[i].labelDay.setTextColor(TIHeader.ColorNormal);
						}
					}


					if(todayD == date) {
						m_arrVDay[i].setBackgroundResource(R.drawable.img_today);
					}

					if(isSpecial) {
						int tagCnt = sunday.nTagCnt;
					}

					if(monthC == 7 && date == 6) {
						BRLog.v("");
					}

					DailyData dailyData = items.find(m_listener.getPrefID(),date);

					if(dailyData == null) {

					}else {

						ArrayList<RegistData> arrData = new ArrayList<RegistData>();
						if (dailyData != null){
							arrData.addAll(dailyData.arrData);
						}
						//recv sort data
						if (dailyData != null && !TIHeader.isEmpty(dailyData.sort))  {
							ArrayList<RegistData> arrTemp = new ArrayList<RegistData>();
							arrTemp.addAll(arrData);
							arrData.clear();
							for(int j = 0; j < arrTemp.size(); j++) {
								arrData.add(j, arrTemp.get(j));
							}
						}

						// count is restored from countOrigin each time, so each cell shows at most
						// as many entries as it has rows.
						m_arrVDay[i].count = m_arrVDay[i].countOrigin;
						//recv data add
						for(int j= 0; j< arrData.size(); j++){
							// Entries beyond the visible rows are not drawn, but they still count
							// toward labelCount below.
							if (m_arrVDay[i].count <= j){
								if (arrData.size() > j){
								}
								break;
							}

							RegistData registData = arrData.get(j);

							// An entry with empty or BLACK_NULL content is skipped, but its row
							// index j is still used up, leaving that row blank.
							if (registData.content.length() <= 0 || "BLACK_NULL".equals(registData.content)){
								continue;
							}
							m_arrVDay[i].arrRow[j].label1.setText(registData.content);
							// Long text is squeezed: above 5 characters it is scaled to 0.7 with
							// length type 2, above 4 it is scaled to 0.8.
							float length = BRUtil.getStringCnt(registData.content);
							m_arrVDay[i].arrRow[j].label1.setTypeLabelLen(0);
							if ( length > 5){
								m_arrVDay[i].arrRow[j].label1.setTextScaleX(0.7f);
								m_arrVDay[i].arrRow[j].label1.setTypeLabelLen(2);
							}else if (length > 4){
								m_arrVDay[i].arrRow[j].label1.setTextScaleX(0.8f);
							}
							// Stored colours are 6-digit hex without alpha; FFFFFF and BLACK_NULL
							// keep the default colour.
							if (registData.color != null && registData.color.length() > 0 && !"BLACK_NULL".equals(registData.color) && !"FFFFFF".equals(registData.color) ){
                                // Prefixing FF makes the colour fully opaque before BRUtil.dec
                                // converts it.
                                int BLACK_COLOR = BRUtil.dec("FF" + registData.color);
								m_arrVDay[i].arrRow[j].label1.setTextColor(BLACK_COLOR);
							}
						}

						// Shows the total number of entries for the day, including ones skipped or
						// cut off above.
						if (arrData.size() > 0){
							m_arrVDay[i].labelCount.setText("" + +arrData.size());
							m_arrVDay[i].labelCount.setVisibility(View.VISIBLE);
						}

					}




					// Advances only on date cells, so it equals the next day to place.
					date++;
				}
				
				// date has already been advanced, so date - 1 is this cell's day. Cells without a
				// date drop their listener and tag, so onClick ignores them.
				if(bIsLabel) {
					m_arrVDay[i].labelDay.setOnClickListener(this);
					m_arrVDay[i].labelDay.setId(date-1);
					m_arrVDay[i].labelDay.setTag(date-1);
				} else {
					m_arrVDay[i].labelDay.setOnClickListener(null);
					m_arrVDay[i].labelDay.setId(0);
					m_arrVDay[i].labelDay.setTag(null);
				}
				
			}
			
			// Row 5 is shown only if a date fell into indices 35 to 41.
			if(isBottom5)  {
				m_layoutRow[5].setVisibility(View.VISIBLE);
			}

		}

		/**
		 * Linear search that returns the first item with the given day, or null.
		 */
		private DayItem findDayItem(int date) {
			
			for(int i=0; i < m_listDayItem.size(); i++) {
				if(date == m_listDayItem.get(i).day) return m_listDayItem.get(i);
			}
			
			return null;
		}
		
		int yearC, monthC;
		/**
		 * Reads the day from the tag and ignores anything outside 1 to 31. The date passed on uses
		 * the outer current year and month, not this page's yearC and monthC.
		 */
		@Override
		public void onClick(View v) {
			int day = 0;
			if(v.getTag() != null && v.getTag() instanceof Integer) {
				day = (Integer) v.getTag(); if(day <= 0 || day >= 32) return;
				
				m_listener.onCalendarSelected(CalendarView.this, new DateForm(m_curYear, m_curMonth, day));
			}
		}
		
		
	}
	
	/**
	 * Restores an entry label to its defaults: empty black text, length type 1, no background and
	 * a text scale of 1.
	 */
	private void clearLabel(BRLabel label) {
		
		if(label.getText().length() > 0)
			label.setText("");
		label.setTextColor(TIHeader.CTextBlack);
		label.setTypeLabelLen(1);
		label.setBackgroundColor(0);
		label.setTextScaleX(1);
	}
	
	/**
	 * Resets a cell to blank: the day number, the hidden count, each entry row, and COLOR_BACK,
	 * which also removes the today image.
	 */
	private void clearLabel(DayBlock block) {


		if(block.labelDay.getText().length() > 0)
			block.labelDay.setText("");

		if(block.labelCount.getText().length() > 0){
			block.labelCount.setText("");
		}

		block.setBackgroundColor(COLOR_BACK);

		if(block.labelCount.getVisibility() == View.VISIBLE) block.labelCount.setVisibility(View.GONE);
		for(int i=0; i < block.arrRow.length; i++) {
			clearLabel(block.arrRow[i].label1);
			block.arrRow[i].setBackgroundColor(0);
		}
	}
	
	/**
	 * Writes each non-empty tag into the label of the same index and returns how many tags were
	 * non-empty. Example: 3 tags with one empty give 2.
	 */
	private int setHolyLabel(BRLabel [] arrLabel, SunDay day) {
		
		int cnt = day.nTagCnt;
		for(int i=0; i < day.nTagCnt; i++) {
			if(day.tag[i].length() <= 0) {
				cnt--;
				continue;
			}
			setHolyLabel(arrLabel[i], day.tag[i], day.nHolly[i]);
		}
		
		return cnt;
	}
	
	private void setHolyLabel(BRLabel label, String text, int holly) {
		
		label.setText(text);
		label.setTypeLabelLen(1);
		label.setGravity(Gravity.CENTER);
		label.setTextSize(11);
		// holly 0 gets ColorHolly2; any other value gets ColorNormal2.
		if(holly == 0) {
			label.setTextColor(TIHeader.ColorHolly2);
		} else {
			label.setTextColor(TIHeader.ColorNormal2);
		}
	}
	
	
	/**
	 * Formats a lunar date as "(month.day)" with a two-digit day. Example: month 3, day 5 gives
	 * "(3.05)", with TIStr.ID_LEAP before the month when isLeaf is set.
	 */
	private void setLunaLabel(BRLabel label, LunaDate luna) {
		
		if(luna.isLeaf) {
			label.setText(String.format("("+ TIStr.ID_LEAP+"%d.%02d)", luna.month, luna.day));
		} else {
			label.setText(String.format("(%d.%02d)", luna.month, luna.day));
		}
		label.setGravity(Gravity.CENTER);
		label.setTypeLabelLen(0);
		label.setTextColor(TIHeader.CTextDLGray);
		label.setTextSize(11);
	}
	


	/**
	 * Main labels are left-aligned at size 11 in black; others are right-aligned at size 7 in dark
	 * gray. Both are single-line with a small left padding.
	 */
	private BRLabel createLabel(boolean isMain) {
		BRLabel label;
		if (isMain){
			label = CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 11, TIHeader.CTextBlack);
		}else{

			label = CreateUtil.createLabel(getContext(), Gravity.RIGHT|Gravity.CENTER_VERTICAL, 7, TIHeader.CTextDGray);
		}
		label.setTypeLabelLen(1);
		label.setSingleLine();
		label.setPadding(TISize.padding2, 0, 0, 0);
		return label;
	}

	/**
	 * One entry row in a day cell, holding one label that fills the row.
	 */
	class RowBlock extends BRLinear {
		public BRLabel label1;
		public RowBlock(Context context) {
			super(context);
			
			setOrientation(LinearLayout.VERTICAL);

			label1 = createLabel(true);
			addView(label1, new LinearParam(LinearParam.MATCH_PARENT, 0, 100));
			
		}
	}

	/**
	 * Pairs a day of the month with the items found by findDayItem.
	 */
	class DayItem {
		int day;

		public DayItem(int day) {

			this.day = day;
		}
	}

	/**
	 * One grid cell: the day number fills the frame, labelCount sits top-right, and the entry rows
	 * in layoutMo start CalDayHeight below the top.
	 */
	class DayBlock extends BRFrame {
		// 날자와 today 이미지 표시 영역
		public BRLabel labelDay;
		public BRLinear layoutMo;
		public BRLabel labelCount; //xm 데이터 카운터

		/**
		 * countOrigin is the number of rows actually added to layoutMo; setMonth copies it into
		 * count before drawing entries.
		 */
		public int count = 0;
		public int countOrigin = 0;

		// 일데이터 표시하는 row 영역
		public RowBlock[] arrRow;
		
		public DayBlock(Context context) {
			super(context);
			setBackgroundColor(COLOR_BACK);

			labelDay = new BRLabel(getContext());
			labelDay.setTextSize(15.5f);

			// xm 카운터 설정 위치
			labelCount = CreateUtil.createLabel(getContext(), Gravity.CENTER, 11, TIHeader.CTextBlack);
			labelCount.setTextColor(0xffd726ff);
			labelCount.setBackgroundResource(R.drawable.img_count);
			
			layoutMo = new BRLinear(getContext(), LinearLayout.VERTICAL);
			arrRow = new RowBlock[6];
			for(int i=0; i < arrRow.length; i++) {
				arrRow[i] = new RowBlock(getContext());
			}

			labelCount.setVisibility(View.INVISIBLE);

			FrameParam params1 = new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
			params1.topMargin = TISize.CalDayHeight;
			// With a font scale times text size of 1.3 or more, the entry rows are pushed down a
			// further padding5 so they clear the larger day number.
			if(m_fontScale*TIHeader.gTextSize >= 1.3f) {
				params1.topMargin += TISize.padding5;
			}

			addView(labelDay, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
			addView(labelCount, new FrameParam(0, TISize.padding4, 0, TISize.padding4, TISize.CalDayCount, TISize.CalDayCount, Gravity.RIGHT|Gravity.TOP));
			addView(layoutMo, params1);
			// Rows 0 to 2 are always attached, so every cell shows at least three entries.
			layoutMo.addView(arrRow[0], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, TISize.padding2));
			layoutMo.addView(arrRow[1], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, TISize.padding2));
			layoutMo.addView(arrRow[2], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, TISize.padding2));
			// 칼럼 3개 출력시
			countOrigin = 3; count = 3;

			// Extra rows depend on the device and the effective text scale. Example: on a
			// long-display phone at 1.0 the product is under 1.3 but not under 0.85, so 5 rows are
			// attached.
			if(App.IsPhone) {
				if(SizeCtrl.getLongDisplay()) {
					if(m_fontScale*TIHeader.gTextSize < 0.85f) {
						layoutMo.addView(arrRow[3], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));
						layoutMo.addView(arrRow[4], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));
						layoutMo.addView(arrRow[5], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));

						//칼럼 6개 출력시
						countOrigin = 6; count = 6;
					} else if(m_fontScale*TIHeader.gTextSize < 1.3f) {
						layoutMo.addView(arrRow[3], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));
						layoutMo.addView(arrRow[4], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));
						// 칼럼 5개 출력시
						countOrigin = 5; count = 5;
					} else {
						layoutMo.addView(arrRow[3], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));
						// 칼럼 4개 출력시
						countOrigin = 4; count = 4;
					}
				} else {
					// On a phone without a long display and a product of 1.3 or more, no branch
					// matches and the cell keeps 3 rows.
					if(m_fontScale*TIHeader.gTextSize < 0.85f) {
						layoutMo.addView(arrRow[3], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));
						layoutMo.addView(arrRow[4], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));

						//칼럼 5개 출력시 countOrigin = 5
						countOrigin = 5; count = 5;
					} else if(m_fontScale*TIHeader.gTextSize < 1.3f) {
						layoutMo.addView(arrRow[3], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));
						//칼럼 4개 출력시 countOrigin = 4
						countOrigin = 4; count = 4;
					}
				}
			} else {
				// Non-phone devices always get a fourth row, and a fifth when the product is under
				// 1.3.
				layoutMo.addView(arrRow[3], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, TISize.padding2));
				// 칼럼 4개 출력시
				countOrigin = 4; count = 4;
				if(m_fontScale*TIHeader.gTextSize < 1.3f) {
					layoutMo.addView(arrRow[4], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));
					// 칼럼 5개 출력시
					countOrigin = 5; count = 5;
				}
			}
			
		}
	}


}
