/*
 * Turns a stream of MotionEvents into horizontal swipe callbacks. The owner forwards each touch
 * event to setTouchEvent, and ACTION_DOWN records the start point and arms the detector. Depending
 * on the event type chosen at construction, a swipe is reported either during the move or on
 * release, once horizontal travel exceeds four times the system touch slop. The LIMIT types also
 * disarm the detector when vertical travel passes that slop first.
 */
package com.talbetec.BRClass.common;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class BRGesture {
    /**
     * TYPE_MOVE and GESTURE_LEFT default to 0; the listener receives GESTURE_LEFT (0) or
     * GESTURE_RIGHT (1).
     */
    public static int TYPE_MOVE;
    public static int TYPE_UP = 1;
    public static int TYPE_LIMIT_MOVE = 2;
    public static int TYPE_LIMIT_UP = 3;

    public static int GESTURE_LEFT;
    public static int GESTURE_RIGHT = 1;

    private OnGestureListener m_Listener;
    private boolean m_isMoving;
    private float m_nStartX, m_nStartY;
    private int m_TouchSlopX;
    private int m_TouchSlopY;
    private int m_nTypeEvent;

    public static interface OnGestureListener {
        void onGesture(int nTypeGesture);
    }

    public BRGesture(OnGestureListener listener) {
        m_Listener = listener;
        init(TYPE_MOVE);
    }

    public BRGesture(int nTypeEvent, OnGestureListener listener) {
        m_Listener = listener;
        init(nTypeEvent);
    }

    private void init(int nTypeEvent) {
        m_nTypeEvent = nTypeEvent;
        // Reads the slop through the activity registered in App, so App.setMainActivity must have
        // run before any BRGesture is built. For example, a scaled slop of 8 px gives a 32 px
        // threshold on each axis.
        ViewConfiguration vc = ViewConfiguration.get(App.getMainActivity());
        m_TouchSlopX = vc.getScaledTouchSlop() * 4;
        m_TouchSlopY = vc.getScaledTouchSlop() * 4;
    }

    public void setTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Distance from the recorded start; on ACTION_DOWN it is measured from the previous start
        // and is not used.
        float fMoveX = Math.abs(m_nStartX - event.getX());
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                m_isMoving = true;
                m_nStartX = event.getX();
                m_nStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (m_nTypeEvent == TYPE_LIMIT_MOVE || m_nTypeEvent == TYPE_LIMIT_UP) {
                    if (Math.abs(m_nStartY - event.getY()) > m_TouchSlopY) {
                        m_isMoving = false;
                    }
                }
                if (m_isMoving && m_Listener != null) {
                    if (m_nTypeEvent == TYPE_MOVE || m_nTypeEvent == TYPE_LIMIT_MOVE) {
                        if (fMoveX > m_TouchSlopX) {
                            // A finger travelling leftward (start x greater than current x)
                            // reports GESTURE_RIGHT. m_isMoving then goes false, so one drag fires
                            // at most once.
                            if (m_nStartX > event.getX()) {
                                m_Listener.onGesture(GESTURE_RIGHT);
                            } else {
                                m_Listener.onGesture(GESTURE_LEFT);
                            }
                            m_isMoving = false;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (m_isMoving && m_Listener != null) {
                    if (m_nTypeEvent == TYPE_UP || m_nTypeEvent == TYPE_LIMIT_UP) {
                        // Example with a 32 px threshold: down at x=200 and up at x=150 gives 50 >
                        // 32 and 200 > 150, so GESTURE_RIGHT.
                        if (fMoveX > m_TouchSlopX) {
                            if (m_nStartX > event.getX()) {
                                m_Listener.onGesture(GESTURE_RIGHT);
                            } else {
                                m_Listener.onGesture(GESTURE_LEFT);
                            }
                        }
                    }
                }
                // The next gesture needs a fresh ACTION_DOWN to arm again.
                m_nStartX = m_nStartY = 0;
                m_isMoving = false;
                break;
            }
        }
    }

}
