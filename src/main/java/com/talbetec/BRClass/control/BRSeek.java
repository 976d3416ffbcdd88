/*
 * Draws a horizontal seek bar from three stacked views: a track, a filled gauge and a circular
 * thumb whose left margin encodes a rate from 0 to 100. The width is unknown until the first
 * onSizeChanged, so setSeek before layout only stores the rate, and onSizeChanged applies it.
 * Dragging the thumb moves it through moveSeek, and the listener gets the final rate when the
 * touch ends or is cancelled.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.jaldalor.ggtimetalbe.R;

/**
 * 터치로 좌우로 움직일 수 있는 시크바 Class
 */
public class BRSeek extends FrameLayout implements View.OnTouchListener
{
    private OnSeekListener m_listener;
    
    private View m_vBack, m_vGauge, m_vCircle;
    
    /**
     * m_width is -1 until the first size is known; m_nStartX is the touch-down x inside the thumb.
     */
    private int m_width, m_nStartX;
    private float m_rate;
    
    public BRSeek(Context context)
    {
        super(context);
        init();
    }

    public BRSeek(Context context, OnSeekListener listener)
    {
        super(context);
        
        m_listener = listener;
        init();
    }
    
    /**
     * Seek Move의 끝을 감지하는 Interface를 등록한다
     */
    public void setOnSeekListener(OnSeekListener listener)
    {
        m_listener = listener;
    }
    
    /**
     * 초기화
     */
    private void init()
    {
        m_vBack = new View(getContext());
        m_vGauge = new View(getContext());
        m_vCircle = new View(getContext());
        
        // Only the thumb takes touches; the track and gauge do not react.
        m_vCircle.setOnTouchListener(this);
        
        m_vBack.setBackgroundResource(R.drawable.seek_back);
        m_vGauge.setBackgroundResource(R.drawable.seek_gauge);
        m_vCircle.setBackgroundResource(R.drawable.seek_circle2);
        
        FrameLayout.LayoutParams lpBack = new FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, BRSizeDefine.BarHeight);
        
        FrameLayout.LayoutParams lpGauge = new FrameLayout.LayoutParams(
            0, BRSizeDefine.BarHeight);
        
        FrameLayout.LayoutParams lpCircle = new FrameLayout.LayoutParams(
            BRSizeDefine.BarCircle, BRSizeDefine.BarCircle);
        
        lpBack.gravity = Gravity.CENTER_VERTICAL;
        lpGauge.gravity = Gravity.CENTER_VERTICAL;
        lpCircle.gravity = Gravity.CENTER_VERTICAL;
        
        // Inset by half a thumb so the bar ends line up with the thumb centre at 0 and 100.
        lpBack.leftMargin = BRSizeDefine.BarCircle / 2;
        lpGauge.leftMargin = BRSizeDefine.BarCircle / 2;
        lpBack.rightMargin = BRSizeDefine.BarCircle / 2;
        lpGauge.rightMargin = BRSizeDefine.BarCircle / 2;
        
        addView(m_vBack, lpBack);
        addView(m_vGauge, lpGauge);
        addView(m_vCircle, lpCircle);
        
        m_width = -1;
        m_rate = 0.0f;
    }

    /**
     * 시크바의 값을 지정한다
     */
    public void setSeek(float rate)
    {
        m_rate = rate;
        
        if(m_width >= 0)
        {
            // The thumb travels over the width minus its own size: with width 300 and a 40 px
            // thumb, rate 50 gives (300 - 40) * 50 / 100 = 130.
            int nMargin = (int)((float)(m_width - BRSizeDefine.BarCircle) * m_rate / 100.0f);
            
            FrameLayout.LayoutParams lpGauge, lpCircle;
            
            lpGauge = (FrameLayout.LayoutParams) m_vGauge.getLayoutParams();
            lpCircle = (FrameLayout.LayoutParams) m_vCircle.getLayoutParams();
            
            lpCircle.leftMargin = nMargin;
            // The gauge fills up to the thumb's left edge.
            lpGauge.width = lpCircle.leftMargin;
            
            m_vGauge.setLayoutParams(lpGauge);
            m_vCircle.setLayoutParams(lpCircle);
        }
    }
    
    public float getSeekRate()
    {
        return m_rate;
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // Only the first size is recorded; later resizes keep the earlier width.
        if(m_width < 0)
        {
            m_width = w;
            setSeek(m_rate);
        }
        
        super.onSizeChanged(w, h, oldw, oldh);
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Touches before layout are consumed but ignored, since positions need the width.
        if(m_width < 0)
            return true;
        
        int action = event.getAction();
        
        switch(action)
        {
        case MotionEvent.ACTION_DOWN:
            m_nStartX = (int) event.getX();
            m_vCircle.setBackgroundResource(R.drawable.seek_touch);
            
            break;
        case MotionEvent.ACTION_MOVE:
            moveSeek((int) event.getX());
            
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            m_vCircle.setBackgroundResource(R.drawable.seek_circle2);
            if(m_listener != null)
                m_listener.onSeekEnded(this, m_rate);
            break;
        }
        
        // Returning true keeps the whole gesture, so MOVE and UP reach this listener.
        return true;
    }

    /**
     * Seek Bar를 Touch로 움직이도록 처리
     */
    private void moveSeek(int posX)
    {
        // x is measured inside the thumb, which moves with its margin, so the offset from the
        // touch-down point is the drag distance: moving right 10 px gives stepX -10 and a margin
        // 10 px larger.
        int stepX = m_nStartX - posX;
        
        FrameLayout.LayoutParams lpGauge, lpCircle;
        
        lpGauge = (FrameLayout.LayoutParams) m_vGauge.getLayoutParams();
        lpCircle = (FrameLayout.LayoutParams) m_vCircle.getLayoutParams();
        
        lpCircle.leftMargin -= stepX;
        if(lpCircle.leftMargin < 0)
        {
            lpCircle.leftMargin = 0;
            m_rate = 0.0f;
        }
        else if(lpCircle.leftMargin > m_width - BRSizeDefine.BarCircle)
        {
            lpCircle.leftMargin = m_width - BRSizeDefine.BarCircle;
            m_rate = 100.0f;
        }
        
        // Computed in integer arithmetic, so the rate is a whole number: margin 130 over travel
        // 260 gives 50.
        m_rate = 100 * lpCircle.leftMargin / (m_width - BRSizeDefine.BarCircle);
        lpGauge.width = lpCircle.leftMargin;
        
        m_vGauge.setLayoutParams(lpGauge);
        m_vCircle.setLayoutParams(lpCircle);
    }
    
    /**
     * Seek Move의 끝을 감지하는 Interface
     */
    public interface OnSeekListener {
        void onSeekEnded(BRSeek seek, float rate);
    }
}
