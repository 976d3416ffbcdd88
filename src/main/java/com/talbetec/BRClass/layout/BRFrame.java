/*
 * FrameLayout with shorthand padding setters and a call that detaches the view from its parent.
 */
package com.talbetec.BRClass.layout;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BRFrame extends FrameLayout {
    public static final  int 	WRAP_CONTENT = LayoutParams.WRAP_CONTENT;
    public static final  int 	FILL_PARENT = LayoutParams.MATCH_PARENT;

    public BRFrame(Context context) {
        super(context);
    }

    //Add Padding Functions
    public void setPadding(int pad) {
        super.setPadding( pad, pad, pad, pad );
    }
    /**
     * x goes to the left and right sides and y to the top and bottom.
     */
    public void setPadding(int x, int y) {
        super.setPadding( x, y, x, y );
    }

    //remove self
    public void removeFromSuperView() {
        // Does nothing when the view has no parent or its parent is not a ViewGroup.
        if( getParent() != null && getParent() instanceof ViewGroup ) {
            ((ViewGroup)getParent()).removeView(this);
        }
    }
}
