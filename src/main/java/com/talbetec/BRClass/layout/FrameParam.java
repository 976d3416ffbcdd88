/*
 * FrameLayout.LayoutParams with constructors that set size, margins and gravity in one call. Every
 * constructor except the last fixes gravity to TOP, so the horizontal side falls back to left and
 * the margins place the child from the top-left corner. The setters change size and top-left
 * margins afterwards.
 */
package com.talbetec.BRClass.layout;

import android.view.Gravity;
import android.widget.FrameLayout;

public class FrameParam extends FrameLayout.LayoutParams {
    public FrameParam(int w, int h) {
        super(w, h);
        gravity = Gravity.TOP;
    }

    /**
     * One value sets both leftMargin and rightMargin; the top and bottom margins stay at 0.
     */
    public FrameParam(int w, int h, int marginLeftRight) {
        super(w, h);
        gravity = Gravity.TOP;
        leftMargin = marginLeftRight;
        rightMargin = marginLeftRight;
    }

    public FrameParam(int marginLeft, int marginTop, int w, int h) {
        super(w, h);
        gravity = Gravity.TOP;
        leftMargin = marginLeft;
        topMargin = marginTop;
    }

    /**
     * The margins are given in the order left, top, bottom, right, so FrameParam(1, 2, 3, 4, w, h)
     * gives left 1, top 2, bottom 3 and right 4.
     */
    public FrameParam(int marginLeft, int marginTop, int marginBottom, int marginRight, int w, int h) {
        super(w, h);
        gravity = Gravity.TOP;
        leftMargin = marginLeft;
        topMargin = marginTop;
        bottomMargin =  marginBottom;
        rightMargin = marginRight;
    }

    /**
     * Same margin order as the previous constructor, but gravity is the caller's instead of TOP.
     */
    public FrameParam(int marginLeft, int marginTop, int marginBottom, int marginRight, int w, int h, int gravity) {
        super(w, h);
        this.gravity = gravity;
        leftMargin = marginLeft;
        topMargin = marginTop;
        bottomMargin =  marginBottom;
        rightMargin = marginRight;
    }

    /**
     * Margins are left unchanged; a view that is already attached picks up the new size only after
     * setLayoutParams or requestLayout.
     */
    public void setSize( int w, int h) {
        width = w;
        height = h;
    }
    public void setSize( int marginLeft, int marginTop, int w, int h) {
        leftMargin = marginLeft;
        topMargin = marginTop;
        width = w;
        height = h;
    }
    /**
     * Sets only the left and top margins, which matches the TOP gravity of the constructors that
     * fix it.
     */
    public void setPosition( int marginLeft, int marginTop ) {
        leftMargin = marginLeft;
        topMargin = marginTop;
    }

}
