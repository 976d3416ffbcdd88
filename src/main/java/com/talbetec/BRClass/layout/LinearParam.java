/*
 * LinearLayout.LayoutParams with constructors that set size, weight, child gravity and margins in
 * one call. Weights are taken as int and stored in the float weight field.
 */
package com.talbetec.BRClass.layout;

import android.widget.LinearLayout;

public class LinearParam extends LinearLayout.LayoutParams {

    public LinearParam(int w, int h) {
        super(w, h);

    }
    /**
     * A weight of 1 on two children with size 0 along the orientation splits the space equally.
     */
    public LinearParam(int w, int h, int weight ) {
        super(w, h);
        this.weight = weight;
    }
    public LinearParam(int w, int h, int weight, int gravity ) {
        super(w, h);
        this.weight = weight;
        this.gravity = gravity;
    }
    /**
     * pad sets the top and bottom margins and margin sets the left and right margins. For example,
     * (w, h, 4, 8, g) gives top and bottom 4 and left and right 8. Nothing here sets view padding.
     */
    public LinearParam(int w, int h, int pad,int margin, int gravity ) {
        super(w, h);
        this.leftMargin = margin;
        this.rightMargin = margin;
        this.topMargin = pad;
        this.bottomMargin = pad;
        this.gravity = gravity;
    }

    /**
     * The margins follow the argument order left, top, right, bottom.
     */
    public LinearParam(int w, int h, int l, int t, int r, int b ) {
        super(w, h);
        this.leftMargin = l;
        this.topMargin = t;
        this.rightMargin = r;
        this.bottomMargin = b;

    }
    /**
     * Same as the previous constructor, with weight added before the margins.
     */
    public LinearParam(int w, int h, int weight, int l, int t, int r, int b ) {
        super(w, h);
        this.weight = weight;
        this.leftMargin = l;
        this.topMargin = t;
        this.rightMargin = r;
        this.bottomMargin = b;

    }

    /**
     * gravity becomes the child's layout gravity within the LinearLayout, and the margins follow
     * left, top, right, bottom.
     */
    public LinearParam(int w, int h, int weight, int gravity, int l, int t, int r, int b ) {
        super(w, h);
        this.weight = weight;
        this.leftMargin = l;
        this.topMargin = t;
        this.rightMargin = r;
        this.bottomMargin = b;
        this.gravity = gravity;

    }
}
