/*
 * Shows a row of text tab buttons in a horizontally scrolling strip, with a left and a right arrow
 * view laid over the strip's ends. initTabbar builds one button per tab with its index as view id
 * and sizes each to the view width divided by the number of tabs meant to be visible; onClick maps
 * a click back to that index, restyles all buttons through setSelectBtnIndex and tells the
 * OnTabbarListener. When no width is given, onSizeChanged supplies the measured width and sizes
 * the buttons shortly after. The inner scroll view works out from its scroll position which arrows
 * to show, sharing m_nArrowStatus with changeArrow.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;

public class BRTabbar extends BRFrame implements View.OnClickListener
{
    private BRButton[] m_arrBtn;
    private LinearLayout m_layoutBase;
    private CustomHScroll m_scrollH;
    
    private View m_arrowLeft;
    private View m_arrowRight;
    
    /**
     * Text colours and single background resources for selected and unselected tabs; a resource of
     * 0 makes setBackgroundResource leave the button without a background.
     */
    private int m_ColorTextSel;
    private int m_ColorTextUnsel;
    private int m_ResBtnSel;
    private int m_ResBtnUnsel;        
    
    /**
     * Per-tab background resources; when set they take precedence over the single ones and need at
     * least one entry per button.
     */
    private int[] m_arrResBtnSel;
    private int[] m_arrResBtnUnsel;
   
    private int m_nSelectIndex = 0;
    
    private OnTabbarListener m_listener;
    /**
     * Width the tabs share; 0 or less means it is taken from the first onSizeChanged.
     */
    private int m_nViewWidth;
    /**
     * Tabs that fit in m_nViewWidth, and the divisor in initBtnSize and setSelection, so it must
     * not be zero.
     */
    private int m_nShowCnt;
    
    /**
     * One of the four ARROW constants, recording which arrows are visible so changeArrow runs only
     * on a change.
     */
    private int m_nArrowStatus;
    private static final int ARROW_L_OFF_R_OFF = 0;
    private static final int ARROW_L_OFF_R_ON = 1;
    private static final int ARROW_L_ON_R_OFF = 2;
    private static final int ARROW_L_ON_R_ON = 3;
    
    /**
     * Builds nothing; initTabbar must be called before any other method, since the button array
     * and child views stay null until then.
     */
    public BRTabbar(Context context)
    {
        super(context);        
    }

    public BRTabbar(Context context, int nBtnCnt, int nShowCnt, int nViewWidth)
    {
        super(context);
        
        initTabbar(nBtnCnt, nShowCnt, nViewWidth, null);
    }
    
    public BRTabbar(Context context, int nBtnCnt, int nShowCnt, int nViewWidth, OnTabbarListener listener)
    {
        super(context);
        
        initTabbar(nBtnCnt, nShowCnt, nViewWidth, listener);
    }

    /**
     * Creates the scroll view, the horizontal row inside it and the buttons; widths come from
     * initBtnSize now when a width is known, otherwise later from onSizeChanged.
     */
    public void initTabbar(int nBtnCnt, int nShowCnt, int nViewWidth, OnTabbarListener listener)
    {
        m_arrBtn = new BRButton[nBtnCnt];        
        m_nViewWidth = nViewWidth;
        m_nShowCnt = nShowCnt;
        m_listener = listener;        
        
        m_ColorTextSel = Color.DKGRAY;
        m_ColorTextUnsel = 0xffe0e0e0;
        m_ResBtnSel = 0;
        m_ResBtnUnsel = 0;
        
                
        m_scrollH = new CustomHScroll(getContext());
        m_scrollH.setHorizontalScrollBarEnabled(false);
        addView(m_scrollH, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        
        m_layoutBase = new LinearLayout(getContext());
        m_layoutBase.setOrientation(LinearLayout.HORIZONTAL);
        m_scrollH.addView(m_layoutBase, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        
        for(int i = 0; i < m_arrBtn.length; i++)
        {
            // Width 0 keeps the button collapsed until initBtnSize gives it its real width.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            BRButton btn = new BRButton(getContext());
            btn.setSingleLine();
            btn.setOnClickListener(this);
            // The id is the tab index, read back by onClick, so ids run from 0 to nBtnCnt-1.
            btn.setId(i);
            btn.setTextSize(16.0f);
            m_layoutBase.addView(btn, param);
            
            m_arrBtn[i] = btn;
        }
        
        if(m_nViewWidth > 0)
            initBtnSize();        
            
        // Arrows are added after the scroll view, so the frame draws them above it.
        initArrow();                                
         
        // Both arrows start hidden and change only once the strip scrolls.
        m_nArrowStatus = ARROW_L_OFF_R_OFF;
    }
    
    /**
     * Integer division drops any remainder: 730 wide with 4 shown gives 182 per tab and 2 pixels
     * to spare. The current selection is reapplied afterwards so colours and backgrounds are set
     * once sizes are.
     */
    private void initBtnSize()
    {
        int nWidth = m_nViewWidth/m_nShowCnt;
        for(int i = 0; i < m_arrBtn.length; i++)
        {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)m_arrBtn[i].getLayoutParams();
            param.width = nWidth;
            
            m_arrBtn[i].setLayoutParams(param);
        }
        
        setSelectBtnIndex(m_nSelectIndex);
    }
    
    private void initArrow()
    {
        //arrow 초기화
        FrameParam param = new FrameParam(BRSizeDefine.HArrowWidth, BRSizeDefine.HArrowHeight, CreateUtil.padding5);
        param.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        m_arrowLeft = new View(getContext());        
        addView(m_arrowLeft, param);
        m_arrowLeft.setVisibility(View.GONE);
        
        param = new FrameParam(BRSizeDefine.HArrowWidth, BRSizeDefine.HArrowHeight, CreateUtil.padding5);
        param.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        m_arrowRight = new View(getContext());        
        addView(m_arrowRight, param);
        m_arrowRight.setVisibility(View.GONE);
    }
    
    public void setOnTabbarListener(OnTabbarListener listener)
    {
        m_listener = listener;
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        
        // Only a size change with no width yet fixes the width, since m_nViewWidth is positive
        // afterwards. The delayed post runs initBtnSize after this callback returns rather than
        // changing child layout params inside it.
        if(m_nViewWidth <= 0)
        {
            m_nViewWidth = w;            

            postDelayed(new Runnable() {                
                @Override
                public void run() {
                    initBtnSize();
                }
            }, 100);  
        }            
    }
    
    /**
     * Scrolls so the tab at nIndex starts at the left edge without changing the selection; 720
     * wide with 4 shown puts index 3 at 540. HorizontalScrollView clamps the position to its
     * content.
     */
    public void setSelection(int nIndex)
    {
        int nLeft = (m_nViewWidth/m_nShowCnt)*nIndex;
        m_scrollH.scrollTo(nLeft, 0);
    }
    
    private void changeArrow()
    {
        switch(m_nArrowStatus)
        {
            case ARROW_L_OFF_R_OFF:
                m_arrowRight.setVisibility(View.GONE);
                m_arrowLeft.setVisibility(View.GONE);            
                break;
            case ARROW_L_OFF_R_ON:
                m_arrowRight.setVisibility(View.VISIBLE);
                m_arrowLeft.setVisibility(View.GONE);
                break;
            case ARROW_L_ON_R_OFF:
                m_arrowRight.setVisibility(View.GONE);
                m_arrowLeft.setVisibility(View.VISIBLE);
                break;
            case ARROW_L_ON_R_ON:
                m_arrowRight.setVisibility(View.VISIBLE);
                m_arrowLeft.setVisibility(View.VISIBLE);
                break;
                
        }
    }
    
    /**
     * Labels are assigned by position; strings past the button count are ignored and buttons past
     * the strings keep their text.
     */
    public void setTextBtn(String ...saBtn)
    {        
        for(int i = 0; i < saBtn.length; i++)
        {
            if(i < m_arrBtn.length)
                m_arrBtn[i].setText(saBtn[i]);
        }
    }
    
    /**
     * Only stores the colours; they show at the next setSelectBtnIndex.
     */
    public void setTextColor(int nColorSel, int nColorUnsel)
    {
        m_ColorTextSel = nColorSel;
        m_ColorTextUnsel = nColorUnsel;
    }
            
    /**
     * Only stores the resources; they show at the next setSelectBtnIndex.
     */
    public void setBackResourceBtn(int nResSel, int nResUnsel)
    {
        m_ResBtnSel = nResSel;
        m_ResBtnUnsel = nResUnsel;
    }
    
    public void setBackResourceBtn(int[] naResSel, int[] naResUnsel)
    {
        m_arrResBtnSel = naResSel;
        m_arrResBtnUnsel = naResUnsel;
    }
    
    /**
     * Restyles every button, not just the old and new selection. An index outside 0..count-1
     * leaves all buttons styled unselected but is still stored and returned by getSelectBtnIndex.
     */
    public void setSelectBtnIndex(int nIndex)
    {        
        m_nSelectIndex = nIndex;
       
        for(int i = 0; i < m_arrBtn.length; i++)
        {
            if(i == nIndex)
            {
                m_arrBtn[i].setTextColor(m_ColorTextSel);
                if(m_arrResBtnSel != null)
                    m_arrBtn[i].setBackgroundResource(m_arrResBtnSel[i]);
                else
                    m_arrBtn[i].setBackgroundResource(m_ResBtnSel);
            }
            else
            {
                m_arrBtn[i].setTextColor(m_ColorTextUnsel);
                if(m_arrResBtnUnsel != null)
                    m_arrBtn[i].setBackgroundResource(m_arrResBtnUnsel[i]);
                else
                    m_arrBtn[i].setBackgroundResource(m_ResBtnUnsel);
            }
        }
    }
    
    public int getSelectBtnIndex()
    {
        return m_nSelectIndex;
    }
    
    @Override
    public void onClick(View v)
    {        
        // The clicked button's id is its index; the listener fires even when the already selected
        // tab is clicked again.
        setSelectBtnIndex(v.getId());

        if(m_listener != null)
            m_listener.onTabbarChanged(this, m_nSelectIndex);
    }
    
    public interface OnTabbarListener
    {
        public abstract void onTabbarChanged(BRTabbar tabbar, int nSelectIndex);        
    }
    
    /**
     * Non-static inner class so it can update the outer m_nArrowStatus and call changeArrow.
     */
    class CustomHScroll extends HorizontalScrollView
    {
        public CustomHScroll(Context context)
        {
            super(context);
        }
        
        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt)
        {
            super.onScrollChanged(l, t, oldl, oldt);
            
            int nOldStatus = m_nArrowStatus;
            // The 3-pixel slack keeps an arrow hidden while the strip is within 3 pixels of that
            // edge.
            int nLeft = getScrollX() - 3;
            int nRight = getScrollX() + 3;
            
            boolean isLeftMove = nLeft > 0 ? true : false;
            boolean isRightMove = false;
            
            if(getChildAt(0) != null)
            {
            
                // Example: content 1080 wide in a 720 viewport. At scroll 0, left is false and
                // 1080 > 723 makes right true, giving ARROW_L_OFF_R_ON; at scroll 360, left is
                // true and 1080 > 1083 is false, giving ARROW_L_ON_R_OFF.
                int nTotalWidth = getChildAt(0).getWidth();
                int nCurWidth = getRight() - getLeft();
                isRightMove = (nTotalWidth > nRight + nCurWidth) ? true : false;
                
                if((isLeftMove == false) && (isRightMove == false))        
                {
                    m_nArrowStatus = ARROW_L_OFF_R_OFF;
                }
                else if((isLeftMove == false) && (isRightMove == true))
                {
                    m_nArrowStatus = ARROW_L_OFF_R_ON;
                }
                else if((isLeftMove == true) && (isRightMove == false))
                {
                    m_nArrowStatus = ARROW_L_ON_R_OFF;
                }
                else if((isLeftMove == true) && (isRightMove == true))
                {
                    m_nArrowStatus = ARROW_L_ON_R_ON;
                }
                
                // Arrow visibility is updated only when the status actually changes.
                if(nOldStatus != m_nArrowStatus)
                    changeArrow();
            }
        }
    }
}
