/*
 * Builds one horizontal row: a title label that takes the spare width on the left, then one widget
 * on the right chosen by nType. Both constructors set the orientation and call init, which creates
 * only the field for the chosen type, so the others stay null. Calling init again appends a
 * further title and widget rather than replacing the existing ones.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TITheme;
import com.jaldalor.ggtimetalbe.R;

public class BRRowLabel extends BRLinear
{
	public static final int TYPE_LABEL		= 0;
	public static final int TYPE_TOGGLE		= 1;
	public static final int TYPE_DELETE		= 2;
	public static final int TYPE_LABEL2		= 3;
	
	/**
	 * label is set for TYPE_LABEL, TYPE_LABEL2 and unknown types; label2 only for TYPE_LABEL2,
	 * delete only for TYPE_DELETE, toggle only for TYPE_TOGGLE.
	 */
	public BRLabel title, label;
	public BRLabel label2;
	public BRButton delete;
	public BRToggleBtn toggle;
	
	public BRRowLabel(Context ctx, String szTitle, int nType)
	{
		super(ctx);
		setOrientation(HORIZONTAL);
		
		init(szTitle, nType);
	}
	
	public BRRowLabel(Context ctx, String szTitle)
	{
		super(ctx);
		setOrientation(HORIZONTAL);
		
		init(szTitle, TYPE_LABEL);
	}
	
	public void init(String szTitle, int nType)
	{
		// Title Label 생성
		title = CreateUtil.createLabel(getContext(), szTitle, 19,
			15, TIHeader.CTextGray);
		addView(title, new LinearParam(0, -1, 1));
		setGravity(Gravity.CENTER_VERTICAL);
		
		if(nType == TYPE_TOGGLE)
		{
			toggle = new BRToggleBtn(getContext());
			toggle.setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_INPUT_BG));
			toggle.setPadding(0, 0, TISize.padding10, 0);
			toggle.setTextColor(TIHeader.CTextDGray);
			addView(toggle, new LinearParam(-2, -1, 0, TISize.padding15, 0, TISize.padding10));
		}
		else if(nType == TYPE_LABEL2)
		{
			label = CreateUtil.createLabel(getContext(), 21, 15, TIHeader.CTextDGray);
			label.setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_INPUT_BG));
			label.setPadding(0, 0, TISize.padding10, 0);
			addView(label, new LinearParam(BRSizeDefine.RowLabelCW, -1, 0, TISize.padding15, TISize.padding10, TISize.padding10));

			label2 = CreateUtil.createLabel(getContext(), 21, 15, TIHeader.CTextDGray);
			label2.setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_INPUT_BG));
			label2.setPadding(0, 0, TISize.padding10, 0);
			addView(label2, new LinearParam(BRSizeDefine.RowLabelCW, -1, 0, TISize.padding15, 0, TISize.padding10));
		}
		// Widget 생성
		else if(nType == TYPE_DELETE)
		{
			delete = CreateUtil.createButton(getContext(), R.drawable.circle_delete, null);
			addView(delete, new LinearParam(BRSizeDefine.RowLabelDE, BRSizeDefine.RowLabelDE, 0, Gravity.CENTER, 0, TISize.padding15, 0, TISize.padding10));
		}
		else
		{
			label = CreateUtil.createLabel(getContext(), 21, 15, TIHeader.CTextDGray);
			label.setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_INPUT_BG));
			label.setPadding(0, 0, TISize.padding10, 0);
			addView(label, new LinearParam(BRSizeDefine.RowLabelCW, -1, 0, TISize.padding15, 0, TISize.padding10));
		}
	}
}
