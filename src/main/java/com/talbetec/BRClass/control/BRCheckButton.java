/*
 * A horizontal row made of a square box view followed by a text label, where a click on either the
 * row or the box flips a checked flag and swaps the box's background image. The flag picks between
 * a checked and an unchecked image, given either as two resource ids or as two Drawables.
 * Drawables win whenever the checked Drawable is non-null. Only clicks notify the OnCheckListener;
 * setCheck and setBCheck change the state silently, and a disabled row ignores clicks entirely.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.jaldalor.ggtimetalbe.R;

//check 버튼 ex, checkbox
public class BRCheckButton extends LinearLayout implements View.OnClickListener {
    /**
     * Child orders for setTypeCheckBox: box before label, or label before box.
     */
    public final static int TYPE_CHECK_BOX_LEFT = 0;
    public final static int TYPE_CHECK_BOX_RIGHT = 1;

    protected OnCheckTouchListener m_ListenerTouch;
    protected OnCheckListener m_ListenerCheck;
    private View m_viewCheckBox;
    private BRLabel m_labelTitle;

    /**
     * Resource ids used when no checked Drawable is set; both are zeroed when the Drawable pair is
     * in use.
     */
    private int m_nImgCheck;
    private int m_nImgUnCheck;
    /**
     * When m_drawImgCheck is non-null this pair is used and the resource ids are ignored.
     */
    private Drawable m_drawImgCheck;
    private Drawable m_drawImgUnCheck;

    private boolean m_isAlpha;
    private boolean m_isCheck;
    /**
     * Stored label color, so that re-enabling can restore it after the label was grayed out.
     */
    private int m_colorText;

    public interface OnCheckListener{
        void onCheck(BRCheckButton p_view, boolean p_isCheck);
    }
    public interface OnCheckTouchListener{
        void onTouchCheck(View view, MotionEvent event);
    }
    public void setOnCheckListener(OnCheckListener p_Listener){
        m_ListenerCheck =p_Listener;
    }

    public BRCheckButton(Context p_context){
        super(p_context);
        initCheckButton();
    }

    public BRCheckButton(Context p_context, AttributeSet p_set) {
        super(p_context, p_set);
        initCheckButton();
    }

    public BRCheckButton(Context p_context, CharSequence p_text) {
        super(p_context);
        initCheckButton();
        setText(p_text);
    }

    private void initCheckButton(){
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Both the row and the box register this as click listener, and onClick accepts either
        // source, so a tap anywhere toggles.
        setOnClickListener(this);

        // A plain View whose background is the check image, so its size comes only from
        // setCheckImageSize.
        m_viewCheckBox = new View(getContext());
        addView(m_viewCheckBox);
        LayoutParams layoutPara = new LayoutParams(LayoutParams.WRAP_CONTENT , LayoutParams.WRAP_CONTENT);
        layoutPara.gravity = Gravity.CENTER_VERTICAL;
        m_viewCheckBox.setLayoutParams(layoutPara);
        m_viewCheckBox.setOnClickListener(this);


        m_colorText = BRColor.Black;
        m_labelTitle = CreateUtil.createLabel(getContext() ,  Gravity.CENTER_VERTICAL, 13, BRColor.Black);
        m_labelTitle.setGravity(Gravity.CENTER_VERTICAL);
        addView(m_labelTitle);
        // Zero width with weight 1 lets the label take all width left over after the box.
        layoutPara = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutPara.weight = 1;
        layoutPara.setMargins(BRSizeDefine.Padding, 0, BRSizeDefine.Padding, SizeCtrl.transHeight(2));
        m_labelTitle.setLayoutParams(layoutPara);


        // Ids are still 0 when setCheck(false) runs here, so this first call only sets the flag;
        // the default images follow two lines later.
        m_nImgCheck = 0;
        m_nImgUnCheck = 0;
        m_isAlpha = true;
        setCheck(false);

        // Must come after the box's layout params are set above, because setCheckImageSize writes
        // into that existing params object.
        setCheckImageSize(SizeCtrl.transWidthForCheck(48), SizeCtrl.transWidthForCheck(48));
        setCheckBoxImage(R.drawable.check_on, R.drawable.check_off);
    }

    /**
     * Writes width and height into the box's current params object rather than installing new
     * params.
     */
    public void setCheckImageSize(int p_nWidth , int p_nHeight){
        m_viewCheckBox.getLayoutParams().width = p_nWidth;
        m_viewCheckBox.getLayoutParams().height = p_nHeight;
    }

    /**
     * Clears the row and re-adds the same two children in the chosen order; any value other than
     * the two constants leaves the row with no children.
     */
    public void setTypeCheckBox(int p_type){
        removeAllViews();
        switch (p_type){
            case TYPE_CHECK_BOX_LEFT :
                addView(m_viewCheckBox);
                addView(m_labelTitle);
                break;
            case TYPE_CHECK_BOX_RIGHT :
                addView(m_labelTitle);
                addView(m_viewCheckBox);
                break;
        }
    }

    public void setTypeLabelLen(int p_type){
        m_labelTitle.setTypeLabelLen(p_type);
    }

    /**
     * Clearing the Drawables makes setBackgroundCheckBox fall through to these resource ids.
     */
    public void setCheckBoxImage(int p_checkImg, int p_UnCheckImg){
        m_nImgCheck = p_checkImg;
        m_nImgUnCheck = p_UnCheckImg;

        m_drawImgCheck = null;
        m_drawImgUnCheck = null;

        setBackgroundCheckBox();
    }

    public void setCheckBoxImage(Drawable p_checkImg, Drawable p_UnCheckImg){
        m_nImgCheck = 0;
        m_nImgUnCheck = 0;
        m_drawImgCheck = p_checkImg;
        m_drawImgUnCheck = p_UnCheckImg;
        setBackgroundCheckBox();
    }

    /**
     * The branch is chosen only by whether the checked Drawable is non-null; the current m_isCheck
     * then selects which image of the pair is applied.
     */
    private void setBackgroundCheckBox(){
        if ( m_drawImgCheck != null){
            if (m_isCheck)m_viewCheckBox.setBackground(m_drawImgCheck);
            else          m_viewCheckBox.setBackground(m_drawImgUnCheck);
        }else {
            if (m_isCheck)  m_viewCheckBox.setBackgroundResource(m_nImgCheck);
            else            m_viewCheckBox.setBackgroundResource(m_nImgUnCheck);
        }
    }

    /**
     * Updates the image without calling m_ListenerCheck, so code can set state without triggering
     * its own listener.
     */
    public void setCheck(boolean p_isCheck){
        m_isCheck = p_isCheck;
        setBackgroundCheckBox();
    }

    /**
     * Always unchecks first, then enables or disables the row.
     */
    public void setBCheck(boolean p_isHave){
        setCheck(false);
        setEnabled(p_isHave);
    }

    /**
     * Sets the box's right margin, the gap before the label in the default order, after scaling
     * through SizeCtrl.transWidth.
     */
    public void setMargin(int left){
        LinearLayout.LayoutParams paramRedio = (LinearLayout.LayoutParams)m_viewCheckBox.getLayoutParams();
        paramRedio.rightMargin = SizeCtrl.transWidth(left);
        m_viewCheckBox.setLayoutParams(paramRedio);
    }

    public boolean isCheck(){
        return m_isCheck;
    }

    public void setText(CharSequence p_text){
        m_labelTitle.setText(p_text);
    }

    public CharSequence getText(){
        return m_labelTitle.getText();
    }

    public void setTextColor(int p_color){
        m_colorText = p_color;
        m_labelTitle.setTextColor(p_color);
    }
    /**
     * Fractions are dropped before passing to the label, e.g. 13.7 becomes 13.
     */
    public void setTextSize(float p_size){
        int nSize =(int)p_size;
        m_labelTitle.setTextSize(nSize);
    }

    @Override
    public void setEnabled(boolean p_isEnaled) {
        super.setEnabled(p_isEnaled);
    }
    /**
     * Restores the stored text color unconditionally, then enables or disables.
     */
    public void setEnabled(boolean p_isEnaled, boolean p_alpha){
        m_isAlpha = p_alpha;
        m_labelTitle.setTextColor(m_colorText);
        setEnabled(p_isEnaled);
    }
    /**
     * With p_EnabledAlpha set, a disabled row shows LightGray text and an enabled one its stored
     * color; without it the text color is left as is.
     */
    public void setEnabled(boolean p_isEnaled, boolean p_alpha, boolean p_EnabledAlpha){
        m_isAlpha = p_alpha;
        if ( p_EnabledAlpha){
            if ( p_isEnaled) m_labelTitle.setTextColor(m_colorText);
            else              m_labelTitle.setTextColor(BRColor.LightGray);
        }
        setEnabled(p_isEnaled);
    }

    @Override
    public void onClick(View view) {
        // Disabled rows ignore clicks; otherwise the state flips first, so the listener receives
        // the new value.
        if ( isEnabled()  && (view.equals(m_viewCheckBox) || view.equals(this))){
            setCheck(!m_isCheck);
            if (m_ListenerCheck != null) m_ListenerCheck.onCheck(this, m_isCheck);
        }
    }
}
