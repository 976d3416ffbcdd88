/*
 * Builds the base popup that other views extend: a dimmed full-size frame with a centred panel of
 * a given size. The panel stacks a header row, a thin divider and the body. The header row holds a
 * back button, a title and an optional function button. When there is no function button, a spacer
 * takes its place. Subclasses put their content into m_layoutBody, which fills the panel below the
 * divider. show and hide only change visibility, and both the back button and preesBackKey call
 * hide.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TITheme;

public class CommonTopLayout extends BRFrame {

    /**
     * Protected so that subclasses can add to the body and change the header.
     */
    protected BRLinear m_layoutBase;
    protected BRLinear m_layoutTop;
    protected BRLabel m_labelTitle;
    protected BRImgBtn m_btnBack;
    protected BRImgBtn m_btnFuc;
    protected BRLinear m_layoutBody;

    /**
     * The constructors without a function button id pass -1, which leaves m_btnFuc null.
     */
    public CommonTopLayout(Context context) {
	super(context);
	createControl(-1, TISize.CommonTLWidth, TISize.CommonTLHeight);
    }

    public CommonTopLayout(Context context, int nFucBtnID) {
	super(context);
	createControl(nFucBtnID, TISize.CommonTLWidth, TISize.CommonTLHeight);
    }

    public CommonTopLayout(Context context, int w, int h) {
	super(context);
	createControl(-1, w, h);
    }

    public CommonTopLayout(Context context, int w, int h, int nFucBtnID) {
	super(context);
	createControl(nFucBtnID, w, h);
    }

    private void createControl(int nFucBtnID, int w, int h) {
	setBackgroundColor(0x44000000);
	// Being clickable lets the dimmed frame take touches, so views beneath it do not get them
	// while it is shown.
	setClickable(true);

	m_layoutBase = new BRLinear(getContext(), LinearLayout.VERTICAL);
	m_layoutBase.setBackground(TITheme.getDrawable(TITheme.DrawID.ID_POPUP_BG));
	addView(m_layoutBase, new FrameParam(0, 0, 0, 0, w, h, Gravity.CENTER));

	m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
	m_layoutTop.setBackground(TITheme.getDrawable(TITheme.DrawID.ID_HEADER_BG));
	m_layoutBase.addView(m_layoutTop, -1, TISize.CommontTopHeight);

	View v = new View(getContext());
	v.setBackgroundColor(TITheme.getColor(TITheme.ColorID.ID_COLOR_LINE));
	m_layoutBase.addView(v, -1, TISize.HeaderLineSize);

	int textColor = TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT);
	int backImg = TITheme.getImg(TITheme.ImageID.ID_IMG_BACK);
	int circleIcon = TITheme.getImg(TITheme.ImageID.ID_IMG_CIRCLE);

	// Only a non-negative id makes the function button. It is built with a null listener here, so
	// its click action is not set in this class.
	if (nFucBtnID >= 0)
	    m_btnFuc = new BRImgBtn(getContext(), circleIcon, nFucBtnID, null);
	// The back button hides the whole popup and does not remove it from its parent, so show can
	// display it again.
	m_btnBack = new BRImgBtn(getContext(), circleIcon, backImg, new BRImgBtn.OnBtnClickListener() {

	    @Override
	    public void onBtnClick(View v) {
		hide();
	    }
	});
	// Both buttons are MonthBtnHeight square. Their margins mirror each other: 5 on the outer side
	// and 30 on the inner side.
	LinearParam paramLeft = new LinearParam(TISize.MonthBtnHeight, TISize.MonthBtnHeight);
	paramLeft.gravity = Gravity.CENTER_VERTICAL;
	paramLeft.leftMargin = TISize.padding5;
	paramLeft.rightMargin = TISize.padding30;

	LinearParam paramRight = new LinearParam(TISize.MonthBtnHeight, TISize.MonthBtnHeight);
	paramRight.gravity = Gravity.CENTER_VERTICAL;
	paramRight.rightMargin = TISize.padding5;
	paramRight.leftMargin = TISize.padding30;

	m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, textColor);
	LinearParam paramTop = new LinearParam(0, -1, 1);

	m_layoutTop.addView(m_btnBack, paramLeft);
	m_layoutTop.addView(m_labelTitle, paramTop);
	if (m_btnFuc == null) {
	    // Fills the right-hand place of the missing function button so the header still has an
	    // element on that side. Its width is SizeBtnWidth minus padding30.
	    m_layoutTop.addView(CreateUtil.createDummyView(getContext(), false, 0, TISize.SizeBtnWidth - TISize.padding30));
	} else {
	    m_layoutTop.addView(m_btnFuc, paramRight);
	}

	m_layoutBody = new BRLinear(getContext());
	m_layoutBase.addView(m_layoutBody, new LinearParam(-1, 0, 1));
    }

    /**
     * Replaces the panel's params with the new size and keeps it centred. The header and divider
     * heights stay the same.
     */
    public void setSize(int w, int h) {
	m_layoutBase.setLayoutParams(new FrameParam(0, 0, 0, 0, w, h, Gravity.CENTER));
    }

    public void setTitle(String strTitle) {
	m_labelTitle.setText(strTitle);
    }

    /**
     * Only hides the popup.
     */
    public void preesBackKey() {
	hide();
    }

    public void show() {
	setVisibility(VISIBLE);
    }

    public void hide() {
	setVisibility(GONE);
    }

}
