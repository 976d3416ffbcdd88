/*
 * Runs a repeating tick that calls a listener on the thread that started it, passing a running
 * count and a caller-set tag. A java.util.Timer fires on its own background thread, and each
 * firing posts a Runnable to a Handler made in startTimer. That Runnable invokes the listener and
 * then increments count. stopTimer cancels the timer and clears the Handler, and the Handler field
 * is what marks the timer as running. pauseTimer and resumeTimer reuse stop and start, keeping
 * count between them.
 */
package com.talbetec.BRClass.util;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class BRTimer {

    private int period;

    private Handler m_Handler;
    private TimerTask m_SendTimer;
    private Timer m_Timer;
    private OnTimerListener listerner;
    private long count;
    private Object tag;

    public interface OnTimerListener {
        public void runTimer(BRTimer timer, long count, Object tag);
    }

    public BRTimer(int period) {
        this.period = period;
    }

    public void setOnTimerListener(OnTimerListener listener) {
        listerner = listener;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * A non-null Handler means a run is active, so a second start is ignored until stopTimer
     * clears it. new Handler() binds to the calling thread's Looper, so this must be called on a
     * thread that has one, normally the UI thread.
     */
    public void startTimer(final long start) {
        if(m_Handler != null)
            return;

        m_Handler = new Handler();
        final Handler handler = m_Handler;
        count=start;

        m_SendTimer = new TimerTask() {
            @Override
            public void run() {
                // The listener sees the current count before the increment, so a run started with
                // start 5 reports 5, 6, 7 and so on.
                Runnable task = new Runnable() {
                    public void run() {
                        if(listerner != null)
                            listerner.runTimer(BRTimer.this,count, tag);
                        count++;
                    }
                };

                try {
                    handler.post(task);
                } catch (Exception e) {
                    stopTimer();
                }
            }
        };

        if (m_Timer == null) {
            m_Timer = new Timer();
            try {
                // The first tick has no delay, and later ticks come every period milliseconds. If
                // scheduling throws, the timer is stopped so isRunTimer reports false again.
                m_Timer.schedule(m_SendTimer, 0, period);
            } catch (Exception e) {
                stopTimer();
            }
        }
    }

    public void startTimer() {
        startTimer(0);
    }

    public void pauseTimer() {
        stopTimer();
    }

    /**
     * Restarts from the last count kept after pauseTimer, so numbering continues instead of
     * returning to zero.
     */
    public void resumeTimer() {
        startTimer(count);
    }

    public long getCount() {
        return count;
    }

    public boolean isRunTimer(){
        return m_Handler != null;
    }

    /**
     * Both the Timer and its task are cancelled and all three references are nulled. Nulling
     * m_Handler is what lets startTimer run again.
     */
    public void stopTimer() {
        if (m_Timer != null) {
            m_Timer.cancel();
        }
        m_Timer = null;
        if (m_SendTimer != null) {
            m_SendTimer.cancel();
        }
        m_SendTimer = null;
        m_Handler = null;
    }

}
