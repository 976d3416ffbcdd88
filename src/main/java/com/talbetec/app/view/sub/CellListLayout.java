/*
 * Draws one row of a list and switches between two looks: a numbered item and a date row. A
 * numbered item shows a right-aligned number, a title whose text colour can come from the data,
 * and a delete button. A date row hides the number and the delete button and shows the modify and
 * share icons laid over its right edge. setData resets every visibility and then applies one of
 * the two looks, so a reused view takes the new type fully. The kind of layout params it sets
 * depends on isScroll, which the constructor chooses. setIndexNum must be called before setData,
 * because setData reads indexNum to draw the number.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TITheme;
import com.talbetec.app.format.RegistData;
import com.jaldalor.ggtimetalbe.R;

public class CellListLayout extends BRFrame implements View.OnClickListener {

    /**
     * setData only tests for TYPE_CELL_DATE. Every other value, including TYPE_CELL_HOME, gives
     * the numbered item look.
     */
    public static final int TYPE_CELL_NORMAL = 880;
    public static final int TYPE_CELL_HOME = 881;
    public static final int TYPE_CELL_DATE = 882;

    public int indexCell;
    /**
     * Zero-based. setData shows indexNum + 1, so index 0 reads "1.".
     */
    public int indexNum;

    public BRLinear m_layoutMain;
    public BRLabel labelTitle;
    public BRLabel labelNum;
    public BRImgBtn btnDelete;
    public View share, modi;

    /**
     * Decides the layout params class that setData sets. The one-argument constructor passes
     * false, so that path uses AbsListView params even though this field starts as true.
     */
    public boolean isScroll = true;

    public CellListLayout(Context context) {
	super(context);
	createControl(false);
    }

    public CellListLayout(Context context, boolean _isScroll) {
	super(context);
	createControl(_isScroll);
    }

    private void createControl(boolean _isScroll) {
	isScroll = _isScroll;
	setPadding(0, 0, 0, 1);

	m_layoutMain = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
	labelNum = CreateUtil.createLabel(getContext(), Gravity.TOP | Gravity.RIGHT, 16, TIHeader.CTextDGray);
	labelTitle = CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, TIHeader.CTextBlack);
	labelTitle.setTypeLabelLen(0);

	btnDelete = new BRImgBtn(getContext(), BRLinear.HORIZONTAL, R.drawable.circle_delete, TISize.BtnImgSize2, null);

	modi = new View(getContext());
	modi.setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_IMG_LIST_MODI));

	share = new View(getContext());
	share.setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_IMG_SHARE));

	// m_layoutMain is added with FrameParam here, and setModifyMode depends on that when it casts
	// its layout params back to FrameParam.
	addView(m_layoutMain, new FrameParam(0, 0, 0, 0, -1, -1));

	labelNum.setPadding(TISize.padding5, TISize.padding10, TISize.padding10, 0);
	m_layoutMain.setPadding(0, TISize.padding7);
	m_layoutMain.addView(labelNum, new LinearParam(TISize.ListCellNumW, -1, 0));
	m_layoutMain.addView(labelTitle, new LinearParam(0, -1, 1));
	m_layoutMain.addView(btnDelete, new LinearParam(TISize.ListCellDelW, -1, 0));

	// Both icons are ListCellDateH square and right-gravity. They differ only in the fourth
	// argument: padding10 for share and ListCellDateH + padding20 for modi. This places modi one
	// icon width plus a gap to the left of share.
	addView(modi, new FrameParam(0, 0, 0, TISize.ListCellDateH + TISize.padding20, TISize.ListCellDateH, TISize.ListCellDateH, Gravity.RIGHT));
	addView(share, new FrameParam(0, 0, 0, TISize.padding10, TISize.ListCellDateH, TISize.ListCellDateH, Gravity.RIGHT));
	setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, TITheme.getColor(TITheme.ColorID.ID_COLOR_LINE), 1, 8));

    }

    public void setIndexCell(int index) {
	this.indexCell = index;
    }

    public void setIndexNum(int index) {
	this.indexNum = index;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * True shows the delete button and pushes the main row right by ListCellDelete. False hides
     * the button and sets the margin back to 0. The params are set again after being changed so
     * the layout is redone.
     */
    public void setModifyMode(boolean modifyLayout) {
	if (modifyLayout == true) {
	    btnDelete.setVisibility(View.VISIBLE);
	    FrameParam lp = (FrameParam) m_layoutMain.getLayoutParams();
	    lp.leftMargin = TISize.ListCellDelete;
	    m_layoutMain.setLayoutParams(lp);
	} else {
	    btnDelete.setVisibility(View.GONE);
	    FrameParam lp = (FrameParam) m_layoutMain.getLayoutParams();
	    lp.leftMargin = 0;
	    m_layoutMain.setLayoutParams(lp);
	}
    }

    public void setData(int _type, RegistData data) {
	boolean isText = false;
	// Sets the colour back to black first, so a reused row does not keep the previous item's
	// colour.
	labelTitle.setTextColor(TIHeader.CTextBlack);

	labelNum.setVisibility(View.VISIBLE);
	btnDelete.setVisibility(View.VISIBLE);
	modi.setVisibility(View.GONE);
	share.setVisibility(View.GONE);

	if (_type == TYPE_CELL_DATE) {
	    isText = true;
	    labelNum.setVisibility(View.GONE);
	    btnDelete.setVisibility(View.GONE);
	    modi.setVisibility(View.VISIBLE);
	    share.setVisibility(View.VISIBLE);
	}

	if (isText == false) {
	    // Colours are used only when not empty and not exactly "FFFFFF". White and empty entries
	    // stay black. The prefix sets an alpha byte, so "FF0010" is passed on as "EEFF0010".
	    if (TIHeader.isEmpty(data.color) == false && !"FFFFFF".equals(data.color)) {
		int dec = BRUtil.dec("EE" + data.color);
		labelTitle.setTextColor(dec);
	    }
	    labelNum.setText((indexNum + 1) + ".");
	    labelTitle.setText(TIHeader.checkText(data.content));
	    labelTitle.setPadding(0, 0, 0, 0);
	    m_layoutMain.setBackgroundColor(0xfff8f8f8);
	    // The params class must match the parent: LinearLayout params when the row sits in a
	    // LinearLayout, and AbsListView params when a list view holds it.
	    if (isScroll) {
		setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
	    } else {
		setLayoutParams(new AbsListView.LayoutParams(-1, -2));
	    }
	} else {
	    labelNum.setVisibility(View.GONE);
	    btnDelete.setVisibility(View.GONE);
	    modi.setVisibility(View.VISIBLE);
	    share.setVisibility(View.VISIBLE);

	    // The date row takes its title from data.toString() instead of content, and it has no
	    // number.
	    labelTitle.setText(data.toString());
	    labelTitle.setPadding(TISize.padding15, 0, 0, 0);
	    m_layoutMain.setBackgroundColor(TIHeader.CTextLLGray);

	    if (isScroll) {
		setLayoutParams(new LinearLayout.LayoutParams(-1, TISize.ListCellDateH));
	    } else {
		setLayoutParams(new AbsListView.LayoutParams(-1, TISize.ListCellDateH));
	    }
	}

    }

    /**
     * Joins multi-line text into one line, for example "a\nb" becomes "a b". A null argument
     * throws NullPointerException.
     */
    public static String getListString(String str) {
	return str.replace("\n", " ");
    }

}
