/*
 * Shows a 5-wide grid of colour swatches in a titled popup and returns the chosen colour to a
 * listener as a six-digit RGB hex string. The type picks one of two 25-entry palettes: TYPE_NORMAL
 * uses colorsN and any other value uses colorsP. Each swatch's view id is its index in the
 * palette, so onClick reads the colour back from that palette. The popup frame, title bar and body
 * come from CommonTopLayout.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;

public class ColorPicker extends CommonTopLayout implements View.OnClickListener {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_PASTEL = 1;

    public interface OnColorPickerListener {
	public void selectedColor(String strColor);
    }

    private OnColorPickerListener m_listener;
    private int type;
    private BRFrame layoutColor;
    private View vColor[];

    /**
     * Six-digit RGB hex with no alpha, in row-major order, five per grid row. The 25 entries fill
     * a 5x5 grid.
     */
    String colorsN[] = {"FF0010", "FFE400", "22741C", "0A1EFF", "824291",
	    "FF5E00", "FFBB00", "ABF200", "015DA8", "E000A8",
	    "EE866F", "C68A12", "C9D879", "00D8FF", "FF3DE8",
	    "B84C40", "5F5F23", "2ABB9C", "227480", "F28593",
	    "743515", "444444", "999999", "CCCCCC", "F4BEE5"};


    String colorsP[] = {"FE8888", "F9E372", "B4D38D", "889DFE", "CD9AF3",
	    "EA8A8A", "FFC252", "A5DB81", "739EBC", "DD7CC5",
	    "EE866F", "D4AC89", "C9D879", "6CAEB7", "FC92E0",
	    "FFC1BA", "EDE39C", "89BCB1", "A0E5EF", "F4BEE5",
	    "AF8570", "B0B0B0", "C8C8C8", "E0E0E0", "F2D6FC"};

    public ColorPicker(Context context, int type, OnColorPickerListener listener) {
	super(context, TISize.RegistColorPopupW, TISize.RegistColorPopupH);
	m_listener = listener;
	setClickable(true);
	setTitle(TIStr.ID_SEL_COLOR);
	this.type = type;

	layoutColor = new BRFrame(getContext());
	m_layoutBody.addView(layoutColor, new LinearParam(-1, -1));

	// One swatch for each entry of the chosen palette, so a longer palette gives more rows.
	vColor = new View[(type == TYPE_NORMAL ? colorsN.length : colorsP.length)];

	int x = TISize.RegistColorGap;
	int y = TISize.RegistColorGap;
	for (int i = 0; i < vColor.length; i++) {
	    vColor[i] = new View(getContext());
	    vColor[i].setOnClickListener(this);
	    vColor[i].setId(i);
	    // A white entry would get a grey border so it shows against the background. No entry in
	    // either palette is exactly "FFFFFF", so every swatch takes the fill branch.
	    if ("FFFFFF".equals(type == TYPE_NORMAL ? colorsN[i] : colorsP[i])) {
		Drawable d = DrawUtil.getRoundRectBorder(TISize.padding7, Color.WHITE, 0xff777777, 1);
		vColor[i].setBackground(d);
	    } else {
		// The "FF" prefix makes the fill fully opaque, so "FF0010" becomes "FFFF0010".
		ShapeDrawable d = DrawUtil.getRoundRectFill(TISize.padding7, BRUtil.dec("FF" + (type == TYPE_NORMAL ? colorsN[i] : colorsP[i])));
		vColor[i].setBackground(d);
	    }
	    layoutColor.addView(vColor[i], new FrameParam(x, y, TISize.RegistColorBtn, TISize.RegistColorBtn));

	    // Moves to the next column after each swatch and wraps after every fifth one. For example,
	    // i = 4 ends the first row: x goes back to the gap and y moves down by one swatch plus one
	    // gap, so i = 5 starts the second row.
	    if (i % 5 == 4) {
		x = TISize.RegistColorGap;
		y += TISize.RegistColorBtn + TISize.RegistColorGap;
	    } else {
		x += TISize.RegistColorBtn + TISize.RegistColorGap;
	    }

	}
    }

    @Override
    public void onClick(View v) {
	// Accepts only ids that are valid palette indexes. It then reports the hex string without the
	// alpha prefix and hides the popup itself, so the listener does not need to close it.
	if (v.getId() >= 0 && v.getId() < (type == TYPE_NORMAL ? colorsN.length : colorsP.length)) {
	    m_listener.selectedColor(type == TYPE_NORMAL ? colorsN[v.getId()] : colorsP[v.getId()]);
	    setVisibility(View.GONE);
	}
    }

}
