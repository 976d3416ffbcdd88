/*
 * Loading overlay: a frame that centers a horizontal panel holding a spinner and an optional
 * message label. The frame starts hidden. show sets the label and panel width from the text,
 * brings the overlay to the front and makes it visible; hide removes it from layout.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TITheme;

// 로딩 UI
public class BRDoing extends FrameLayout {
    private LinearLayout m_layoutMain;
    private BRLabel m_labelText;

    public BRDoing(Context p_context) {
        super(p_context);
        createControl();
    }

    private void createControl(){
        LayoutParams layoutPara = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutPara.gravity = Gravity.CENTER;

        // Scaled padding used on all sides of the spinner and to the right of the label.
        int nPadding = SizeCtrl.transWidth(40);

        m_layoutMain = new LinearLayout(getContext());
        m_layoutMain.setOrientation(LinearLayout.HORIZONTAL);
        m_layoutMain.setBackground(TITheme.getDrawable(TITheme.DrawID.ID_POPUP_BG));
        addView(m_layoutMain, layoutPara);

        ProgressBar bar = new ProgressBar(getContext());
        LinearLayout.LayoutParams layoutLinear = new LinearLayout.LayoutParams(BRSizeDefine.ProgressSize, BRSizeDefine.ProgressSize);

        layoutLinear.setMargins(nPadding,nPadding,nPadding,nPadding);
        m_layoutMain.addView(bar , layoutLinear);

        m_labelText = CreateUtil.createLabel(getContext(), Gravity.CENTER, 14, Color.BLACK ,0);
        m_labelText.setTypeLabelLen(0);
        layoutLinear = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutLinear.rightMargin = nPadding;
        m_layoutMain.addView(m_labelText, layoutLinear);

        // Starts hidden so the overlay only appears through show.
        hide();
    }

    public void show(String p_Text){
        FrameLayout.LayoutParams layoutFrame = (FrameLayout.LayoutParams)m_layoutMain.getLayoutParams();
        // Non-empty text fixes the panel to ProgressWidth; empty text hides the label and shrinks
        // the panel around the spinner.
        if ( p_Text.length() > 0 ) {
            m_labelText.setVisibility(VISIBLE);
            layoutFrame.width = BRSizeDefine.ProgressWidth;
            m_labelText.setText(p_Text);
        }
        else {
            m_labelText.setVisibility(GONE);
            layoutFrame.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        }
        m_layoutMain.setLayoutParams(layoutFrame);

        // Raises this view above its siblings in the parent so the overlay is drawn on top.
        bringToFront();
        setVisibility(VISIBLE);
    }

    /**
     * Only replaces the text; after an empty-text show the label stays GONE and the panel stays
     * narrow.
     */
    public void changeText(String p_Text){
        m_labelText.setText(p_Text);
    }

    public void hide(){
        // GONE rather than INVISIBLE, so the hidden overlay takes no space and isShow reports
        // false.
        setVisibility(GONE);
    }
    public boolean isShow(){
        return getVisibility() == VISIBLE;
    }
}
