/*
 * Shows a dimmed overlay with a centred popup where the user picks a recent-day range or asks to
 * choose a custom period. Six BtnCLick cells sit in two rows of three and use view ids 0 to 5. A
 * bottom label uses BTN_ID_ANOTHER. Tapping any of them passes that id to the
 * OnSelRecentViewListener given at construction, and then the overlay hides. show marks the cell
 * for the current choice, and the back button only hides.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public class SelRecentDayView extends BRFrame implements View.OnClickListener, BRImgBtn.OnBtnClickListener {

    /**
     * A day cell: a square back view of RecentCheckSize sits centred behind a label that fills the
     * cell, so select paints the check image behind the text and unSelect clears it to
     * transparent.
     */
    class BtnCLick extends BRFrame {
        View back = new View(getContext());
        BRLabel text;

        public BtnCLick(Context context, String text) {
            super(context);
            this.text = CreateUtil.createLabel(getContext(), text, 17, 26, TIHeader.CTextDLGray);

            // 17 is the value of Gravity.CENTER, given in the same slot where the popup box below
            // passes Gravity.CENTER.
            addView(back, new FrameParam(0, 0, 0, 0, TISize.RecentCheckSize, TISize.RecentCheckSize, 17));
            addView(this.text, -1, -1);
        }

        public void select() {
            back.setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_RECENT_CHECK));
        }

        public void unSelect() {
            back.setBackgroundColor(Color.TRANSPARENT);
        }
    }


    /**
     * 3일
     */
    public static final int BTN_ID_DAY3 = 0;
    /**
     * 5일
     */
    public static final int BTN_ID_DAY5 = 1;
    /**
     * 7일
     */
    public static final int BTN_ID_DAY7 = 2;
    /**
     * 10일
     */
    public static final int BTN_ID_DAY10 = 3;
    /**
     * 15일
     */
    public static final int BTN_ID_DAY15 = 4;
    /**
     * 30일
     */
    public static final int BTN_ID_DAY30 = 5;
    /**
     * 직접 기간 선택하기
     */
    public static final int BTN_ID_ANOTHER = 6;

    private BRLinear m_layoutBase;
    private OnSelRecentViewListener m_listener;
    private BRLinear m_layoutTop;
    private BRImgBtn m_btnBack;
    private BRLabel m_labelTitle;

    /**
     * Slot i holds the cell whose view id is i, so the BTN_ID_DAY constants index it directly.
     */
    private BtnCLick[] m_arrBtnClick;

    /**
     * Its view id is BTN_ID_ANOTHER (6), one past the last cell index.
     */
    private BRLabel m_labelAnother;

    public SelRecentDayView(Context context, OnSelRecentViewListener listener) {
        super(context);
        this.m_listener = listener;
        createControl();
    }


    private void createControl() {
        // The translucent black fill dims what lies behind, and being clickable makes the overlay
        // consume touches so they do not reach views underneath.
        setBackgroundColor(0x44000000);
        setClickable(true);

        m_layoutBase = new BRLinear(getContext(), LinearLayout.VERTICAL);
        m_layoutBase.setBackground(TITheme.getDrawable(TITheme.DrawID.ID_POPUP_BG));
        addView(m_layoutBase, new FrameParam(0, 0, 0, 0, TISize.SelRecentWidth, TISize.SelRecentHeight, Gravity.CENTER));

        int topBG = TITheme.getColor(TITheme.ColorID.ID_COLOR_TOP_BG);
        int line = TITheme.getColor(TITheme.ColorID.ID_COLOR_LINE);

        Drawable d = DrawUtil.getRectBorder(topBG, line, TISize.HeaderLineSize, 8);

        m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        m_layoutTop.setBackground(d);
        m_layoutBase.addView(m_layoutTop, -1, TISize.CommontTopHeight);

        int color = TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT);
        int img = TITheme.getImg(TITheme.ImageID.ID_IMG_BACK);
        int imgCircle = TITheme.getImg(TITheme.ImageID.ID_IMG_CIRCLE);

        m_btnBack = new BRImgBtn(getContext(), imgCircle, img, this);

        LinearParam params = new LinearParam(TISize.SizeBtnWidth, TISize.SizeBtnWidth);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = TISize.padding5;
        params.rightMargin = TISize.padding30;

        m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, color);
        m_labelTitle.setText(TIStr.ID_HOME_CHANGE_DATE);
        LinearParam params1 = new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

        m_layoutTop.addView(m_btnBack, params);
        m_layoutTop.addView(m_labelTitle, params1);
        // The weighted title takes the width left between the back button and this trailing spacer
        // of SizeBtnWidth minus padding30.
        m_layoutTop.addView(CreateUtil.createDummyView(getContext(), false, 0, TISize.SizeBtnWidth - TISize.padding30));

        // There is one cell per entry of TIStr.gArrTextDay, and the rows below index cells 0 to 5,
        // so that array needs at least six entries.
        m_arrBtnClick = new BtnCLick[TIStr.gArrTextDay.length];
        for (int i = 0; i < m_arrBtnClick.length; i++) {
            m_arrBtnClick[i] = new BtnCLick(getContext(), TIStr.gArrTextDay[i]);
            m_arrBtnClick[i].setOnClickListener(this);
            // The view id equals the array index, and onClick forwards it to the listener; for
            // example, the fourth cell reports 3, BTN_ID_DAY10.
            m_arrBtnClick[i].setId(i);
        }

        BRLinear layoutDay1 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        layoutDay1.addView(m_arrBtnClick[0], new LinearParam(0, -1, 1));
        layoutDay1.addView(m_arrBtnClick[1], new LinearParam(0, -1, 1));
        layoutDay1.addView(m_arrBtnClick[2], new LinearParam(0, -1, 1));

        BRLinear layoutDay2 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        layoutDay2.addView(m_arrBtnClick[3], new LinearParam(0, -1, 1));
        layoutDay2.addView(m_arrBtnClick[4], new LinearParam(0, -1, 1));
        layoutDay2.addView(m_arrBtnClick[5], new LinearParam(0, -1, 1));

        m_labelAnother = CreateUtil.createLabel(getContext(), TIStr.ID_SEL_TERM, Gravity.CENTER, 18, TIHeader.CTextDLGray);
        m_labelAnother.setOnClickListener(this);
        m_labelAnother.setId(BTN_ID_ANOTHER);

        // Each height is 0, so the space below the top bar is split by weight out of 26: 10/26 for
        // each row and 6/26 for the label.
        m_layoutBase.addView(layoutDay1, new LinearParam(-1, 0, 10));
        m_layoutBase.addView(layoutDay2, new LinearParam(-1, 0, 10));
        m_layoutBase.addView(m_labelAnother, new LinearParam(-1, 0, 6));

        // Each view gets its own border drawable
        layoutDay1.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, line, 2, 8));
        layoutDay2.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, line, 2, 8));

        m_arrBtnClick[BTN_ID_DAY3].setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, line, 2, 4));
        m_arrBtnClick[BTN_ID_DAY5].setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, line, 2, 4));
        m_arrBtnClick[BTN_ID_DAY10].setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, line, 2, 4));
        m_arrBtnClick[BTN_ID_DAY15].setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, line, 2, 4));

    }


    /**
     * Makes the overlay visible and marks the cell whose id is selectID, first clearing every cell
     * so at most one mark shows.
     */
    public void show(int selectID) {
        setVisibility(VISIBLE);
        for (int i = 0; i < m_arrBtnClick.length; i++) {
            m_arrBtnClick[i].unSelect();
        }

        // The range check keeps the index inside the six cells, so BTN_ID_ANOTHER (6) or a
        // negative id leaves every cell unmarked.
        if (selectID >= 0 && selectID <= BTN_ID_DAY30)
            m_arrBtnClick[selectID].select();
    }

    /**
     * GONE rather than INVISIBLE, so the overlay takes no layout space until show runs again.
     */
    public void hide() {
        setVisibility(GONE);
    }


    /**
     * Handles taps on the day cells and the custom-period label. The listener runs before hide, so
     * it still sees the overlay visible.
     */
    @Override
    public void onClick(View v) {
        m_listener.selectedRecent(this, v.getId());
        hide();
    }


    /**
     * Callback from BRImgBtn; the back button hides the overlay without telling the listener.
     */
    @Override
    public void onBtnClick(View vBtn) {
        if (vBtn.equals(m_btnBack)) {
            hide();
            return;
        }

        if (vBtn.equals(m_labelAnother)) {
            m_listener.selectedRecent(this, vBtn.getId());
            hide();
        }
    }


    /**
     * Receives this view and the chosen id, which matches one of the BTN_ID constants.
     */
    public interface OnSelRecentViewListener {
        void selectedRecent(SelRecentDayView v, int id);
    }
}
