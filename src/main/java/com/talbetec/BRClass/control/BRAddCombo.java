/*
 * Combo box variant that adds a fixed add button beneath the inherited list. The list gets a
 * bottom margin of one cell so its rows stop above the button, and showList grows the popup layout
 * by one extra cell. A click on the button reaches the listener as the sentinel index
 * CLICK_ADD_BTN.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.jaldalor.ggtimetalbe.R;

public class BRAddCombo extends BRCombo {
    public static int CLICK_ADD_BTN = -23482;

    private BRButton m_btnAdd;

    public BRAddCombo(Context context, OnComboListener listener) {
        super(context, listener);
        initControl();
    }

    public BRAddCombo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl();
    }

    private void initControl() {
        FrameParam param = new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
        param.bottomMargin = BRSizeDefine.ComboCellHeight;
        mList.setLayoutParams(param);

        m_btnAdd = CreateUtil.createButton(getContext(), R.drawable.btn_combo_add, this);
        mlayoutList.addView(m_btnAdd, new FrameParam(0, 0, 0, 0, FrameParam.MATCH_PARENT, BRSizeDefine.ComboCellHeight, Gravity.BOTTOM));

    }

    @Override
    protected void showList() {
        super.showList();
        FrameParam param = (FrameParam) mlayoutList.getLayoutParams();
        // Height is (visible rows + 1) cells, with rows capped at mShowIndex. With 80 px cells and
        // mShowIndex 5, 3 items give 320 px and 8 items give 480 px.
        if (mArrData.size() < mShowIndex) {
            param.height = BRSizeDefine.ComboCellHeight * (mArrData.size() + 1);
        } else {
            param.height = BRSizeDefine.ComboCellHeight * (mShowIndex + 1);
        }
        mlayoutList.setLayoutParams(param);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(m_btnAdd)) {
            // Listeners must tell this sentinel apart from the row indexes passed to onSelected.
            mListener.onSelected(this, CLICK_ADD_BTN);
        } else {
            super.onClick(v);
        }
    }
}
