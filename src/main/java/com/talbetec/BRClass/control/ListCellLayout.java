/*
 * Builds one list row: a bordered background drawn from backColor, a light-gray title label
 * filling the width, and an optional square button at the right edge.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;

public class ListCellLayout extends BRLinear
{
    public BRLabel  title;
    public BRButton btn;

    public ListCellLayout(Context context, int hig, int backColor, boolean hasBtn, int btnSize)
    {
        super(context);
        setClickable(false);
        // AbsListView params let the row sit directly in a list adapter, with height fixed at hig
        // and full width.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hig));
        setBackground(DrawUtil.getRectBorder(backColor, Color.LTGRAY, 1, 8));

        title = CreateUtil.createLabel(getContext(), 19);
        title.setTextColor(Color.LTGRAY);
        // Zero width with weight 1 makes the title take whatever width the button leaves.
        addView(title, CreateUtil.createLinearParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // When hasBtn is false, btn stays null, so callers must check it before use.
        if( hasBtn == true ) {
            LinearParam btnParam = new LinearParam(btnSize, btnSize);
            btnParam.gravity     = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            btnParam.rightMargin = btnSize/2;
            btn                  = new BRButton(getContext());
            addView(btn, btnParam);
        }
    }
}
