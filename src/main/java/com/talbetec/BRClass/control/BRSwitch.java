/*
 * Draws a sliding on/off switch: a rounded bar view with a round knob button on top, both inside a
 * fixed-size frame, where the knob's left margin encodes its position between the off and on
 * margins. Touches on the knob drive it: ACTION_DOWN records the start point, ACTION_MOVE drags
 * the knob through moveSwitch, and ACTION_UP or ACTION_CANCEL settles the state in
 * setScrollSwitch. startScroll then animates the knob with a BRTimer until it reaches an end, and
 * stopTimer repaints through setSwitch and reports the state to the OnSwitchListener. m_paramBtn
 * is the single layout-params object that every step moving the knob changes in place.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.BRTimer;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;

public class BRSwitch extends RelativeLayout implements View.OnTouchListener
{
    /**
     * Sizes copied from BRSizeDefine in initSwitch; the knob width is set to the bar height, so
     * the knob is a square as tall as the switch.
     */
    public int SwitchBGWidth;
    public int SwitchBGHeight;
    public int SwitchBtnWidth;
    
    /**
     * Set to the frame width minus the knob width, which puts the knob flush right.
     */
    private int LeftMargin_On;                                          //on 버튼의 좌마진 
    /**
     * Not assigned anywhere here, so it keeps Java's default of zero, the flush-left position.
     */
    private int LeftMargin_Off;                                         //off 버튼의 좌마진
    
    /**
     * Becomes true once more than eight ACTION_MOVE events follow a down; setScrollSwitch then
     * decides the state by knob position instead of simply toggling.
     */
    private boolean m_isMove;                                           //마우스 이동 플래그
    private int m_nMoveCnt;                                             //이동 카운트
    private boolean m_isState;                                          //스위치 상태(true = On, false = Off)
    /**
     * X of the ACTION_DOWN in the knob's own coordinates, the reference for every drag step.
     */
    private int m_nStartX;                                              //start x position
    
    private OnSwitchListener m_listenerSwitch;                          //사용자 지정 click 이벤트 인터페이스
    
    private FrameLayout m_layoutSwitch;                                 //switch layout
    private BRButton m_btnSwith;                                        //switch 전환 버튼
    private View m_vBack;                                               //back view
    private FrameLayout.LayoutParams m_paramBtn;
    
    /**
     * Pixels the knob moves per timer tick during the settle animation, computed once by
     * SizeCtrl.transWidth(10).
     */
    private static final int Move_Interval = SizeCtrl.transWidth(10);  //움직임 간격
    
    /**
     * Running settle animation, or null when idle; stopTimer is the only place that clears it.
     */
    private BRTimer m_Timer;
    
    public BRSwitch(Context context)
    {
        super(context);
        
        initSwitch();
    }

    public BRSwitch(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initSwitch();
    }
    
    //사용자 지정 클릭 이벤트
    public void setOnSwitchListener(OnSwitchListener listenerSwitch)
    {
        m_listenerSwitch = listenerSwitch;
    }
    
    /**
     * Adds the bar before the knob so the knob is drawn above it, and ends with setSwitch(false)
     * so a new switch starts off with the knob at the left and no listener call.
     */
    private void initSwitch()
    {
        SwitchBGWidth = BRSizeDefine.SwitchBGWidth;
        SwitchBGHeight = BRSizeDefine.SwitchBGHeight;
        SwitchBtnWidth = BRSizeDefine.SwitchBGHeight;
        
        // Example: a frame 100 wide and 40 high gives a 40-wide knob and an on margin of 60.
        LeftMargin_On = SwitchBGWidth - SwitchBtnWidth;
        
        m_layoutSwitch = new FrameLayout(getContext());
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(SwitchBGWidth, SwitchBGHeight);
        m_layoutSwitch.setLayoutParams(param);
        addView(m_layoutSwitch);

        m_vBack = new View(getContext());
        m_vBack.setBackground(DrawUtil.getRoundRectBorder(100, Color.LTGRAY, 0, 0));
        // The bar spans the frame width but has its own height from BRSizeDefine, centred
        // vertically behind the knob.
        FrameLayout.LayoutParams paramBK = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, BRSizeDefine.SwitchBackBG);
        paramBK.gravity = Gravity.CENTER_VERTICAL;
        m_layoutSwitch.addView(m_vBack, paramBK);
        
        m_btnSwith = CreateUtil.createButton(getContext(), Gravity.CENTER, 13, Color.WHITE);
        m_btnSwith.setPressChangeColor(false);
        // The switch handles the knob's touches; onTouch always returns true, so the knob's own
        // click handling never receives them.
        m_btnSwith.setOnTouchListener(this);
        // Kept as a field because dragging and animation change its leftMargin in place and
        // reapply it.
        m_paramBtn = new FrameLayout.LayoutParams(SwitchBGHeight, SwitchBGHeight);
        m_btnSwith.setLayoutParams(m_paramBtn);
        m_btnSwith.setBackground(DrawUtil.getCircleBorder(0xfff8f8f8, 0xffaaaaaa, 2));
        m_layoutSwitch.addView(m_btnSwith);

        setSwitch(false);
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {                
        int nAction = event.getAction();
        
        // When disabled the event is still consumed by the final return, so the knob neither moves
        // nor toggles.
        if(isEnabled())
        {
            switch(nAction)
            {
            case MotionEvent.ACTION_DOWN:
                m_nStartX = (int)event.getX();                
                m_isMove = false;
                m_nMoveCnt = 0;
                break;
                
            // Up or cancel requests the opposite state; setScrollSwitch replaces that with the
            // knob position when the touch counted as a drag, which is why the flags are reset
            // only after the call.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollSwitch(!m_isState);                
                m_isMove = false;
                m_nMoveCnt = 0;
                break;
                
            case MotionEvent.ACTION_MOVE:
                moveSwitch((int)event.getX());

                m_nMoveCnt++;
                if(m_nMoveCnt > 8)	//여러번 움직였을경우 클릭이벤트를 호출않하기 위한 변수
                    m_isMove = true;
                
                return true;    //사용자 클릭 이벤트 제한
                
            default:
            }
        }
        
        return true;
    }
    
    /**
     * Adds the finger's offset from the down point to the margin, clamps it to the off..on range,
     * and previews the label: left of half the on margin shows OFF, otherwise ON. Example: a start
     * X of 20 and a finger at 30 give nMoveX of -10, so the margin grows by 10.
     */
    private void moveSwitch(int nX)
    {        
        int nMoveX = m_nStartX - nX;
        m_paramBtn.leftMargin -= nMoveX;
        
        if(m_paramBtn.leftMargin < LeftMargin_Off)
            m_paramBtn.leftMargin = LeftMargin_Off;
        else if(m_paramBtn.leftMargin > LeftMargin_On)
            m_paramBtn.leftMargin = LeftMargin_On;
        
        if(m_paramBtn.leftMargin < LeftMargin_On/2)
            setTextOption(false, true);
        else
            setTextOption(true, true); 
        
        m_btnSwith.setLayoutParams(m_paramBtn);
    }
    
    /**
     * Snaps the knob to the end for isState with no animation and sets the bar's fill for that
     * state. setTextOption runs last, so its text and colour are the ones that remain. The
     * listener is not notified here; stopTimer does that after calling this.
     */
    public void setSwitch(boolean isState)
    {
        m_isState = isState;
        
        if(m_isState)
        {   
            m_paramBtn.leftMargin = LeftMargin_On;
            m_btnSwith.setTextColor(0xff777777);
            
            m_vBack.setBackground(DrawUtil.getRoundRectBorder(100, 0xff5cb017, 0, 0));
        }
        else
        {
            m_paramBtn.leftMargin = LeftMargin_Off;
            m_btnSwith.setText("OFF");
            m_btnSwith.setTextColor(0xcc888888);
            
            m_vBack.setBackground(DrawUtil.getRoundRectBorder(100, Color.LTGRAY, 0, 0));
        }        

        setTextOption(m_isState, false);
        
        m_btnSwith.setLayoutParams(m_paramBtn);
    }
    
    /**
     * Chooses label and text colour from the state and whether the knob is being dragged; only the
     * ON label differs between dragging and resting, and any false state shows OFF.
     */
    private void setTextOption(boolean isState, boolean isMove)
    {
        if(isState == true && !isMove)
        {
            m_btnSwith.setText("ON");
            m_btnSwith.setTextColor(0xcc999999);
        }
        else if(isState == true && isMove)
        {
            m_btnSwith.setText("ON");
            m_btnSwith.setTextColor(0xff999999);
        }
        else
        {
            m_btnSwith.setText("OFF");
            m_btnSwith.setTextColor(0xcccccccc);
        }        
    }
    
    /**
     * Without a drag, isState is taken as given. After a drag the argument is ignored and the
     * state flips only if the knob ended past the centre on the far side: with an on margin of 60
     * the centre is 30, so an on switch released at margin 20 turns off while one released at 40
     * stays on. Either way startScroll animates to the chosen end.
     */
    public void setScrollSwitch(boolean isState)
    {
        if(m_isMove)
        {
            int nCenter = LeftMargin_On/2;
            
            if(m_isState)
            {
                if(m_paramBtn.leftMargin < nCenter)
                    m_isState = !m_isState;
            }
            else
            {
                if(m_paramBtn.leftMargin > nCenter)
                    m_isState = !m_isState;
            }
        }
        else
        {
            m_isState = isState;
        }
        
        startScroll();
    }
    
    private void startScroll()
    {        
        // Stopping a running animation first also applies setSwitch and notifies the listener for
        // the current state before the new animation begins.
        stopTimer();
        m_Timer = new BRTimer(12);
        m_Timer.startTimer();
        m_Timer.setOnTimerListener(new BRTimer.OnTimerListener() {
            @Override
            public void runTimer(BRTimer timer, long lnPlayTime, Object tag) {

                // Each tick steps the knob toward the end for m_isState; once a step passes that
                // end the margin is clamped to it and stopTimer finishes, so the knob never rests
                // outside the off..on range.
                if(m_isState)
                {
                    m_paramBtn.leftMargin += Move_Interval;
                    if(m_paramBtn.leftMargin > LeftMargin_On)
                    {
                        m_paramBtn.leftMargin = LeftMargin_On;
                        stopTimer();
                    }
                }
                else
                {
                    m_paramBtn.leftMargin -= Move_Interval;
                    if(m_paramBtn.leftMargin < LeftMargin_Off)
                    {
                        m_paramBtn.leftMargin = LeftMargin_Off;
                        stopTimer();
                    }
                }
                
                m_btnSwith.setLayoutParams(m_paramBtn);
            }
        });        
    }
      
    /**
     * Only an existing timer triggers setSwitch and the listener, so calling this while idle just
     * clears the field; the listener therefore fires once per finished or interrupted animation.
     */
    private void stopTimer()
    {   
        if(m_Timer != null)
        {
            m_Timer.stopTimer();
            setSwitch(m_isState);
            
            // 사용자 지정 이벤트 호출
            if(m_listenerSwitch != null)
                m_listenerSwitch.onSwitchChanged(this, m_isState);
        }
        
        m_Timer = null;
    }
    
    /**
     * Returns the committed state, which already holds the target while an animation is still
     * running.
     */
    public boolean isSwitch()
    {
        return m_isState;
    }
    
    //OnSwitch Listener Class
    public interface OnSwitchListener
    {
        public abstract void onSwitchChanged(BRSwitch switchBR, boolean isState);        
    }
    
    /**
     * While disabled, lays a translucent white filter over the frame background and a translucent
     * gray over the knob, the gray darker when the switch is on; enabling clears both filters.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        
        // The null checks skip any view that has no background drawable.
        if(m_layoutSwitch.getBackground() != null)
        { 
            if(enabled)
            {
                m_layoutSwitch.getBackground().clearColorFilter();                
            }
            else
            {
                m_layoutSwitch.getBackground().setColorFilter(Color.argb(175, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
            }
        }
        
        if(m_btnSwith.getBackground() != null)
        {
            if(enabled)
                m_btnSwith.getBackground().clearColorFilter();
            else
            {
                if(m_isState)
                    m_btnSwith.getBackground().setColorFilter(Color.argb(175, 128, 128, 128), PorterDuff.Mode.SRC_ATOP);
                else
                    m_btnSwith.getBackground().setColorFilter(Color.argb(175, 192, 192, 192), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}
