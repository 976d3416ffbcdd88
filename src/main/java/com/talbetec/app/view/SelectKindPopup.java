/*
 * Dimmed full-screen overlay with a centred panel holding an optional title and a column of
 * buttons whose labels depend on the menu type given to show(). Each show() rebuilds the panel and
 * stores the type and the caller's data object. A button tap reports that type, the button's
 * zero-based position and the data to OnSelectKindListener. A tap on the dimmed backdrop hides the
 * popup. The view starts hidden and becomes visible only through show().
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.control.BRButton;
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

import java.util.ArrayList;

public class SelectKindPopup extends BRFrame implements View.OnClickListener {

    /**
     * Menu types handled by show(); ID_MENU_FREE is the one that takes its button labels from the
     * caller.
     */
    public static final int ID_SEL_REGIST = 0;
    public static final int ID_REG_PROFILE = 1;
    public static final int ID_MENU_PROFILE = 2;
    public static final int ID_REG_PIC = 3;
    public static final int ID_MENU_GROUP = 4;
    public static final int ID_MENU_MEMO = 5;
    public static final int ID_MENU_FREE = 10;

    private LinearLayout m_layoutMain;
    private BRLabel m_labelTitle;
    private BRButton[] m_ArrBtn;
    /**
     * Payload handed back unchanged with each selection, so the listener knows which item the menu
     * was opened for.
     */
    private Object m_data;
    private int m_nType;
    private OnSelectKindListener m_listener;

    public SelectKindPopup(Context context, OnSelectKindListener listener) {
        super(context);

        m_listener = listener;
        createControl();
    }

    private void createControl() {
        setClickable(true);
        setBackgroundColor(0x44000000);
        setVisibility(View.GONE);
        // The frame listens to its own clicks, which onClick() treats as a tap outside the panel.
        setOnClickListener(this);

        m_layoutMain = new LinearLayout(getContext());
        m_layoutMain.setOrientation(LinearLayout.VERTICAL);
        m_layoutMain.setBackground(TITheme.getDrawable(TITheme.DrawID.ID_POPUP_BG));
        FrameParam frameParam = new FrameParam(TISize.SelectKindWidth, -2);
        frameParam.gravity = Gravity.CENTER;
        addView(m_layoutMain, frameParam);

        int CTextTitle_ = TITheme.gTheme == TITheme.THEME_PINK ? TIHeader.CTextTitle_p : TIHeader.CTextTitle_g;
        m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, Color.WHITE, CTextTitle_);
        m_labelTitle.setText(TIStr.ID_KIND_SEL_TITLE);

        // The title label is built once and reused; show() adds it back after clearing the panel.
        m_labelTitle.setBackground(TITheme.getDrawable(TITheme.DrawID.ID_HEADER_COLOR_BG));

    }

    public void show(int nType, Object data) {
        // Passes no title and no button list, so it suits only types with their own button list;
        // ID_MENU_FREE needs the four-argument overload with a non-null list.
        show(nType, null, null, data);
    }

    public void show(int nType, String strTitle, ArrayList<String> arrBtn, Object data) {
        m_data = data;
        m_nType = nType;
        setVisibility(View.VISIBLE);

        // A caller's title is set first, but each built-in type below overwrites it, so a custom
        // title is kept for ID_MENU_FREE.
        if( strTitle == null ) m_labelTitle.setText(TIStr.ID_KIND_SEL_TITLE);

        if( strTitle != null ) m_labelTitle.setText(strTitle);

        switch (nType) {
            case ID_SEL_REGIST:
                m_labelTitle.setText(TIStr.ID_KIND_SEL_TITLE);
                arrBtn = new ArrayList<String>();
                arrBtn.add(TIStr.ID_SHARE);
                arrBtn.add(TIStr.ID_DELETE2);
                arrBtn.add(TIStr.ID_MODIFY2);
                break;
            case ID_REG_PROFILE:
            case ID_REG_PIC:
                m_labelTitle.setText(TIStr.ID_KIND_SEL_TITLE);
                arrBtn = new ArrayList<String>();
                arrBtn.add(TIStr.ID_SEL_PIC);
                arrBtn.add(TIStr.ID_TAKE_PIC);
                break;
            case ID_MENU_PROFILE:
                m_labelTitle.setText(TIStr.ID_KIND_SEL_MODI_PROFILE);
                arrBtn = new ArrayList<String>();
                arrBtn.add(TIStr.ID_MODI_PROFILE);
                break;
            case ID_MENU_GROUP:
                // An empty title means the header row is left out below.
                m_labelTitle.setText("");
                arrBtn = new ArrayList<String>();
                arrBtn.add(TIStr.ID_MODIFY_TABLE);
                arrBtn.add(TIStr.ID_COPY_TABLE);
                arrBtn.add(TIStr.ID_REMOVE_TABLE);
                break;
            case ID_MENU_MEMO:
                m_labelTitle.setText(TIStr.ID_MENU_MEMO);
                arrBtn = new ArrayList<String>();
                arrBtn.add(TIStr.ID_MODIFY2);
                arrBtn.add(TIStr.ID_DELETE2);
                break;
            case ID_MENU_FREE:
                // Uses the caller-supplied button list
                break;
            default:
                arrBtn = null;
                break;
        }

        // Clearing also detaches the reused title label, which must have no parent before it is
        // added again.
        m_layoutMain.removeAllViews();
        if( m_labelTitle.getText().length() > 0 ) {
            m_layoutMain.addView(m_labelTitle, new LinearParam(-1, TISize.RegistBtnHeight));
        }

        BRLinear layoutScroll = new BRLinear(getContext(), LinearLayout.VERTICAL);
        // Up to six buttons take their natural height; seven or more go into a ScrollView capped
        // at six cell heights. For example, eight buttons show six and scroll to reach the other
        // two.
        if( arrBtn.size() < 7 ) {
            m_layoutMain.addView(layoutScroll, -1, -2);
        } else {
            ScrollView scrollView = new ScrollView(getContext());
            m_layoutMain.addView(scrollView, -1, TISize.SelectKindCellHeight*6);
            scrollView.addView(layoutScroll, -1, -1);
        }

        m_ArrBtn = new BRButton[arrBtn.size()];
        BRButton btn;
        for (int i = 0; i < m_ArrBtn.length; i++) {
            btn = CreateUtil.createButton(getContext(), Gravity.CENTER, 15, TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT));
            btn.setOnClickListener(this);
            btn.setBackground(DrawUtil.getRectBorder(0, TITheme.getColor(TITheme.ColorID.ID_COLOR_LINE), 1, 8));
            // The view ID is the button's index in arrBtn, and onClick() reports it as nSelID, so
            // 0 means the first label.
            btn.setId(i);
            btn.setText(arrBtn.get(i));

            layoutScroll.addView(btn, new LinearParam(-1, TISize.SelectKindCellHeight, 0, TISize.padding10, 0, TISize.padding10, 0));
            m_ArrBtn[i] = btn;
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view is one of the buttons. The popup stays open after a selection, so
        // the listener has to call hide().
        if( v.equals(this) ) {
            hide();
        } else {
            m_listener.onSelectKindPopup(m_nType, v.getId(), m_data);
        }
    }

    public interface OnSelectKindListener {
        void onSelectKindPopup(int nType, int nSelID, Object data);
    }
}
