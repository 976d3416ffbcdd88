/*
 * Builds a top bar that holds a menu or cancel button, previous and next month arrows, a two-label
 * title area and a write button, and tracks a current year and month. Each button click is
 * forwarded to OnTopMenuListener with one of the BTN_ID constants. The arrow buttons first step
 * the month through changeMonthData, so a listener that calls getDate sees the new month. setTitle
 * switches between a plain text title and the month label with its arrows. The year and month
 * start unset and are filled from today's date the first time setTitle or changeMonthData runs.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TITheme;
import com.jaldalor.ggtimetalbe.R;

public class TopMenuView extends BRFrame implements BRImgBtn.OnBtnClickListener, View.OnClickListener,
        BRCombo.OnComboListener {

    /**
     * Codes passed as buttonID to OnTopMenuListener.onClickMenuForTop, so the listener can tell
     * which control fired.
     */
    public static final int BTN_ID_REGIST = 1000;
    public static final int BTN_ID_MENU = 1002;
    public static final int BTN_ID_CANCEL = 1003;

    public static final int BTN_ID_LEFT = 1004;
    public static final int BTN_ID_RIGHT = 1005;

    public static final int BTN_ID_TYPE_REFRESH = 1006;

    private BRImgBtn m_btnRegist;
    private BRImgBtn m_btnMenu;
    private BRImgBtn m_btnCancel;

    private BRButton m_btnLeft;
    private BRButton m_btnRight;

    private BRLinear m_layoutMain;
    private BRLabel m_labelTitle;
    private BRLabel m_labelTitle2;

    /**
     * -1 marks the month as not yet chosen. setTitle and changeMonthData replace it with today's
     * date, but getDate does not, so calling getDate before either of them returns year -1 and
     * month -1.
     */
    private int m_curYear = -1;
    private int m_curMonth = -1;

    public interface OnTopMenuListener {
        void onClickMenuForTop(TopMenuView parent, int buttonID);
    }

    private OnTopMenuListener m_listener;

    public TopMenuView(Context context, OnTopMenuListener listener) {
        super(context);
        m_listener = listener;
        createControl();
    }

    private void createControl() {
        // The border colour follows the theme: the pink line colour for THEME_PINK, otherwise the
        // _g colour.
        int cBox = TITheme.gTheme == TITheme.THEME_PINK ? TIHeader.ColorLine_p : TIHeader.ColorLine_g;
        setBackground(DrawUtil.getRectBorder(TIHeader.ColorTopBG_g,
                cBox, TISize.padding3, 8));
        // 0: horizontal orientation
        m_layoutMain = new BRLinear(getContext(), 0);
        // -1 is Android's MATCH_PARENT value, so the horizontal row fills the whole frame.
        addView(m_layoutMain, -1,
                -1);

        int nTColor = TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT);
        m_btnMenu = new BRImgBtn(getContext(), Color.TRANSPARENT, TITheme.getImg(TITheme.ImageID.ID_TOP_MENU),
                BRSizeDefine.BtnImgSize2, this);
        m_btnLeft = CreateUtil.createButton(getContext(), TITheme.getImg(TITheme.ImageID.ID_BTN_LEFT),
                Gravity.CENTER, 15, -1, this);
        m_btnRight = CreateUtil.createButton(getContext(), TITheme.getImg(TITheme.ImageID.ID_BTN_RIGHT),
                Gravity.CENTER, 15, -1, this);
        m_btnCancel = new BRImgBtn(getContext(),
                R.drawable.btn_normal_p, R.drawable.img_back_g, this);

        //		Text type 1
        // 1: vertical orientation
        BRLinear layoutC = new BRLinear(getContext(), 1);
        m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 22, nTColor);
        m_labelTitle.setBold();
        m_labelTitle2 = CreateUtil.createLabel(getContext(), Gravity.CENTER, 19, nTColor);
        m_labelTitle2.setBold();

        //		Write
        m_btnRegist = new BRImgBtn(getContext(), Color.TRANSPARENT, TITheme.getImg(TITheme.ImageID.ID_TOP_PEN), this);
        m_btnRegist.setImageSize(BRSizeDefine.BtnImgSize3, BRSizeDefine.BtnImgSize3);

        LinearParam lpButton1 = new LinearParam(TISize.SizeBtnWidth,
                TISize.MonthBtnHeight);
        LinearParam lpCenter = new LinearParam(0,
                -1, 1);
        LinearParam lpButton2 = new LinearParam(TISize.MonthBtnHeight,
                TISize.MonthBtnHeight);

        lpButton1.gravity = Gravity.CENTER_VERTICAL;
        lpButton1.leftMargin = TISize.padding5;

        lpButton2.gravity = Gravity.CENTER_VERTICAL;
        lpButton2.rightMargin = TISize.padding5;

        // Menu and cancel share the same left slot and the same params; setCancelVisible makes one
        // of them GONE, so only one takes up space at a time.
        m_layoutMain.addView(m_btnMenu, lpButton1);
        m_layoutMain.addView(m_btnCancel, lpButton1);
        m_layoutMain.addView(m_btnLeft, new LinearParam(TISize.CalMoveBtnW, TISize.CalMoveBtnH,
                0, Gravity.CENTER_VERTICAL, TISize.padding30, 0, 0, 0));
        m_layoutMain.addView(layoutC, lpCenter);
        m_layoutMain.addView(m_btnRight, new LinearParam(TISize.CalMoveBtnW, TISize.CalMoveBtnH,
                0, Gravity.CENTER_VERTICAL, 0, 0, TISize.padding30, 0));
        m_layoutMain.addView(m_btnRegist, lpButton2);

        layoutC.addView(m_labelTitle, new LinearParam(-1, 0, 10));
        layoutC.addView(m_labelTitle2, new LinearParam(-1, 0, 11));

        // Starts with the menu button shown and the cancel button hidden.
        setCancelVisible(false);
    }

    /**
     * When isType1 is true, the title text goes into the larger label and the month label and both
     * arrows are hidden. Otherwise the month label and arrows are shown and the title argument is
     * ignored.
     */
    public void setTitle(boolean isType1, String title) {
        // Lazy initialisation also calls setTextMonth, so the month label has text before any
        // arrow is pressed.
        if (m_curYear == -1 || m_curMonth == -1) {
            DateForm today = CalendarUtils.getTodayYMD();
            m_curYear = today.year;
            m_curMonth = today.month;
            setTextMonth();
        }

        if (isType1) {
            m_labelTitle.setText(title);
            m_labelTitle.setVisibility(VISIBLE);
            m_labelTitle2.setVisibility(GONE);
            m_btnLeft.setVisibility(GONE);
            m_btnRight.setVisibility(GONE);
        } else {
            m_labelTitle.setVisibility(GONE);
            m_labelTitle2.setVisibility(VISIBLE);
            m_btnLeft.setVisibility(VISIBLE);
            m_btnRight.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onBtnClick(View v) {
        // Handles the BRImgBtn callback for the image buttons; each control is matched to its
        // constant by equality with the stored fields.
        if (v.equals(m_btnMenu))
            m_listener.onClickMenuForTop(this, BTN_ID_MENU);
        else if (v.equals(m_btnRegist))
            m_listener.onClickMenuForTop(this, BTN_ID_REGIST);
        else if (v.equals(m_btnCancel))
            m_listener.onClickMenuForTop(this, BTN_ID_CANCEL);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(m_btnMenu))
            m_listener.onClickMenuForTop(this, BTN_ID_MENU);
        else if (v.equals(m_btnLeft)) {
            // The month is changed before the listener is notified, so getDate called from the
            // callback already returns the new month.
            changeMonthData(true);
            m_listener.onClickMenuForTop(this, BTN_ID_LEFT);
        } else if (v.equals(m_btnRight)) {
            changeMonthData(false);
            m_listener.onClickMenuForTop(this, BTN_ID_RIGHT);
        }
    }

    public void setRegVisible(boolean visible) {
        // INVISIBLE, unlike GONE, keeps the button's space in the row, so the other children keep
        // their positions when it is hidden.
        m_btnRegist.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setCancelVisible(boolean visible) {
        if (visible) {
            m_btnMenu.setVisibility(View.GONE);
            m_btnCancel.setVisibility(View.VISIBLE);
        } else {
            m_btnMenu.setVisibility(View.VISIBLE);
            m_btnCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelected(BRCombo combo, int index) {
        // Every combo selection reports BTN_ID_TYPE_REFRESH; the combo and index are not passed
        // on.
        m_listener.onClickMenuForTop(this, BTN_ID_TYPE_REFRESH);
    }

    public DateForm getDate() {
        // The day is always 1; only year and month are tracked.
        return new DateForm(m_curYear, m_curMonth, 1);
    }

    /**
     * The values are stored as given, with no range check, and the month label is redrawn.
     */
    public void setDate(int year, int month) {
        m_curYear = year;
        m_curMonth = month;
        setTextMonth();
    }

    /**
     * For other languages the format is a zero-padded month, " . ", then the year. For example,
     * month 3 gives "03 . " followed by the year, and month 11 gives "11 . ".
     */
    public void setTextMonth() {
        // language index 0 uses the Korean year/month format
        if (App.gIndexLanguge == 0)
            m_labelTitle2.setText(m_curYear + "년 " + m_curMonth + "월");
        else {
            String strDate = "";
            if (m_curMonth < 10) {
                strDate = "0";
            }
            strDate += m_curMonth + " . " + m_curYear;
            m_labelTitle2.setText(strDate);
        }
    }

    /**
     * isPrev true steps back one month, false steps forward. Example: month 1 going back becomes
     * 0, which wraps to month 12 of the previous year; month 12 going forward becomes 13, which
     * wraps to month 1 of the next year.
     */
    public void changeMonthData(boolean isPrev) {

        if (m_curYear == -1 || m_curMonth == -1) {
            DateForm today = CalendarUtils.getTodayYMD();
            m_curYear = today.year;
            m_curMonth = today.month;
        }

        if (isPrev) {
            if (--m_curMonth <= 0) {
                --m_curYear;
                m_curMonth = 12;
            }
        } else {
            if (++m_curMonth >= 13) {
                ++m_curYear;
                m_curMonth = 1;
            }
        }
        // Lower bound of January 1930. Stepping back from January 1930 gives December 1929, which
        // is reset to January 1930, so the label does not move; there is no upper bound.
        if (m_curYear < 1930) {
            m_curYear = 1930;
            m_curMonth = 1;
        }

        setTextMonth();
    }
}
