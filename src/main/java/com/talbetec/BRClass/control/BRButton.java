/*
 * Button whose background follows its pressed and enabled state. Callers register normal, pressed
 * and disabled looks, either as Drawables or as resource ids, through the setBackground overloads.
 * drawableStateChanged and setEnable route into setChangeShadowColor, which applies the matching
 * look or, if none was given, darkens the current background with a half-transparent black filter.
 * Text sizes pass through SizeCtrl.conversionFont, and the last text color set is remembered so
 * re-enabling can restore it.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;

public class BRButton extends Button {
    /**
     * Sentinel meaning no text color was set; setEnable then leaves the text color alone.
     */
    public static final int BLANK_COLOR = -1000000;
    private String m_strTag;
    private CharSequence m_strID;

    private Drawable m_nDrawBack;
    private Drawable m_nDrawPress;
    private Drawable m_nDrawDisable;

    /**
     * Resource ids, with 0 meaning none. Each setter clears either the Drawable fields or these,
     * so only one kind is active.
     */
    private int m_nResBack;
    private int m_nResPress;
    private int m_nResDisable;

    private boolean m_isEnableChangColor;
    private boolean m_isPressChangeColor;

    private int m_nTesxColor;

    public BRButton(Context context) {
        super(context);
        initButton();
    }

    public BRButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButton();
    }

    private void initButton() {
        // Removes the default elevation shadow and press animation, so the press look comes from
        // the background handling here.
        setElevation(0f);
        setStateListAnimator(null);
        m_strID = "";
        m_isPressChangeColor = true;
        m_isEnableChangColor = true;
        setPadding(0, 0, 0, 0);
        // Goes through the override below, so 14 is scaled like any caller value.
        setTextSize(14);
        m_nDrawBack = m_nDrawPress = m_nDrawDisable = null;
        m_nResBack = m_nResPress = m_nResDisable = 0;
        m_strTag = "";
        m_nTesxColor = BLANK_COLOR;
    }

    public void setTextSize(float dimen) {
        super.setTextSize(SizeCtrl.conversionFont(dimen));
    }

    /**
     * Only this setter records the color; setTextColorDisable changes the display without touching
     * m_nTesxColor.
     */
    public void setTextColor(int color) {
        super.setTextColor(color);
        m_nTesxColor = color;
    }

    public void setTextColorDisable(int color) {
        super.setTextColor(color);
    }

    public void setPressChangeColor(boolean isPressChangeColor) {
        m_isPressChangeColor = isPressChangeColor;
    }

    public void setEnableChangColor(boolean isEbleChangeColor) {
        m_isEnableChangColor = isEbleChangeColor;
    }

    public void setBold() {
        int nFlag = getPaintFlags();
        nFlag = nFlag | Paint.FAKE_BOLD_TEXT_FLAG;
        setPaintFlags(nFlag);
    }

    @Override
    protected void drawableStateChanged() {
        if (m_isPressChangeColor) {
            if (getBackground() != null) {
                // A disabled button gets the disable look here; a pressed one gets the pressed look.
                if (!isEnabled()) {
                    setChangeShadowColor(true, false);
                } else if (isPressed()) {
                    setChangeShadowColor(true, true);
                } else {
                    setChangeShadowColor(false, true);
                }
            }
        }
        super.drawableStateChanged();
    }

    public void setBackground(Drawable drawback, Drawable drawpress, Drawable drawDisable) {
        m_nDrawBack = drawback;
        m_nDrawPress = drawpress;
        m_nDrawDisable = drawDisable;
        m_nResBack = m_nResPress = m_nResDisable = 0;
        setBackground(drawback);
    }

    public void setBackground(Drawable drawback, Drawable drawpress) {
        setBackground(drawback, drawpress, null);
    }

    public void setBackground(int nResBack, int nResPress, int nResDisable) {
        m_nResBack = nResBack;
        m_nDrawBack = m_nDrawPress = m_nDrawDisable = null;
        m_nResPress = nResPress;
        m_nResDisable = nResDisable;
        setBackgroundResource(nResBack);
    }

    /**
     * With 0, the background becomes transparent color 0 and the stored looks stay unchanged.
     * Otherwise DrawUtil.getImageBack builds the normal, pressed and disabled drawables from one
     * image, with indexes 0, 1 and 2.
     */
    public void setBackImageForBug(int nImage) {
        if (nImage == 0) {
            setBackgroundColor(0);
        } else {
            m_nResBack = 0;
            m_nResPress = 0;
            m_nResDisable = 0;

            m_nDrawBack = DrawUtil.getImageBack(getContext(), nImage, 0);
            m_nDrawPress = DrawUtil.getImageBack(getContext(), nImage, 1);
            m_nDrawDisable = DrawUtil.getImageBack(getContext(), nImage, 2);

            setBackground(m_nDrawBack);
        }
    }

    /**
     * Leaves the resource ids and the current background untouched.
     */
    public void clearDrawable() {
        m_nDrawBack = m_nDrawPress = m_nDrawDisable = null;
    }

    public void setBackground(int nResBack, int nResPress) {
        setBackground(nResBack, nResPress, 0);
    }

    /**
     * When m_isEnableChangColor is false this does nothing, not even setEnabled. Disabling greys
     * the text to LightGray only if a color was recorded.
     */
    public void setEnable(boolean bEnable) {
        if (m_isEnableChangColor) {
            if (bEnable) {
                if (m_nTesxColor != BLANK_COLOR)
                    setTextColor(m_nTesxColor);
                setChangeShadowColor(false, false);
            } else {
                if (m_nTesxColor != BLANK_COLOR)
                    setTextColorDisable(BRColor.LightGray);
                setChangeShadowColor(true, false);
            }
            setEnabled(bEnable);
        }
    }

    /**
     * b chooses whether to apply an effect, and isDraw picks pressed (true) or disabled (false); b
     * false restores the normal look. Each state prefers its Drawable, then its resource id, then
     * the filter fallback.
     */
    private void setChangeShadowColor(boolean b, boolean isDraw) {
        Drawable draw = getBackground();
        if (b && isDraw) {
            if (m_nDrawPress != null) {
                setBackground(m_nDrawPress);
            } else if (m_nResPress != 0) {
                setBackgroundResource(m_nResPress);
            } else {
                // Alpha 0x7D is 125 of 255, about 49% black; SRC_ATOP paints it only over the
                // drawable's opaque pixels.
                draw.setColorFilter(Color.argb(0x7D, 0x00, 0x00, 0x00), PorterDuff.Mode.SRC_ATOP);
            }
        } else if (b && !isDraw) {
            if (m_nDrawDisable != null) {
                setBackground(m_nDrawDisable);
            } else if (m_nResDisable != 0) {
                setBackgroundResource(m_nResDisable);
            } else {
                setBackImage(draw);
                draw.setColorFilter(Color.argb(0x7D, 0x00, 0x00, 0x00), PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            setBackImage(draw);
        }
        // Invalidates the drawable that was the background when this method began.
        invalidateDrawable(draw);
    }

    /**
     * Uses the same precedence for the normal look; with neither set, removing the filter undoes
     * the darkening.
     */
    private void setBackImage(Drawable draw) {
        if (m_nDrawBack != null) {
            setBackground(m_nDrawBack);
        } else if (m_nResBack != 0) {
            setBackgroundResource(m_nResBack);
        } else {
            draw.clearColorFilter();
        }
    }


    public void setCustomTag(String strTag) {
        m_strTag = strTag;
    }

    public String getCustomTag() {
        return m_strTag;
    }


    public void setCustomID(CharSequence strID) {
        m_strID = strID;
    }

    public CharSequence getCustomID() {
        return m_strID;
    }


    /**
     * Changes one side while keeping the other three paddings.
     */
    public void setPaddingLeft(int i) {
        setPadding(i, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    public void setPaddingRight(int i) {
        setPadding(getPaddingLeft(), getPaddingTop(), i, getPaddingBottom());
    }
}
