/*
 * Shows a popup where the user picks how an entry repeats: any set of weekdays, or one of the
 * every-day, every-week, every-month, twice-monthly, thrice-monthly or yearly options, plus an
 * optional end date. The choice is held in selectID, where each button's view id is a distinct
 * bit. show() resets the popup, applies an initial id and date, and then onClick feeds taps to
 * selectBtn. selectBtn changes selectID and repaints backgrounds, while clearBtn restores the
 * unselected look first. The confirm button and the end-date controls report back through
 * onRepeatPickerListenner, which receives the id and the date.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.common.TITheme;
import com.jaldalor.ggtimetalbe.R;

/**
 * Each constant is a single bit, so weekday choices can be OR-ed together. Every weekday bit (0x01
 * to 0x40) is below ID_BTN_DAY (0x80), and the code tests "id < ID_BTN_DAY" to tell weekdays apart
 * from the other options.
 */
public class RepeatPicker extends CommonTopLayout implements View.OnClickListener {
    //반복주기 버튼 아이디
    public static final int ID_BTN_SUN = 0x00000001;
    public static final int ID_BTN_MON = 0x00000002;
    public static final int ID_BTN_TUE = 0x00000004;
    public static final int ID_BTN_WEN = 0x00000008;
    public static final int ID_BTN_THU = 0x00000010;
    public static final int ID_BTN_FRI = 0x00000020;
    public static final int ID_BTN_SAT = 0x00000040;

    public static final int ID_BTN_DAY = 0x00000080;        //매일
    public static final int ID_BTN_WEEK = 0x00000100;       //매주
    public static final int ID_BTN_MONTH = 0x00000200;      //매월

    public static final int ID_BTN_YEAR = 0x00000400;       //매년
    public static final int ID_BTN_MON_W = 0x00000800;      //매월 n번째 (일, 월, ...)
    public static final int ID_BTN_MON_2 = 0x00001000;
    public static final int ID_BTN_MON_3 = 0x00002000;

    public static final int ID_BTN_LUNAR = 0x00004000;      //음력으로 표시


    /**
     * The confirm, check and date controls get no view id in createControl, so onClick's "getId()
     * > 0" test sends them to its else branch rather than to selectBtn.
     */
    private BRButton m_btnConfirm;
    private BRButton m_btnCheck;
    private BRLabel m_labelCheck;
    private BRLabel m_labelDate;


    private View[] m_arrRow; //반복주기 선택 UI View 배열

    private BRLabel[] m_arrBtnWeek; //반복주기 선택 UI 요일 버튼
    private BRLabel m_btnDay; //반복주기 선택 UI 매일 버튼
    private BRLabel m_btnWeek; //반복주기 선택 UI 매주 버튼
    private BRLabel m_btnMonth; //반복주기 선택 UI 매월 버튼

    private BRLabel m_btnMonthW; //반복주기 선택 UI 매월 N번째(월, 화 등) 버튼
    private BRLabel m_btnMonth2;
    private BRLabel m_btnMonth3;
    private BRLabel m_btnYear; //반복주기 선택 UI 매년 버튼

    private boolean isSelectEnd; //종료일자를 정할것이냐??
    private DateForm m_date;
    private onRepeatPickerListenner m_listener;

    /**
     * selectBtn keeps this either as an OR of weekday bits or as exactly one id at or above
     * ID_BTN_DAY; show() stores whatever positive id it is given. 0 means nothing is selected.
     */
    public int selectID; //선택읜 버튼 아이디(위에 정의한 것으로... 여러개가 동시에 선택될 수 있음.)
    /**
     * Passed as the last argument to every DrawUtil.getRoundRectBorder call here. It stays 0
     * unless a caller assigns it.
     */
    public int lineH;

    private boolean useLunar = true; //음력 사용여부

    public RepeatPicker(Context context, onRepeatPickerListenner listener) {
        super(context, TISize.CommonTLWidth, TISize.RepeatPOPHeight);
        m_listener = listener;

        createControl();
    }

    /**
     * Same as the two-argument constructor, but it also stores the given flag in useLunar before
     * building the controls.
     */
    public RepeatPicker(Context context, onRepeatPickerListenner listener, boolean use) {
        super(context, TISize.CommonTLWidth, TISize.RepeatPOPHeight);

        useLunar = use;
        m_listener = listener;

        createControl();
    }

    /**
     * Builds the title, a top spacer and five equally weighted rows. The rows are the weekday
     * circles, every day/week/month, twice/thrice-monthly and yearly, the end-date row, and the
     * confirm button. This must run before any show() or onClick, because those dereference the
     * button fields it creates.
     */
    private void createControl() {

        setTitle(TIStr.ID_REPEAT_TITLE);
        m_layoutBody.setOrientation(LinearLayout.VERTICAL);

        int lb = TISize.padding30;
        int wc = TITheme.getColor(TITheme.ColorID.ID_COLOR_TOP_BG);

        m_layoutBody.addView(CreateUtil.createDummyView(getContext(), true, 0, TISize.padding30));

        m_arrRow = new View[5];

        for (int i = 0; i < m_arrRow.length; i++) {
            BRLinear bl = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
            m_arrRow[i] = bl;

            if (i == 0) {
                // One label per entry in TIStr.arrWeek. Only indexes 0 to 6 receive a bit id in
                // the switch below, so the order must run from Sunday to Saturday to match
                // ID_BTN_SUN through ID_BTN_SAT.
                m_arrBtnWeek = new BRLabel[TIStr.arrWeek.length];
                for (int j = 0; j < m_arrBtnWeek.length; j++) {

                    m_arrBtnWeek[j] = CreateUtil.createLabel(getContext(), TIStr.arrWeek[j], Gravity.CENTER, 14, wc);
                    bl.addView(m_arrBtnWeek[j], new LinearParam(TISize.RepeatBtnHeight, TISize.RepeatBtnHeight));
                    m_arrBtnWeek[j].setOnClickListener(this);

                    switch(j){
                        case 0: m_arrBtnWeek[0].setId(ID_BTN_SUN); break;
                        case 1: m_arrBtnWeek[1].setId(ID_BTN_MON); break;
                        case 2: m_arrBtnWeek[2].setId(ID_BTN_TUE); break;
                        case 3: m_arrBtnWeek[3].setId(ID_BTN_WEN); break;
                        case 4: m_arrBtnWeek[4].setId(ID_BTN_THU); break;
                        case 5: m_arrBtnWeek[5].setId(ID_BTN_FRI); break;
                        case 6: m_arrBtnWeek[6].setId(ID_BTN_SAT); break;
                    }

                    // A weight-1 spacer sits between neighbouring circles but not after the last
                    // one, so the seven circles spread evenly across the row.
                    if(j < m_arrBtnWeek.length - 1) bl.addView(new View(getContext()), new LinearParam(0, -1, 1));
                }
            } else if (i == 1) {
                m_btnDay = CreateUtil.createLabel(getContext(), TIStr.ID_EVERY_DAY, Gravity.CENTER, 14, wc);
                m_btnWeek = CreateUtil.createLabel(getContext(), TIStr.ID_EVERY_WEEK, Gravity.CENTER, 14, wc);
                m_btnMonth = CreateUtil.createLabel(getContext(), TIStr.ID_EVERY_MONTH, Gravity.CENTER, 14, wc);

                m_btnDay.setOnClickListener(this);
                m_btnWeek.setOnClickListener(this);
                m_btnMonth.setOnClickListener(this);

                m_btnDay.setId(ID_BTN_DAY);
                m_btnWeek.setId(ID_BTN_WEEK);
                m_btnMonth.setId(ID_BTN_MONTH);

                // The spacer weights 4, 10, 10, 4 share the width left over by the fixed-size
                // buttons. Each edge gets 4/28 of it and each gap 10/28.
                bl.addView(new View(getContext()), new LinearParam(0, -1, 4));
                bl.addView(m_btnDay, new LinearParam(TISize.RepeatBtnWidth1, TISize.RepeatBtnHeight));
                bl.addView(new View(getContext()), new LinearParam(0, -1, 10));
                bl.addView(m_btnWeek, new LinearParam(TISize.RepeatBtnWidth1, TISize.RepeatBtnHeight));
                bl.addView(new View(getContext()), new LinearParam(0, -1, 10));
                bl.addView(m_btnMonth, new LinearParam(TISize.RepeatBtnWidth1, TISize.RepeatBtnHeight));
                bl.addView(new View(getContext()), new LinearParam(0, -1, 4));
            } else if (i == 2) {
                // The nth-weekday-of-month label starts with empty text; setCurWeek fills it in.
                // It gets a listener and an id here, and clearBtn and selectBtn repaint it.
                m_btnMonthW = CreateUtil.createLabel(getContext(), "", Gravity.CENTER, 14, wc);
                m_btnMonth2 = CreateUtil.createLabel(getContext(), TIStr.ID_EVERY_MONTH_2, Gravity.CENTER, 14, wc);
                m_btnMonth3 = CreateUtil.createLabel(getContext(), TIStr.ID_EVERY_MONTH_3, Gravity.CENTER, 14, wc);
                m_btnYear = CreateUtil.createLabel(getContext(), TIStr.ID_EVERY_YEAR, Gravity.CENTER, 14, wc);

                m_btnMonthW.setOnClickListener(this);
                m_btnMonth2.setOnClickListener(this);
                m_btnMonth3.setOnClickListener(this);
                m_btnYear.setOnClickListener(this);

                m_btnMonthW.setId(ID_BTN_MON_W);
                m_btnMonth2.setId(ID_BTN_MON_2);
                m_btnMonth3.setId(ID_BTN_MON_3);
                m_btnYear.setId(ID_BTN_YEAR);

                bl.addView(new View(getContext()), new LinearParam(0, -1, 4));
                bl.addView(m_btnMonth2, new LinearParam(TISize.RepeatBtnWidth1, TISize.RepeatBtnHeight));
                bl.addView(new View(getContext()), new LinearParam(0, -1, 10));
                bl.addView(m_btnMonth3, new LinearParam(TISize.RepeatBtnWidth1, TISize.RepeatBtnHeight));
                bl.addView(new View(getContext()), new LinearParam(0, -1, 10));

                bl.addView(m_btnYear, new LinearParam(TISize.RepeatBtnWidth1, TISize.RepeatBtnHeight));
                bl.addView(new View(getContext()), new LinearParam(0, -1, 4));
            } else if(i == 3){

                // Picks the date label's background drawable from the current theme: the pink
                // variant for THEME_PINK, otherwise the other one.
                int bgId = TITheme.gTheme == TITheme.THEME_PINK ? R.drawable.reg_label_bg_p : R.drawable.reg_label_bg_g;

                m_btnCheck = CreateUtil.createButton(getContext(), TITheme.getImg(TITheme.ImageID.ID_IMG_CHECK_OFF), this);
                m_labelCheck = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT));
                m_labelCheck.setText(TIStr.ID_POS_ENDDATE);
                m_labelCheck.setOnClickListener(this);

                m_labelDate = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT));
                m_labelDate.setOnClickListener(this);
                m_labelDate.setBackgroundResource(bgId);
                m_labelDate.setPadding(m_labelDate.getPaddingLeft(), TISize.padding10, m_labelDate.getPaddingRight(), 0);
                m_labelDate.setOnClickListener(this);

                bl.addView(new View(getContext()), new LinearParam(0, -1, 4));
                bl.addView(m_btnCheck, new LinearParam(TISize.RepeatBtnCheck, TISize.RepeatBtnCheck));
                bl.addView(m_labelCheck, new LinearParam(0, TISize.RepeatBtnHeight, 25));
                bl.addView(new View(getContext()), new LinearParam(0,-1,4));
                bl.addView(m_labelDate, new LinearParam(0, TISize.RepeatBtnHeight, 25));
                bl.addView(new View(getContext()), new LinearParam(0,-1,4));

                // The end-date row is built but set to GONE, so it takes no space. show() still
                // updates its check image, its date text and its visibility.
                bl.setVisibility(View.GONE);
            }else if (i == 4) {
                m_btnConfirm = CreateUtil.createButton(getContext(), TIStr.ID_CONFIRN, Gravity.CENTER, TIHeader.CTextWhite, this);
                int[] color = new int[2];
                color[0] = color[1] = TITheme.getColor(TITheme.ColorID.ID_COLOR_TITLE);
                float px = TISize.padding10;
                // The first four radius values are zero and the last four are padding10, so only
                // one pair of corners of the confirm background is rounded.
                float[] radii = {0.f, 0.f, 0.f, 0.f, px, px, px, px};
                m_btnConfirm.setBackground(DrawUtil.getGradientRoundRectBorder(radii, color, 0, 0));

                bl.addView(m_btnConfirm, new LinearParam(-1, TISize.SelectCalConfirm,0, 0, TISize.padding20, 0, 0));
            }

            // Rows 0 to 3 get left and right margins of padding30, and the confirm row gets none,
            // so the button spans the full width. Each row has height 0 and weight 1, so they
            // split the body height equally.
            if(i == 4)
                m_layoutBody.addView(bl, new LinearParam(-1, 0, 1, 0, 0, 0, 0, 0));
            else  m_layoutBody.addView(bl, new LinearParam(-1, 0, 1, 0, lb, 0, lb, 0));
        }
    }

    /**
     * onSelectedRepeat fires on confirm. onCalendarForRepeat fires with id 0 and the current
     * m_date when a date needs picking; the caller is expected to answer with selectDate.
     */
    public interface onRepeatPickerListenner{
        public void onSelectedRepeat(int id, DateForm date);
        public void onCalendarForRepeat(int id, DateForm date);
    }

    public void show(int id, DateForm date){
        show(id, date, true);
    }
    /**
     * Resets all state on every call. It sets selectID to 0 and clears every button, including the
     * weekday ones, then applies the date and the id. The max parameter is not read here.
     */
    public void show(int id, DateForm date, boolean max){
        super.show();
        selectID = 0;

        clearBtn(false);
        // A date counts as an end date only if it is non-null with a positive year. It is copied
        // into a new DateForm, so later edits by selectDate do not touch the caller's object.
        // Otherwise a fresh DateForm is made and the end-date option is off.
        if(date != null && date.year >0){
            m_date = new DateForm(date);
            isSelectEnd = true;
            m_btnCheck.setBackImageForBug(TITheme.getImg(TITheme.ImageID.ID_IMG_CHECK_ON));
            m_labelDate.setVisibility(View.VISIBLE);
            selectDate(m_date);
        }
        else{
            m_date = new DateForm();
            isSelectEnd = false;
            m_btnCheck.setBackImageForBug(TITheme.getImg(TITheme.ImageID.ID_IMG_CHECK_OFF));
            m_labelDate.setVisibility(View.INVISIBLE);
        }

        if(id > 0) {
            selectID = id;
            // An id below ID_BTN_DAY is treated as a weekday mask and painted bit by bit. For
            // example, 0x22 lights Monday (0x02) and Friday (0x20). Any other positive id goes
            // through selectBtn, which clears everything and highlights that one button.
            if (id < ID_BTN_DAY) { //요일
                selectBtnForWeek();
            } else {//요일이 아닌 버튼들
                selectBtn(id);
            }
        }
    }

    public void show(int id){
        show(id, null);
    }

    @Override
    public void show(){
        show(-1);
    }

    /**
     * Copies only year, month and day into m_date and shows them on the date label. m_date must
     * already exist, which show() guarantees.
     */
    public void selectDate(DateForm date){
        m_labelDate.setText(CalendarUtils.getTextYMD2(date));
        m_date.year = date.year;
        m_date.month = date.month;
        m_date.day = date.day;
    }

    @Override
    public void onClick(View v) {

        // Every selection button has a positive bit id, so one test routes them all to selectBtn.
        if(v.getId() > 0){
            selectBtn(v.getId());
        }else{
            if(v.equals(m_btnConfirm)){
                // The end date is sent only when something is selected and the end-date option is
                // on; otherwise null is passed. With no selection the id sent is 0.
                m_listener.onSelectedRepeat(selectID, selectID > 0 && isSelectEnd ? m_date : null);

            }else if(v.equals(m_labelDate)){
                m_listener.onCalendarForRepeat(0, m_date);
            }else if(v.equals(m_btnCheck) || v.equals(m_labelCheck)){
                // The check image and the label share one toggle. Turning it on also asks the
                // listener for a date at once, and turning it off only hides the date label while
                // keeping m_date's value.
                isSelectEnd = !isSelectEnd;

                if(isSelectEnd){
                    m_btnCheck.setBackImageForBug(TITheme.getImg(TITheme.ImageID.ID_IMG_CHECK_ON));
                    m_labelDate.setVisibility(View.VISIBLE);
                    m_listener.onCalendarForRepeat(0, m_date);
                }else {
                    m_btnCheck.setBackImageForBug(TITheme.getImg(TITheme.ImageID.ID_IMG_CHECK_OFF));
                    m_labelDate.setVisibility(View.INVISIBLE);
                }

            }
        }
    }

    /**
     * Used by show() for an initial weekday mask. It clears all buttons, then paints each weekday
     * whose bit is set in selectID, in the order Sunday (index 0) to Saturday (index 6).
     */
    private void selectBtnForWeek(){
        clearBtn(false);
        int bgS = TITheme.getColor(TITheme.ColorID.ID_COLOR_TITLE);

        if ((selectID & ID_BTN_SUN) > 0) m_arrBtnWeek[0].setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH)); //일요일
        if ((selectID & ID_BTN_MON) > 0) m_arrBtnWeek[1].setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH)); //월요일
        if ((selectID & ID_BTN_TUE) > 0) m_arrBtnWeek[2].setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH)); //화요일
        if ((selectID & ID_BTN_WEN) > 0) m_arrBtnWeek[3].setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH)); //수요일
        if ((selectID & ID_BTN_THU) > 0) m_arrBtnWeek[4].setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH)); //목요일
        if ((selectID & ID_BTN_FRI) > 0) m_arrBtnWeek[5].setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH)); //금요일
        if ((selectID & ID_BTN_SAT) > 0) m_arrBtnWeek[6].setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH)); //토요일
    }

    /**
     * Applies one tap. A weekday toggles its bit in the current mask, and any other option
     * replaces the whole selection. Only the tapped button is repainted; the others rely on
     * clearBtn.
     */
    private void selectBtn(int id){
        // The argument is true for a weekday tap, so the weekday circles keep their painted state
        // and only the non-weekday buttons are reset. A non-weekday tap resets all of them.
        clearBtn(id < ID_BTN_DAY);
        // If a non-weekday option was selected, the mask restarts from 0, so a following weekday
        // tap begins a fresh set. For example, a Tuesday tap after ID_BTN_DAY (0x80) gives 0x04.
        if(selectID >= ID_BTN_DAY) selectID = 0;
        // A non-weekday id replaces selectID outright. The weekday circles were already reset by
        // clearBtn(false) above.
        if(id >= ID_BTN_DAY) selectID = id;

        int bgS = TITheme.getColor(TITheme.ColorID.ID_COLOR_TITLE);
        int bgE = TITheme.getColor(TITheme.ColorID.ID_COLOR_TOP_BG2);

        // Each weekday case flips its own bit. For example, with selectID 0x02 (Monday), tapping
        // Tuesday gives 0x06 and paints Tuesday; tapping Monday again gives 0x04 and restores
        // Monday's unselected background.
        switch (id){
            case ID_BTN_SUN: //일요일
                if((selectID & ID_BTN_SUN) > 0) {
                    selectID &= ~ID_BTN_SUN;
                    m_arrBtnWeek[0].setBackground(DrawUtil.getRoundRectBorder(100, bgE,bgE, lineH));
                }else{
                    selectID |= ID_BTN_SUN;
                    m_arrBtnWeek[0].setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH));
                }
                break;
            case ID_BTN_MON: //월요일
                if((selectID & ID_BTN_MON) > 0) {
                    selectID &= ~ID_BTN_MON;
                    m_arrBtnWeek[1].setBackground(DrawUtil.getRoundRectBorder(100, bgE,bgE, lineH));
                }else{
                    selectID |= ID_BTN_MON;
                    m_arrBtnWeek[1].setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH));
                }
                break;
            case ID_BTN_TUE: //화요일
                if((selectID & ID_BTN_TUE) > 0) {
                    selectID &= ~ID_BTN_TUE;
                    m_arrBtnWeek[2].setBackground(DrawUtil.getRoundRectBorder(100, bgE,bgE, lineH));
                }else{
                    selectID |= ID_BTN_TUE;
                    m_arrBtnWeek[2].setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH));
                }
                break;
            case ID_BTN_WEN: //수요일
                if((selectID & ID_BTN_WEN) > 0) {
                    selectID &= ~ID_BTN_WEN;
                    m_arrBtnWeek[3].setBackground(DrawUtil.getRoundRectBorder(100, bgE,bgE, lineH));
                }else{
                    selectID |= ID_BTN_WEN;
                    m_arrBtnWeek[3].setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH));
                }
                break;
            case ID_BTN_THU: //목요일
                if((selectID & ID_BTN_THU) > 0) {
                    selectID &= ~ID_BTN_THU;
                    m_arrBtnWeek[4].setBackground(DrawUtil.getRoundRectBorder(100, bgE,bgE, lineH));
                }else{
                    selectID |= ID_BTN_THU;
                    m_arrBtnWeek[4].setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH));
                }
                break;
            case ID_BTN_FRI: //금요일
                if((selectID & ID_BTN_FRI) > 0) {
                    selectID &= ~ID_BTN_FRI;
                    m_arrBtnWeek[5].setBackground(DrawUtil.getRoundRectBorder(100, bgE,bgE, lineH));
                }else{
                    selectID |= ID_BTN_FRI;
                    m_arrBtnWeek[5].setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH));
                }
                break;
            case ID_BTN_SAT: //토요일
                if((selectID & ID_BTN_SAT) > 0) {
                    selectID &= ~ID_BTN_SAT;
                    m_arrBtnWeek[6].setBackground(DrawUtil.getRoundRectBorder(100, bgE,bgE, lineH));
                }else{
                    selectID |= ID_BTN_SAT;
                    m_arrBtnWeek[6].setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH));
                }
                break;
            case ID_BTN_DAY: //매일
                m_btnDay.setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH));
                break;
            case ID_BTN_WEEK: //매주
                m_btnWeek.setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH));
                break;
            case ID_BTN_MONTH: //매월
                m_btnMonth.setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH));
                break;
            case ID_BTN_MON_2:
                m_btnMonth2.setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH));
                break;
            case ID_BTN_MON_3:
                m_btnMonth3.setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH));
                break;
            case ID_BTN_YEAR:
                m_btnYear.setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH));
                break;
            case ID_BTN_MON_W:
                m_btnMonthW.setBackground(DrawUtil.getRoundRectBorder(100, bgS,bgS, lineH));
                break;

        }

        // When all seven bits are set (0x7F), selectBtn(ID_BTN_DAY) runs 100 ms later. It clears
        // the circles and sets selectID to 0x80, so the seventh day shows selected only until
        // then.
        if(checkAllWeekBtn(selectID)){ // 월~일요일 까지 모두 선택하면 그냥 매일이랑 같다.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectBtn(ID_BTN_DAY);
                }
            }, 100);
        }
    }

    //모든 버튼 클리어
    private void clearBtn(boolean clearWeek){
        // Paints buttons with the unselected colour. When clearWeek is false, the seven weekday
        // circles are reset as well; when it is true, they are left unchanged.
        int bgE = TITheme.getColor(TITheme.ColorID.ID_COLOR_TOP_BG2);
        //요일 지우기
        if(clearWeek == false) {
            for (int i = 0; i < m_arrBtnWeek.length; i++) {
                m_arrBtnWeek[i].setBackground(DrawUtil.getRoundRectBorder(100, bgE, bgE, lineH));
            }
        }

        //그외 지우기
        m_btnDay.setBackground(DrawUtil.getRoundRectBorder(100, bgE, bgE, lineH));
        m_btnWeek.setBackground(DrawUtil.getRoundRectBorder(100, bgE, bgE, lineH));
        m_btnMonth.setBackground(DrawUtil.getRoundRectBorder(100, bgE, bgE, lineH));

        m_btnYear.setBackground(DrawUtil.getRoundRectBorder(100, bgE, bgE, lineH));
        m_btnMonthW.setBackground(DrawUtil.getRoundRectBorder(100, bgE, bgE, lineH));
        m_btnMonth2.setBackground(DrawUtil.getRoundRectBorder(100, bgE, bgE, lineH));
        m_btnMonth3.setBackground(DrawUtil.getRoundRectBorder(100, bgE, bgE, lineH));
    }

    /**
     * Expects 1 to 7 for Sunday through Saturday, the same numbering java.util.Calendar uses for
     * DAY_OF_WEEK. Any other value leaves the name empty.
     */
    public void setCurWeek(int week){
        String wStr = "";

        switch (week){
            case 1: wStr = TIStr.ID_SUN; break;
            case 2: wStr = TIStr.ID_MON; break;
            case 3: wStr = TIStr.ID_TUE; break;
            case 4: wStr = TIStr.ID_WED; break;
            case 5: wStr = TIStr.ID_THU; break;
            case 6: wStr = TIStr.ID_FRI; break;
            case 7: wStr = TIStr.ID_SAT; break;
        }

        // The label becomes the every-month-nth prefix, then the weekday name, then a closing
        // parenthesis. For example, week 2 gives the prefix followed by TIStr.ID_MON and ")".
        m_btnMonthW.setText(TIStr.ID_EVERY_MONTH_W + wStr + ")");
    }

    /// 매주 선택시  월 ~ 일까지 모두 선택하면 그냥 매일과 같은 형태이다. 그러므로 매일에 체크한다.
    private boolean checkAllWeekBtn(int id){ // 월 ~ 일 까지 모두 선택했는지 확인한다.
        // Returns true only when all seven weekday bits are present. For example, 0x7F gives true,
        // and 0x3F (no Saturday) reaches the Saturday test and returns false.
        boolean result = (id & ID_BTN_SUN) > 0;
        if((id & ID_BTN_MON) <= 0) result = false;
        if((id & ID_BTN_TUE) <= 0) result = false;
        if((id & ID_BTN_WEN) <= 0) result = false;
        if((id & ID_BTN_THU) <= 0) result = false;
        if((id & ID_BTN_FRI) <= 0) result = false;
        if((id & ID_BTN_SAT) <= 0) return false;
        return result;
    }
}
