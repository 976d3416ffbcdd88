/*
 * Shows a pop-up month calendar where the user picks one date and confirms it through
 * SelCalViewListener. Three SubCalView pages sit in a Pager as a ring. setMonthData fills the page
 * at m_nViewIndex with the current month and fills its two neighbours with the previous and next
 * month, so a swipe lands on a page that is already drawn. Swipes, the arrow buttons and show all
 * change the shared m_curYear and m_curMonth, then redraw through setMonthData. Tapping a day
 * stores it in m_selday and triggers the confirm button, which hands the date to the listener and
 * hides the view; January 1930 is the lowest month that paging reaches.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.calutil.MonthForm;
import com.talbetec.BRClass.calutil.SunDay;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.common.TITheme;
import com.talbetec.app.view.sub.CommonTopLayout;
import com.talbetec.app.view.sub.Pager;
import com.jaldalor.ggtimetalbe.R;

import java.util.ArrayList;

public class SelectCalView extends CommonTopLayout implements View.OnClickListener, BRImgBtn.OnBtnClickListener ,
        Pager.OnPagerListener {
    /**
     * Height left for the calendar pages once the title bar, month bar, selected-date label and
     * confirm button are subtracted from the view height. It must be set before the SubCalViews
     * are built, because createDayView divides it into six day rows.
     */
    private int m_nPagerHeight=0;
    /**
     * Position in m_arrCalView of the page that shows m_curMonth. setMonthData sets it, and
     * selectDay reads it to know which page gets the highlight.
     */
    private int m_nViewIndex = 1;
    private Pager m_pager;
    public static final int COLOR_DAY = 0xff999999;
    public static final int COLOR_SEL_DAY = 0xffeeeeee;
    public static final int COLOR_TODAY = 0xffbbbbae;
    public static final int COLOR_BACK = 0xfff6f6f6;
    public static final int COLOR_LINE= 0xffc0c0c0;


    public static final int BTN_ID_PRE_CAL = 7;
    public static final int BTN_ID_NXT_CAL = 8;
    public static final int BTN_ID_PRE_Y_CAL = 9;
    public static final int BTN_ID_NXT_Y_CAL = 10;

    public static final int BTN_ID_REGIST_CAL = 11;
    public static final int BTN_ID_MENU_CAL = 12;

    public static final int BTN_ID_TODAY = 20;
    public static final int CLICK_BLOCK_ID = -10000;


    private BRLabel m_labelMonth;
    private BRButton m_btnRight, m_btnLeft, m_btnLeftY, m_btnRightY;
    /**
     * -1 means no month has been chosen yet. changeMonthData and changeYearData fall back to
     * today's month in that case.
     */
    private int m_curYear = -1, m_curMonth = -1;

    private SelCalViewListener m_listener;
    private SubCalView[] m_arrCalView;
    private BRLabel m_labelSelDay;
    /**
     * Date last picked, which the confirm button passes to the listener. Paging to another month
     * leaves it unchanged.
     */
    private DateForm m_selday;

    private BRButton m_btnConfirm;

    /**
     * Values for the showType argument of show; they only choose the title text.
     */
    public static final int SHOW_TYPE_NORMAL = 5222;
    public static final int SHOW_TYPE_START = 5223;
    public static final int SHOW_TYPE_END = 5224;
    private DateForm m_today;

    public interface SelCalViewListener {
        void onSelectedDate(SelectCalView selectCalView, DateForm selected);
    }

    /**
     * createControl builds the whole layout here, so show can be called as soon as the view
     * exists.
     */
    public SelectCalView(Context context, SelCalViewListener listener) {
        super(context, TISize.SelectCalWidth, TISize.SelectCalHeight);
        m_listener = listener;
        createControl();
    }

    private void createControl() {
        setTitle(TIStr.ID_SEL_DATE);

        // Horizontal bar holding, in order: previous-year, previous-month, the month label,
        // next-month and next-year, with spacer views at the ends and between the arrow pairs.
        BRLinear layoutDate = new BRLinear(getContext(), 0);

        // The pink theme uses the _p drawables and every other theme uses the _g ones. The down
        // arrow serves as previous-year and the up arrow as next-year.
        int resLeft = TITheme.gTheme == TITheme.THEME_PINK ? R.drawable.arrow_left_p : R.drawable.arrow_left_g;
        int resRight = TITheme.gTheme == TITheme.THEME_PINK ? R.drawable.arrow_right_p : R.drawable.arrow_right_g;
        int resLeftY = TITheme.gTheme == TITheme.THEME_PINK ? R.drawable.arrow_down_p : R.drawable.arrow_down_g;
        int resRightY = TITheme.gTheme == TITheme.THEME_PINK ? R.drawable.arrow_up_p : R.drawable.arrow_up_g;

        m_btnLeft = CreateUtil.createButton(getContext(), resLeft, Gravity.CENTER, 15, Color.WHITE, this);
        m_btnRight = CreateUtil.createButton(getContext(), resRight, Gravity.CENTER, 15, Color.WHITE, this);
        m_btnLeftY = CreateUtil.createButton(getContext(), resLeftY, Gravity.CENTER, 15, Color.WHITE, this);
        m_btnRightY = CreateUtil.createButton(getContext(), resRightY, Gravity.CENTER, 15, Color.WHITE, this);

        m_labelMonth = CreateUtil.createLabel(getContext(), Gravity.CENTER, 17, TIHeader.CTextDGray , 0);

        m_btnLeft.setId(BTN_ID_PRE_CAL);
        m_btnRight.setId(BTN_ID_NXT_CAL);
        m_btnLeftY.setId(BTN_ID_PRE_Y_CAL);
        m_btnRightY.setId(BTN_ID_NXT_Y_CAL);

        layoutDate.addView(CreateUtil.createDummyView(getContext(), false, 10));
        layoutDate.addView(m_btnLeftY, new LinearParam(TISize.CalMoveBtnW, TISize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
        layoutDate.addView(CreateUtil.createDummyView(getContext(), false, 10));
        layoutDate.addView(m_btnLeft, new LinearParam(TISize.CalMoveBtnW, TISize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
        // Zero width with weight 100 lets the label take whatever width the buttons and spacers
        // leave.
        layoutDate.addView(m_labelMonth, new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 100, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
        layoutDate.addView(m_btnRight, new LinearParam(TISize.CalMoveBtnW, TISize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));

        layoutDate.addView(CreateUtil.createDummyView(getContext(), false, 10));
        layoutDate.addView(m_btnRightY, new LinearParam(TISize.CalMoveBtnW, TISize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
        layoutDate.addView(CreateUtil.createDummyView(getContext(), false, 10));
        m_layoutBase.addView(layoutDate, ViewGroup.LayoutParams.MATCH_PARENT, TISize.SelectCalMove);

        m_pager = new Pager(getContext());
        m_pager.setPageGap(20);
        m_pager.setOnChangePageListener(this);
        // Worked example: with a view height of 700 and 60, 50, 40 and 50 used by the other rows,
        // the pages get 700 - 60 - 50 - 40 - 50 = 500.
        m_nPagerHeight  = TISize.SelectCalHeight - TISize.CommontTopHeight-TISize.SelectCalMove-TISize.SelectCalDate-TISize.SelectCalConfirm ;
        m_layoutBase.addView(m_pager, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, m_nPagerHeight));
        // Three pages are enough for a ring of previous, current and next month. Each page's id is
        // its position in the array.
        m_arrCalView = new SubCalView[3];
        for (int i = 0; i < m_arrCalView.length; i++) {
            m_arrCalView[i] = new SubCalView(getContext());
            m_arrCalView[i].setId(i);
        }

        m_pager.setSubView(m_arrCalView, 0, TISize.SelectCalWidth);

        BRFrame layoutSelDate = new BRFrame(getContext());
        m_labelSelDay = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, TIHeader.CTextGray);
        LinearParam param3 = new LinearParam(TISize.SizeBtnWidth, TISize.MonthBtnHeight);

        LinearParam param = new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 130);
        FrameParam frameParam = new FrameParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LinearParam param2 = new LinearParam(TISize.SizeBtnWidth, TISize.MonthBtnHeight);

        param.gravity = Gravity.CENTER_VERTICAL;
        param2.gravity = Gravity.CENTER_VERTICAL;
        layoutSelDate.addView(m_labelSelDay, frameParam);

        m_layoutBase.addView(layoutSelDate, ViewGroup.LayoutParams.MATCH_PARENT, TISize.SelectCalDate);

        // Day taps also reach this button's click handling, through callOnClick in
        // SubCalView.onClick.
        m_btnConfirm = CreateUtil.createButton(getContext(), TIStr.ID_CONFIRN, Gravity.CENTER, TIHeader.CTextBlack, this);
        m_btnConfirm.setBackground(DrawUtil.getRectBorder(0, 0xffcccccc, 1, 2));
        m_layoutBase.addView(m_btnConfirm, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, TISize.SelectCalConfirm, 0, 0, TISize.padding10, 0, 0));
    }

    public void show(DateForm selday) {
        show(selday, SHOW_TYPE_NORMAL);
    }

    /**
     * A given date whose year is above 0 sets both the month and the highlighted day. A null date,
     * or one with year 0 or less, opens today's month with today's day selected. m_today is read
     * again on every call.
     */
    public void show(DateForm selday, int showType) {
        m_today = CalendarUtils.getTodayYMD();
        int selDay = m_today.day;

        if (selday != null && selday.year > 0) {
            m_curYear = selday.year;
            m_curMonth = selday.month;
            selDay = selday.day;
        } else {
            m_curYear = m_today.year;
            m_curMonth = m_today.month;
        }
        setVisibility(VISIBLE);

        // This puts the current month in the view the pager is showing and keeps m_nViewIndex.
        // selectDay reads m_nViewIndex and relies on setMonth having already cleared the labels,
        // so it must run after this call.
        setMonthData(m_nViewIndex);
        selectDay(new DateForm(m_curYear, m_curMonth, selDay));

        if (showType == SHOW_TYPE_START) {
            m_labelTitle.setText(TIStr.ID_SEL_DATE_START);
        } else if (showType == SHOW_TYPE_END) {
            m_labelTitle.setText(TIStr.ID_SEL_DATE_END);
        } else {
            m_labelTitle.setText(TIStr.ID_SEL_DATE);
        }
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Writes the year and month returned by getMonthData back into the fields before formatting,
     * so the label and the fields agree. Language index 0 shows the year and then the month with
     * Korean units. Any other index shows a zero-padded month, a dot and the year; for example,
     * month 3 gives "03 . " followed by the year.
     */
    private void setTextMonth() {
        MonthForm cald = CalendarUtils.getMonthData(m_curYear, m_curMonth);
        m_curYear = cald.year;
        m_curMonth = cald.month;
        if(App.gIndexLanguge==0) {
            m_labelMonth.setText(m_curYear + "년 " + m_curMonth + "월");
        }
        else {
            m_labelMonth.setText((m_curMonth<10?"0":"") +  m_curMonth + " . " + m_curYear );
        }

    }

    /**
     * Fills the three-page ring around viewIndex, wrapping at both ends. For viewIndex 0, the
     * previous month goes to page 2, the current month to page 0 and the next month to page 1. For
     * viewIndex 2, the previous month goes to page 1 and the next month to page 0.
     */
    private void setMonthData(int viewIndex) {
        m_nViewIndex = viewIndex;

        int tmp[];
        tmp = CalendarUtils.getPreMonth(m_curYear, m_curMonth);
        int nYPre = tmp[0], nMPre = tmp[1];

        tmp = CalendarUtils.getNextMonth(m_curYear, m_curMonth);
        int nYNext = tmp[0], nMNext = tmp[1];

        if (m_pager != null) {
            // January 1930 is the earliest month, so paging further back is blocked
            if (m_curYear == 1930 && m_curMonth == 1) {
                m_pager.setBlockLR(Pager.PAGE_BLOCK_LEFT);
            } else {
                // For any month after January 1930, a different block value goes to the pager and
                // the previous-month page is filled. At January 1930 that page is left as it was.
                m_pager.setBlockLR(1);

                int index = viewIndex - 1 < 0 ? 2 : viewIndex - 1;
                m_arrCalView[index].setMonth(nYPre, nMPre);
            }
            m_arrCalView[viewIndex].setMonth(m_curYear, m_curMonth);

            int index = viewIndex + 1 > 2 ? 0 : viewIndex + 1;
            m_arrCalView[index].setMonth(nYNext, nMNext);
        }
        // Runs last so the month label shows the year and month after normalising.
        setTextMonth();
    }

    @Override
    public void onTouchPager(View pageView, MotionEvent event) {

    }

    /**
     * Direction 1 moves to the previous month and direction 2 to the next. Any other direction
     * keeps the month and only redraws. Passing index makes the page now on screen the centre of
     * the ring, so its neighbours are refilled before the next swipe.
     */
    @Override
    public void onChangedPage(int index, View pageView, int direction) {
        int[] tmp = null;
        if (direction == 1)
            tmp = CalendarUtils.getPreMonth(m_curYear, m_curMonth);
        else if (direction == 2)
            tmp = CalendarUtils.getNextMonth(m_curYear, m_curMonth);

        if (tmp != null) {
            m_curYear = tmp[0];
            m_curMonth = tmp[1];
        }
        setMonthData(index);
    }

    @Override
    public void onPreChangePage(int index, View pageView, int direction) {

    }

    /**
     * Only the page at m_nViewIndex gets the highlight, so the day must belong to the month shown
     * there. The label below the pages is built by getTextYMD from the full date.
     */
    private void selectDay(DateForm day) {
        m_selday = day;
        m_arrCalView[m_nViewIndex].selectDay(m_selday.day);
        m_labelSelDay.setText(CalendarUtils.getTextYMD(m_selday.year, m_selday.month, m_selday.day));
    }

    private void goToday() {
        DateForm dayd = CalendarUtils.getTodayYMD();
        m_curYear = dayd.year;
        m_curMonth = dayd.month;

        setTextMonth();
        refresh();

    }

    /**
     * Moves one year while keeping the month; going back stops at year 1930. setTextMonth and then
     * refresh redraw the label and all three pages around the unchanged m_nViewIndex.
     */
    private void changeYearData(boolean isPost) {
        if (m_curYear == -1 || m_curMonth == -1) {
            DateForm dayd = CalendarUtils.getTodayYMD();
            m_curYear = dayd.year;
            m_curMonth = dayd.month;
        }
        if (isPost) {
            ++m_curYear;
        } else {
            --m_curYear;
            if (m_curYear < 1930) {
                m_curYear = 1930;
            }
        }

        setTextMonth();
        refresh();
    }

    public void onClickMoveBtn(int btnId) {

    }

    /**
     * When isPost is true (the left arrow), this steps one month back; when false, one month
     * forward. It wraps across years: month 1 stepped back gives month 12 of the year before, and
     * month 12 stepped forward gives month 1 of the next year.
     */
    public void changeMonthData(boolean isPost) {
        if (m_curYear == -1 || m_curMonth == -1) {
            DateForm dayd = CalendarUtils.getTodayYMD();
            m_curYear = dayd.year;
            m_curMonth = dayd.month;
        }

        if (isPost) {
            --m_curMonth;
            if (m_curMonth <= 0) {
                m_curYear--;
                m_curMonth = 12;
            }
        } else {
            ++m_curMonth;
            if (m_curMonth >= 13) {
                m_curYear++;
                m_curMonth = 1;
            }
        }
        // Any month before 1930 becomes January 1930, the same limit that setMonthData enforces on
        // swipes.
        if (m_curYear < 1930) {
            m_curYear = 1930;
            m_curMonth = 1;
        }

        setTextMonth();
        refresh();
    }

    @Override
    public void onClick(View v) {
        // Sends m_selday even when the user has since paged to another month, then hides the view.
        if (v.equals(m_btnConfirm)) {
            m_listener.onSelectedDate(this, m_selday);
            hide();

        } else if (v.equals(m_btnLeft)) {
            changeMonthData(true);
        } else if (v.equals(m_btnRight)) {
            changeMonthData(false);
        } else if (v.equals(m_btnLeftY)) {
            changeYearData(false);
        } else if (v.equals(m_btnRightY)) {
            changeYearData(true);
        }
    }

    public int getYear() {
        return m_curYear;
    }

    public int getMonth() {
        return m_curMonth;
    }

    /**
     * Redraws all three pages around the page currently on screen. Callers use it after changing
     * m_curYear or m_curMonth.
     */
    public void refresh() {
        setMonthData(m_nViewIndex);
    }

    /**
     * Only sets the fields; nothing is redrawn until refresh or setMonthData runs.
     */
    public void changeMonth(int year, int month) {
        m_curYear = year;
        m_curMonth = month;
    }

    @Override
    public void onBtnClick(View v) {
        // The back button closes the picker without calling the listener and resets this view's id
        // to -1.
        if (v.equals(m_btnBack)) {
            hide();
            setId(-1);
        }
    }

    /**
     * One calendar cell. vBack is a square centred behind the day number and turns into a grey
     * circle on selection. labelDay holds the day number, and layoutMo holds the lunar label below
     * it. setMonth sets the flags, and SubCalView.selectDay reads them to restore the cell's
     * colour after it is unselected.
     */
    class DayBlock extends BRFrame {
        public BRLabel labelDay;
        public View vBack;
        public BRLabel labelLuna;
        public BRLinear layoutMo;
        public boolean isToday = false, isHolly = false, isSat=false;


        public DayBlock(Context context, int size) {
            super(context);
            this.setBackgroundColor(Color.TRANSPARENT);

            vBack = new View(getContext());

            labelDay = new BRLabel(getContext());
            labelDay.setTextSize(17);
            labelDay.setBold();
            labelDay.setGravity(Gravity.CENTER);

            layoutMo = new BRLinear(getContext(), 1);
            labelLuna = createLabel();

            FrameParam param2 = new FrameParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The lunar row starts below the day number. At a font scale of 1.3 or more it moves
            // down a further padding5, to make room for the larger day text.
            param2.topMargin = TISize.CalDayHeight + TISize.padding10;
            if (SelectCalView.this.getResources().getConfiguration().fontScale >= 1.3f) {
                param2.topMargin = param2.topMargin + TISize.padding5;
            }
            // size is the side of the selection square; SubCalView passes 75% of the row height.
            addView(vBack, new FrameParam(0, 0, TISize.padding5, 0, size, size, Gravity.CENTER));
            addView(labelDay, new FrameParam(0, 0, TISize.padding10, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(layoutMo, param2);
            layoutMo.addView(labelLuna, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1, 1, 0, 1, TISize.padding2));
        }

        private BRLabel createLabel() {
            BRLabel label = CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 12, TIHeader.CTextBlack);
            label.setTypeLabelLen(0);
            label.setSingleLine();
            label.setPadding(TISize.padding5, 0, 0, 0);
            return label;
        }
    }

    /**
     * One month page: a weekday header over a six-by-seven grid of DayBlocks. The 42 cells are
     * reused, and every setMonth call rewrites all of them.
     */
    class SubCalView extends BRFrame implements View.OnClickListener {
        private BRLinear m_layoutMain, m_layoutWeek;
        private BRLinear[] m_layoutRow;
        private DayBlock[] m_arrVDay;
        int yearC, monthC;
        private ArrayList<DayItem> m_listDayItem = new ArrayList<>();
        String selDay;
        int selRowIndex;

        public SubCalView(Context context) {
            super(context);
            BRLinear layoutHor = new BRLinear(getContext());
            addView(layoutHor, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            m_layoutMain = new BRLinear(getContext(), 1);
            m_layoutMain.setBackgroundColor(COLOR_BACK);
            layoutHor.addView(m_layoutMain, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            createWeekView();
            createDayView();
        }

        private void createWeekView() {
            // Columns start on Sunday. setHolyDayLabel depends on this order when it treats column
            // 0 as Sunday and column 6 as Saturday.
            String strWeek[] = {TIStr.ID_SUN, TIStr.ID_MON, TIStr.ID_TUE, TIStr.ID_WED, TIStr.ID_THU, TIStr.ID_FRI, TIStr.ID_SAT};
            m_layoutWeek = new BRLinear(getContext(), 0);
            m_layoutMain.addView(m_layoutWeek, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, TISize.CalMonWeekHeight));
            for (int i = 0; i < 7; i++) {
                BRLabel label = CreateUtil.createLabel(getContext(), strWeek[i], Gravity.CENTER, 12, COLOR_DAY);
                m_layoutWeek.addView(label, new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }

        private void createDayView() {
            m_layoutRow = new BRLinear[6];
            m_arrVDay = new DayBlock[42];
            BRLinear dayLayout = new BRLinear(getContext(), 1);
            dayLayout.setBackgroundColor(Color.TRANSPARENT);
            m_layoutMain.addView(dayLayout, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 60));
            // Example: a 500-pixel page with a 40-pixel header gives rows of 460 / 6 = 76 pixels
            // (integer division). The selection square is then (int) (76 * 0.75) = 57 pixels.
            int nDayHeight = (m_nPagerHeight - TISize.CalMonWeekHeight) / 6;
            int index = 0;
            for (int i = 0; i < m_layoutRow.length; i++) {
                m_layoutRow[i] = new BRLinear(getContext(), 0);
                if (i == 0) {
                    dayLayout.addView(m_layoutRow[i], new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, nDayHeight, 0, 0, 1, 0, 1));
                } else {
                    dayLayout.addView(m_layoutRow[i], new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, nDayHeight, 0, 0, 0, 0, 1));
                }

                for (int j = 0; j < 7; j++) {
                    m_arrVDay[index] = new DayBlock(getContext(), (int) (nDayHeight * 0.75F));
                    if (j == 0) {
                        m_layoutRow[i].addView(m_arrVDay[index], new LinearParam(0, nDayHeight, 1, 1, 0, 1, 0));
                    } else {
                        m_layoutRow[i].addView(m_arrVDay[index], new LinearParam(0, nDayHeight, 1, 0, 0, 1, 0));
                    }
                    index++;
                }
            }
        }

        /**
         * A holiday in the SunDay data always takes the holiday colour. Otherwise the colour
         * follows the column pos % 7: column 0 uses the holiday colour, column 6 the Saturday
         * colour, and the rest the normal colour. For example, pos 13 gives 13 % 7 = 6, a
         * Saturday. isCurrent chooses the full colours for the shown month and the "3" variants
         * for days from the neighbouring months.
         */
        private void setHolyDayLabel(SunDay otData, int pos, BRLabel labelDay, boolean isCurrent){
            if(otData.isHolly ){
                labelDay.setTextColor(isCurrent ? TIHeader.ColorHolly : TIHeader.ColorHolly3);
            }else{
                int tmpPos = pos%7;

                if(tmpPos == 0 ){
                    labelDay.setTextColor(isCurrent ? TIHeader.ColorHolly : TIHeader.ColorHolly3);
                }else if(tmpPos == 6){
                    labelDay.setTextColor(isCurrent ? TIHeader.ColorSat : TIHeader.ColorSat3);
                }else{
                    labelDay.setTextColor(isCurrent ? TIHeader.ColorNormal : TIHeader.ColorNormal3);
                }
            }
        }

        /**
         * getMonthData may return a different year and month than requested; the returned values
         * are stored and used for the whole grid and for later day taps.
         */
        public void setMonth(int year, int month) {
            yearC = year;
            monthC = month;

            MonthForm calcur = CalendarUtils.getMonthData(year, monthC);
            yearC = calcur.year;
            monthC = calcur.month;
            int tmp[];

            tmp = CalendarUtils.getPreMonth(yearC, monthC);
            int pre_y = tmp[0], pre_m = tmp[1];

            tmp = CalendarUtils.getNextMonth(yearC, monthC);
            int next_y = tmp[0], next_m = tmp[1];

            MonthForm calpre = CalendarUtils.getMonthData(pre_y, pre_m);
            MonthForm calnex = CalendarUtils.getMonthData(next_y, next_m);
            // Worked example: startWeek 3, a 30-day month and a 31-day previous month give
            // startPos 2, endPos 32 and iPreDay 31 - 3 + 2 = 30. Cells 0 and 1 show 30 and 31 of
            // the previous month, cells 2 to 31 show days 1 to 30, and cells 32 to 41 show days 1
            // to 10 of the next month.
            int startPos = calcur.startWeek - 1, endPos = calcur.startWeek + calcur.dateCnt - 1;
            int iPreDay = calpre.dateCnt - calcur.startWeek + 2, iNexDay = 1, iCurDate = 1;
            DateForm todayYmd = CalendarUtils.getTodayYMD();
            int nToday2Year = todayYmd.year;
            int nToday2Month = todayYmd.month;
            int nToday2Day = todayYmd.day;
            // -10 never equals a day, so no cell is marked as today unless the page shows today's
            // month.
            if (nToday2Year != yearC || monthC != nToday2Month) {
                nToday2Day = -10;
            }

            for (int index = 0; index < m_arrVDay.length; index++) {
                clearLabel(m_arrVDay[index]);

                // day of the shown month, or 0 for days of the previous and next month
                int clickDay;
                // The next-month test comes first; cells from endPos onward get next-month days
                // whatever startPos is.
                if (index >= endPos) {
                    clickDay = 0;
                    m_arrVDay[index].labelDay.setText("" + iNexDay);
                    SunDay otData = calnex.arrDay[iNexDay-1];
                    setHolyDayLabel(otData, index, m_arrVDay[index].labelDay, false);
                    iNexDay++;
                } else if (startPos > index) {
                    clickDay = 0;
                    m_arrVDay[index].labelDay.setText("" + iPreDay);
                    SunDay otData = calpre.arrDay[iPreDay-1];
                    setHolyDayLabel(otData, index, m_arrVDay[index].labelDay, false);

                    iPreDay++;
                } else {
                    clickDay = iCurDate;
                    SunDay otData = calcur.arrDay[iCurDate - 1];
                    m_arrVDay[index].labelDay.setText("" + iCurDate);
                    setHolyDayLabel(otData, index, m_arrVDay[index].labelDay, true);

                    // Only the shown month is coloured with isCurrent true, so only its cells can
                    // reach ColorHolly or ColorSat and set these flags.
                    if(m_arrVDay[index].labelDay.getTextColor() == TIHeader.ColorHolly){
                        m_arrVDay[index].isHolly = true;
                    }else if(m_arrVDay[index].labelDay.getTextColor() == TIHeader.ColorSat){
                        m_arrVDay[index].isSat = true;
                    }

                    if (nToday2Day == iCurDate) {
                        m_arrVDay[index].isToday = true;
                    }

                    LunaDate lund = otData.lDate;

                    // A lunar date is shown only on the 1st and 15th of the lunar month.
                    if(lund.day== 1 ){
                        setLunaLabel(m_arrVDay[index].labelLuna, lund);
                    }
                    if(lund.day== 15){
                        setLunaLabel(m_arrVDay[index].labelLuna, lund);
                    }
                    iCurDate++;
                }

                // Days of the shown month carry their day number as both id and tag, and the
                // others carry 0 and null. SubCalView.selectDay matches on the id and onClick
                // reads the tag, so both depend on this.
                if (clickDay > 0) {
                    m_arrVDay[index].labelDay.setOnClickListener(this);
                    m_arrVDay[index].labelDay.setId(clickDay);
                    m_arrVDay[index].labelDay.setTag(clickDay);
                } else {
                    m_arrVDay[index].labelDay.setOnClickListener(null);
                    m_arrVDay[index].labelDay.setId(0);
                    m_arrVDay[index].labelDay.setTag(null);
                }
            }
        }

        private DayItem findDayItem(int day) {
            for (int i = 0; i < m_listDayItem.size(); i++) {
                if (day == m_listDayItem.get(i).day) {
                    return m_listDayItem.get(i);
                }
            }
            return null;
        }

        /**
         * Every cell with a positive id first loses its circle and returns to its holiday,
         * Saturday or black colour, which removes any earlier highlight. The cell whose id equals
         * day then gets a grey circle and white text.
         */
        public void selectDay(int day) {
            for (int i = 0; i < m_arrVDay.length; i++) {
                if (m_arrVDay[i].labelDay.getId() > 0) {
                    m_arrVDay[i].vBack.setVisibility(View.GONE);
                    if ( m_arrVDay[i].isHolly){
                        m_arrVDay[i].labelDay.setTextColor(TIHeader.ColorHolly);
                    }else if ( m_arrVDay[i].isSat){
                        m_arrVDay[i].labelDay.setTextColor(TIHeader.ColorSat);
                    }else{
                        m_arrVDay[i].labelDay.setTextColor(TIHeader.CTextBlack);
                    }
                }
                if (m_arrVDay[i].labelDay.getId() == day) {
                    m_arrVDay[i].vBack.setVisibility(View.VISIBLE);
                    m_arrVDay[i].vBack.setBackground(DrawUtil.getCircleBorder(0xff666666, 0, 0));
                    m_arrVDay[i].labelDay.setTextColor(0xffffffff);

                }
            }
        }

        @Override
        public void onClick(View v) {
            // Only cells of the shown month carry an Integer tag. The confirm click is posted, so
            // it runs after this tap has finished and after m_selday and the date label are
            // updated.
            if (v.getTag() != null && v.getTag() instanceof Integer) {
                int dayCount = (int) v.getTag();
                SelectCalView.this.selectDay(new DateForm(yearC, monthC, dayCount));
                post(new Runnable() {
                    @Override
                    public void run() {
                        m_btnConfirm.callOnClick();
                    }
                });
            }
        }

        private void refresh() {
            for (int i = 0; i < m_layoutRow[selRowIndex].getChildCount(); i++) {
                DayBlock db = (DayBlock) m_layoutRow[selRowIndex].getChildAt(i);
            }
        }
    }

    class DayItem {
        int day;

        public DayItem(int day) {
            this.day = day;
        }
    }

    /**
     * Cells are reused from month to month, so every flag, the circle and the lunar text are reset
     * here. The lunar label's style is also restored, because setLunaLabel changes its gravity,
     * size and colour.
     */
    private void clearLabel(DayBlock labelDay) {
        labelDay.labelDay.setText("");
        labelDay.vBack.setVisibility(View.GONE);
        labelDay.setBackgroundColor(Color.TRANSPARENT);
        labelDay.isToday = false;
        labelDay.isHolly = false;
        labelDay.isSat = false;

        labelDay.labelLuna.setText("");
        labelDay.labelLuna.setTextColor(TIHeader.CTextLGray);
        labelDay.labelLuna.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        labelDay.labelLuna.setTypeLabelLen(0);
        labelDay.labelLuna.setSingleLine();
        labelDay.labelLuna.setTextSize(10.5f);
        labelDay.labelLuna.setBackgroundColor(Color.TRANSPARENT);
        labelDay.labelLuna.setTextScaleX(1.0f);
    }

    private int setHolyLabel(BRLabel labelHoly[], SunDay otData) {
        for (int i = 0; i < otData.nTagCnt; i++) {
            setHolyLabel(labelHoly[i], otData.tag[i], otData.nHolly[i]);
        }
        return otData.nTagCnt;
    }

    private void setHolyLabel(BRLabel label, String tagName, int nOpen) {
        label.setText(tagName);
        label.setTypeLabelLen(1);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(11);
        if (nOpen == 0) {
            label.setTextColor(TIHeader.ColorHolly2);
        } else {
            label.setTextColor(TIHeader.ColorNormal2);
        }
    }
    /**
     * Formats the lunar month and a zero-padded day in parentheses. For example, lunar month 1 day
     * 15 gives "(1.15)" and day 1 gives "(1.01)". When isLeaf is set, the text ID_LEAP goes inside
     * the opening parenthesis before the numbers.
     */
    private void setLunaLabel(BRLabel luna, LunaDate lDate) {
        String str2="";

        if(lDate.isLeaf){
            str2 = String.format( "("+ TIStr.ID_LEAP+"%d.%02d)",  lDate.month , lDate.day);
        }else{
            str2 = String.format( "(%d.%02d)",  lDate.month , lDate.day);
        }
        luna.setText(str2);
        luna.setGravity(Gravity.CENTER);
        luna.setTypeLabelLen(0);
        luna.setTextColor(TIHeader.CTextDLGray);
        luna.setTextSize(11);
    }
}
