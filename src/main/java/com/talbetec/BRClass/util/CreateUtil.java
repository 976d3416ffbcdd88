/*
 * Provides static factory methods that build labels, buttons, inputs, plain views, LinearLayouts
 * and layout-parameter objects with preset defaults, so screens can be assembled in code.
 * Overloads chain: a richer overload usually calls a simpler one and then overrides or adds
 * properties. As a result, the base defaults of centered text, size 14, black and 5-unit side
 * padding on labels apply unless replaced. Spacer and line views take their sizing from the
 * LinearParam helpers, so they are meant for LinearLayout parents.
 */
package com.talbetec.BRClass.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;

public class CreateUtil {
    /**
     * Computed once when the class loads and shared by every label this class makes. It is used as
     * the left and right padding.
     */
    public static int padding5 = SizeCtrl.transWidth(5);

    /**
     * The base label that the other label overloads start from: centered, size 14, black text and
     * horizontal padding only.
     */
    public static BRLabel createLabel(Context context) {
        BRLabel temp = new BRLabel(context);
        temp.setPadding(padding5, 0, padding5, 0);
        temp.setGravity(Gravity.CENTER);
        temp.setTextSize(14);
        temp.setTextColor(BRColor.Black);
        return temp;
    }

    public static BRLabel createLabel(Context context, int gravity) {
        BRLabel temp = createLabel(context);
        temp.setGravity(gravity);
        return temp;

    }

    /**
     * The third int is applied with setTextColor, not as a background.
     */
    public static BRLabel createLabel(Context context, int gravity, int bgcolor) {
        BRLabel Label = createLabel(context, gravity);
        Label.setTextColor(bgcolor);
        return Label;
    }

	public static BRLabel createLabel(Context context, int gravity, int textSize, int textColor) {
		BRLabel Label = createLabel(context, gravity);
		Label.setTextSize(textSize);
		Label.setTextColor(textColor);
		return Label;
	}

	/**
	 * Builds on the four-argument overload, then adds a solid background colour.
	 */
	public static BRLabel createLabel(Context context, int gravity, int textSize, int textColor, int bgcolor) {
        BRLabel Label = createLabel(context, gravity, textSize, textColor);
        Label.setBackgroundColor(bgcolor);
        return Label;
    }

    /**
     * Same as the four-argument overload, with the text set last.
     */
    public static BRLabel createLabel(Context context, String text, int gravity, int textSize, int textColor) {
        BRLabel Label = createLabel(context, gravity, textSize, textColor);
        Label.setText(text);
        return Label;
    }

    /**
     * Unlike the other label overloads, this one does not start from the base label. It sets
     * RelativeLayout parameters with left and top margins and takes a Drawable background. Those
     * parameters only take effect inside a RelativeLayout.
     */
    public static BRLabel createLabel(Context context, int width, int height, int leftmargin, int topmargin, Drawable bgColor, int textColor, int textSize, int gravity) {
        RelativeLayout.LayoutParams temp = new RelativeLayout.LayoutParams(width, height);
        temp.leftMargin = leftmargin;
        temp.topMargin = topmargin;
        BRLabel Label = new BRLabel(context);
        Label.setLayoutParams(temp);
        Label.setPadding(padding5, 0, padding5, 0);
        Label.setBackground(bgColor);
        Label.setTextColor(textColor);
        Label.setTextSize(textSize);
        Label.setGravity(gravity);
        return Label;
    }

    /**
     * Base button: centered, size 14, black text. No padding is set here, unlike labels.
     */
    public static BRButton createButton(Context context) {
        BRButton temp = new BRButton(context);
        temp.setGravity(Gravity.CENTER);
        temp.setTextSize(14);
        temp.setTextColor(BRColor.Black);
        return temp;
    }

    /**
     * Creates the button directly rather than via the base overload, so only the given gravity,
     * size and colour are applied.
     */
    public static BRButton createButton(Context context, int gravity, int textSize, int textColor) {
        BRButton temp = new BRButton(context);
        temp.setGravity(gravity);
        temp.setTextSize(textSize);
        temp.setTextColor(textColor);
        return temp;
    }

    /**
     * Starts from the base button, then sets the background through setBackImageForBug and
     * attaches the click listener.
     */
    public static BRButton createButton(Context context, int drawable_id, OnClickListener listener) {
        BRButton temp = createButton(context);
        temp.setBackImageForBug(drawable_id);
        temp.setOnClickListener(listener);
        return temp;
    }

	public static BRButton createButton(Context context, int drawable_id, String text, OnClickListener listener) {
		BRButton temp = createButton(context);
		// An id of 0 passed to setBackgroundResource removes the background. Any other id goes
		// through setBackImageForBug instead.
		if(drawable_id == 0)
			temp.setBackgroundResource(drawable_id);
		else
			temp.setBackImageForBug(drawable_id);
		temp.setText(text);
		temp.setOnClickListener(listener);
		return temp;
	}


    public static BRButton createButton(Context context, String text, OnClickListener listener) {
        BRButton temp = createButton(context);
        temp.setText(text);
        temp.setOnClickListener(listener);
        return temp;
    }

    public static BRButton createButton(Context context, String text, int textColor, OnClickListener listener) {
        BRButton temp = createButton(context);
        temp.setText(text);
        temp.setTextColor(textColor);
        temp.setOnClickListener(listener);
        return temp;
    }

    public static BRButton createButton(Context context, String text, int textSize, int textColor, OnClickListener listener) {
        BRButton temp = createButton(context);
        temp.setText(text);
        temp.setTextSize(textSize);
        temp.setTextColor(textColor);
        temp.setOnClickListener(listener);
        return temp;
    }

    /**
     * The background is applied after text, size, colour and listener are set.
     */
    public static BRButton createButton(Context context, int drawable_id, String text, int textSize, int textColor, OnClickListener listener) {
        BRButton temp = createButton(context);
        temp.setText(text);
        temp.setTextSize(textSize);
        temp.setTextColor(textColor);
        temp.setOnClickListener(listener);
        temp.setBackImageForBug(drawable_id);
        return temp;
    }

    /**
     * Starts from the gravity, size and colour overload and has no text.
     */
    public static BRButton createButton(Context context, int drawable_id, int gravity, int textSize, int textColor, OnClickListener listener) {
        BRButton temp = createButton(context, gravity, textSize, textColor);
        temp.setOnClickListener(listener);
        temp.setBackImageForBug(drawable_id);
        return temp;
    }

    public static BRButton createButton(Context context, String text, int drawable_id, int gravity, int textSize, int textColor, OnClickListener listener) {
        BRButton temp = createButton(context, gravity, textSize, textColor);
        temp.setText(text);
        temp.setOnClickListener(listener);
        temp.setBackImageForBug(drawable_id);
        return temp;
    }
    /**
     * Sets only size, colour and gravity on a new BRInput, with no padding or layout parameters.
     */
    public static BRInput createInput(Context context, int gravity, int textSize, int textColor) {
        BRInput temp = new BRInput(context);
        temp.setTextSize(textSize);
        temp.setTextColor(textColor);
        temp.setGravity(gravity);
        return temp;
    }

    /**
     * Zero height with weight 1 makes this view take a share of the leftover height in a vertical
     * LinearLayout, for example to push siblings apart.
     */
    public static View createViewRow(Context context) {
        View temp = new View(context);
        temp.setLayoutParams(createLinearParams(LayoutParams.MATCH_PARENT, 0,1));
        return temp;
    }

    /**
     * Zero width with weight 1 takes a share of the leftover width in a horizontal LinearLayout.
     */
    public static View createViewCol(Context context) {
        View temp = new View(context);
        temp.setLayoutParams(createLinearParams(0, LayoutParams.MATCH_PARENT,1));
        return temp;
    }

    /**
     * No layout parameters are set, so the parent's defaults apply when it is added.
     */
    public static View createView(Context context, int bg_color) {
        View temp = new View(context);
        temp.setBackgroundColor(bg_color);
        return temp;
    }

    /**
     * Each richer creataLinear overload calls this one first, so orientation is always set before
     * colour and gravity.
     */
    public static LinearLayout creataLinear(Context context, int orientation) {
        LinearLayout temp = new LinearLayout(context);
        temp.setOrientation(orientation);
        return temp;
    }

    public static LinearLayout creataLinear(Context context, int orientation, int bg_color) {
        LinearLayout temp = creataLinear(context, orientation);
        temp.setBackgroundColor(bg_color);
        return temp;
    }

    public static LinearLayout creataLinear(Context context, int orientation, int gravity, int bg_color) {
        LinearLayout temp = creataLinear(context, orientation, bg_color);
        temp.setGravity(gravity);
        return temp;
    }

    // Frame Params
    public static FrameParam createFrameParams(int width, int height) {
        // Gravity is set to TOP explicitly.
        FrameParam temp = new FrameParam(width, height);
        temp.gravity = Gravity.TOP;
        return temp;
    }

    public static FrameParam createFrameParams(int leftMargin, int topMargin, int width, int height) {
        // Margins offset the child from the top-left of its frame, since gravity is TOP.
        FrameParam temp = new FrameParam(width, height);
        temp.gravity = Gravity.TOP;
        temp.leftMargin = leftMargin;
        temp.topMargin = topMargin;
        return temp;
    }

    // Linear Params
    public static LinearParam createLinearParams(int width, int height, int weight) {
        // The weight only matters when width or height is 0 along the parent's orientation, as
        // createViewRow and createViewCol use it.
        LinearParam temp = new LinearParam(width, height);
        temp.weight = weight;
        return temp;
    }

    /**
     * Applies one margin value to all four sides.
     */
    public static LinearParam createLinearParams(int width, int height, int weight, int margin) {
        LinearParam temp = new LinearParam(width, height);
        temp.weight = weight;
        temp.setMargins(margin, margin, margin, margin);
        return temp;
    }

    /**
     * Only the left and right margins are set, and the top and bottom stay at their defaults.
     */
    public static LinearParam createLinearParams(int width, int height, int weight, int leftMargin, int rightMargin) {
        LinearParam temp = new LinearParam(width, height);
        temp.weight = weight;
        temp.leftMargin = leftMargin;
        temp.rightMargin = rightMargin;
        return temp;
    }

    /**
     * Sets all four margins separately, in the argument order left, right, top, bottom.
     */
    public static LinearParam createLinearParams(int width, int height, int weight, int leftMargin, int rightMargin, int topMargin,
                                                 int bottomMargin) {
        LinearParam temp = new LinearParam(width, height);
        temp.weight = weight;
        temp.leftMargin = leftMargin;
        temp.rightMargin = rightMargin;
        temp.topMargin = topMargin;
        temp.bottomMargin = bottomMargin;
        return temp;
    }

    /**
     * A horizontal line spans the parent width with height size, and a vertical line spans the
     * parent height with width size. Both are drawn as a solid background colour.
     */
    public static View createLineView(Context context, boolean bIsHorizon, int size, int bg_color) {
        View temp = new View(context);
        temp.setBackgroundColor(bg_color);
        if (bIsHorizon) {
            temp.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, size));
        } else {
            temp.setLayoutParams(new LinearLayout.LayoutParams(size, LayoutParams.MATCH_PARENT));
        }
        return temp;
    }

    /**
     * A weighted spacer with no background. bIsHorizon true gives it zero height, so it shares
     * leftover height, and false gives it zero width.
     */
    public static View createDummyView(Context context, boolean bIsHorizon, int weight) {
        View Dvu = new View(context);
        if (bIsHorizon)
            Dvu.setLayoutParams(CreateUtil.createLinearParams(LayoutParams.MATCH_PARENT, 0, weight));
        else
            Dvu.setLayoutParams(CreateUtil.createLinearParams(0, LayoutParams.MATCH_PARENT, weight));

        return Dvu;
    }

    /**
     * Same spacer, with the same margin added on all four sides through createLinearParams.
     */
    public static View createDummyView(Context context, boolean bIsHorizon, int weight, int margin) {
        View Dvu = new View(context);
        if (bIsHorizon)
            Dvu.setLayoutParams(CreateUtil.createLinearParams(LayoutParams.MATCH_PARENT, 0, weight, margin));
        else
            Dvu.setLayoutParams(CreateUtil.createLinearParams(0, LayoutParams.MATCH_PARENT, weight, margin));

        return Dvu;
    }
}
