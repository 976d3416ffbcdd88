/*
 * Shows a list of category names in a popup and reports the user's choice to a listener. The view
 * dims the whole area behind it and centres a panel holding a scrollable column of category
 * labels, with an add button below it. Each label's view id is its index in the list, so a click
 * can be mapped back to the list entry. The add button reports index -1 with a null name. The
 * constructors run create, so call setComboListData after construction and before any label can be
 * clicked.
 */
package com.talbetec.app.view.sub;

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
import com.talbetec.app.common.TITheme;
import com.jaldalor.ggtimetalbe.R;

import java.util.ArrayList;

public class CatePicker extends BRFrame implements View.OnClickListener {

    /**
     * Receives every selection. The constructor does not check it for null.
     */
    private OnCatePickerListener m_listener;

    public interface OnCatePickerListener {
	public void onCateSelected(int nIndex, String strCate);
    }

    private BRLinear layoutBase;
    private BRLinear layoutCate;
    private BRButton btnCateAdd;

    /**
     * Holds the same list object passed to setComboListData, not a copy, and onClick looks names
     * up in it by index. If the caller changes the list after the labels are built, the label text
     * and the name reported on click can differ.
     */
    private ArrayList<String> listData;

    public CatePicker(Context context, OnCatePickerListener listener) {
	super(context);
	m_listener = listener;
	create(TISize.RegistColorPopupW, TISize.RegistCatePopupH);
    }

    public CatePicker(Context context, OnCatePickerListener listener, int nWidth, int nHeight) {
	super(context);
	m_listener = listener;
	create(nWidth, nHeight);
    }

    public void create(int nWidth, int nHeight) {
	// A clickable frame takes the touches on the dimmed area, so views underneath do not react
	// while the picker is shown.
	setClickable(true);
	setBackgroundColor(0x44000000);

	layoutBase = new BRLinear(getContext());
	layoutBase.setOrientation(LinearLayout.VERTICAL);
	layoutBase.setBackground(TITheme.getDrawable(TITheme.DrawID.ID_POPUP_BG));
	addView(layoutBase, new FrameParam(0, 0, 0, 0, nWidth, nHeight, Gravity.CENTER));

	ScrollView body = new ScrollView(getContext());
	layoutCate = new BRLinear(getContext(), LinearLayout.VERTICAL);

	layoutBase.addView(body, new LinearParam(-1, 0, 1));
	// A size of -1 is MATCH_PARENT, so the label column fills the scroll view's width.
	body.addView(layoutCate, -1, -1);

	btnCateAdd = CreateUtil.createButton(getContext(), R.drawable.btn_combo_add, this);
	layoutBase.addView(btnCateAdd, -1, TISize.ComboCellHeight);
    }

    /**
     * Clears and rebuilds every label on each call, so calling it again replaces the list and does
     * not add to it.
     */
    public void setComboListData(ArrayList<String> listData) {
	this.listData = listData;
	layoutCate.removeAllViews();

	for (int nCount = 0; nCount < listData.size(); nCount++) {
	    BRLabel cell = CreateUtil.createLabel(getContext(), listData.get(nCount), Gravity.CENTER, 14, TIHeader.CTextGray);
	    cell.setOnClickListener(this);
	    // The id equals the list index, for example the third name gets id 2, and onClick uses it
	    // with listData.get.
	    cell.setId(nCount);
	    cell.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, 0xffcccccc, 1, 8));
	    layoutCate.addView(cell, -1, TISize.ComboCellHeight);
	}
    }
    /**
     * GONE, unlike INVISIBLE, frees the button's height inside layoutBase.
     */
    public void hideAddBtn() {
	btnCateAdd.setVisibility(GONE);
    }
    @Override
    public void onClick(View v) {
	// The add button is checked first, so it reports -1 and null whatever its own id is.
	if (v.equals(btnCateAdd)) {
	    m_listener.onCateSelected(-1, null);
	} else if (v.getId() >= 0) {
	    m_listener.onCateSelected(v.getId(), listData.get(v.getId()));
	}
    }

}
