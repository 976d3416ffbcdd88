/*
 * LinearLayout with an orientation constructor, shorthand padding setters and a call that detaches
 * the view from its parent.
 */
package com.talbetec.BRClass.layout;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class BRLinear extends LinearLayout {
    public static final  int 	WRAP_CONTENT = LayoutParams.WRAP_CONTENT;
    public static final  int 	FILL_PARENT = LayoutParams.MATCH_PARENT;

    public BRLinear(Context context) {
        super(context);
    }
    /**
     * The orientation is passed straight to setOrientation, so it takes LinearLayout.HORIZONTAL or
     * VERTICAL.
     */
    public BRLinear(Context context, int orientation) {
        super(context);
        this.setOrientation( orientation );
    }

    //Add Padding Functions
    public void setPadding(int pad) {
        // Uses the same value on all four sides.
        super.setPadding( pad, pad, pad, pad );
    }
    public void setPadding(int x, int y) {
        // x goes to the left and right sides and y to the top and bottom, so setPadding(4, 10)
        // gives 4 horizontally and 10 vertically.
        super.setPadding( x, y, x, y );
    }

    //remove self
    public void removeFromSuperView() {
        // Does nothing when the view has no parent or its parent is not a ViewGroup.
        if( this.getParent() != null && this.getParent() instanceof ViewGroup ) {
            ((ViewGroup)this.getParent()).removeView(this);
        }
    }
}
